/*
 * Shows a popup over a dimmed background with a list of relations and an OK button, and reports
 * the chosen RelationItem to a SelectionListener. The selected field is the shared state. It
 * starts from the caller's pre-selection, each list tap overwrites it, it seeds the adapter on
 * first show, and the OK button delivers it. showAtLocation dims the activity to half alpha and
 * the dismiss listener restores it, so each show is paired with a reset on dismiss.
 */
package com.renteto.parents.app.business.students.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.business.students.R;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.RelationHelper;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.RelationItem;

public class RelationSelectorPopup extends BasePopupWindow {
    ListView relationList;
    TextView okButton;
    private RelationAdapter adapter;
    private SelectionListener listener;
    private RelationItem selected;

    public RelationSelectorPopup(Activity activity, SelectionListener listener, RelationItem preSelection) {
        super(activity);
        this.listener = listener;
        // With no pre-selection, a fixed default item built from the name shown and the number 1
        // is used, so OK reports an item even if the user never taps a row.
        this.selected = preSelection != null ? preSelection : new RelationItem("妈妈", 1);
    }


    @Override
    protected int getPopupWidth() {
        // Half the screen width, e.g. 540 px on a 1080 px screen; the height below scales from
        // this to 540 * 3 / 2 = 810 px.
        return DisplayUtils.getScreenWidth((Context) activity) / 2;
    }

    @Override
    protected int getPopupHeight() {
        return getPopupWidth() * 3 / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_relation_selector;
    }

    @Override
    protected void bindViews(View anchor) {
        relationList = (ListView) anchor.findViewById(R.id.relations);
        okButton = (TextView) anchor.findViewById(R.id.ok);
        relationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item replaces the selection, and adapter.select moves the visual
                // check to that row so list and field stay in step.
                selected = (RelationItem) parent.getAdapter().getItem(position);
                adapter.select(position);
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the popup dismisses whether or not one was given.
                if (listener != null)
                    listener.onRelationSelected(selected);
                dismiss();
            }
        });
    }

    @Override
    protected void bindDismissListener() {
        super.bindDismissListener();
        // Restores the background alpha that showAtLocation lowered to 0.5 before showing.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DisplayUtils.resetBackgroundAlpha(activity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The adapter is built once, on the first show, from the current selection; later shows
        // reuse it and keep the row last tapped. relationList must already be bound by bindViews,
        // since it is dereferenced here.
        if (adapter == null)
            adapter = new RelationAdapter(RelationHelper.getRelations(), selected);
        if (relationList.getAdapter() == null)
            relationList.setAdapter(adapter);
        DisplayUtils.setBackgroundAlpha(activity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface SelectionListener {
        void onRelationSelected(RelationItem relation);
    }
}
