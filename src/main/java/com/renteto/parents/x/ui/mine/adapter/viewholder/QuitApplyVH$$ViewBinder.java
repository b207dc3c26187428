/*
 * Ties a QuitApplyVH to the five views of one quit-list order row, each looked up under the source
 * view and stored in its same-named field. unbind nulls all five. The orders, quitApply and
 * noteText views come from the row that QuitActionCallbacks inflates for each order.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.R;

/**
 * Binds 5 fields. Every id is looked up as required, so each must exist in the layout.
 */
public class QuitApplyVH$$ViewBinder<T extends QuitApplyVH> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The orders id also appears in other row binders. Lookups stay inside this row, so that
        // causes no clash.
        view = finder.findRequiredView(source, R.id.orders, "field 'orders'");
        target.orders = finder.castView(view, R.id.orders, "field 'orders'");
        view = finder.findRequiredView(source, R.id.quitApply, "field 'quitApply'");
        target.quitApply = finder.castView(view, R.id.quitApply, "field 'quitApply'");
        view = finder.findRequiredView(source, R.id.noteText, "field 'noteText'");
        target.noteText = finder.castView(view, R.id.noteText, "field 'noteText'");
        view = finder.findRequiredView(source, R.id.actionLayout, "field 'actionLayout'");
        target.actionLayout = finder.castView(view, R.id.actionLayout, "field 'actionLayout'");
        view = finder.findRequiredView(source, R.id.packageName, "field 'packageName'");
        target.packageName = finder.castView(view, R.id.packageName, "field 'packageName'");
    }

    /**
     * The same five fields as bind, each set back to null.
     */
    public void unbind(T target) {
        target.orders = null;
        target.quitApply = null;
        target.noteText = null;
        target.actionLayout = null;
        target.packageName = null;
    }
}
