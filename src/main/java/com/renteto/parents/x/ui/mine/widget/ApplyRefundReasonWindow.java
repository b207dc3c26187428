/*
 * A focusable popup with a multi-choice list of refund reasons and an OK button; on OK it reads
 * the checked positions, closes itself, then reports the matching strings.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the parent tick one or more reasons for quitting a class (R.array.refund_reasons); OK hands
 * the ticked ones to the listener in list order.
 */
public class ApplyRefundReasonWindow extends PopupWindow {

    public interface OnReasonsSelectedListener {
        void onReasonsSelected(List<String> reasons);
    }

    public ApplyRefundReasonWindow(Activity activity, final OnReasonsSelectedListener listener) {
        // focusable=true lets the popup take touches and the back key; the width fills the parent
        // and the height wraps the list.
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_refund_reason, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background is set so that outside touches can dismiss the window; on older
        // platforms setOutsideTouchable has no effect without a background.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        final String[] reasons = activity.getResources().getStringArray(R.array.refund_reasons);
        final ListView reasonList = (ListView) getContentView().findViewById(R.id.reasonList);
        // Multiple-choice mode makes the ListView keep a checked flag per position, which the OK
        // handler reads back.
        reasonList.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        reasonList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, reasons));
        getContentView().findViewById(R.id.reasonOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> selected = new ArrayList<>();
                SparseBooleanArray checked = reasonList.getCheckedItemPositions();
                // Walking indexes 0 to length-1 keeps the output in list order; positions never
                // checked read as false, so with nothing ticked the listener gets an empty list,
                // not null.
                for (int i = 0; i < reasons.length; i++) {
                    if (checked.get(i)) {
                        selected.add(reasons[i]);
                    }
                }
                // The popup is dismissed before the listener runs, so it is already closed
                // whatever the listener does.
                dismiss();
                listener.onReasonsSelected(selected);
            }
        });
    }
}
