/*
 * Attaches a QuitApplyRecordVH to the seven views of one application row: its service number and
 * status, a list of orders, the refund reason, the cancel and details controls and a package tip.
 * bind looks each view up under the source and stores it in the field of the same name, and unbind
 * puts null back in each field.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.R;

/**
 * Binds 7 fields. Every id is looked up as required, so each must exist in the layout.
 */
public class QuitApplyRecordVH$$ViewBinder<T extends QuitApplyRecordVH> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id ends bind here with an error naming the field. The lookups that would
        // follow do not run.
        view = finder.findRequiredView(source, R.id.serviceNum, "field 'serviceNum'");
        target.serviceNum = finder.castView(view, R.id.serviceNum, "field 'serviceNum'");
        view = finder.findRequiredView(source, R.id.serviceStatus, "field 'serviceStatus'");
        target.serviceStatus = finder.castView(view, R.id.serviceStatus, "field 'serviceStatus'");
        view = finder.findRequiredView(source, R.id.orders, "field 'orders'");
        target.orders = finder.castView(view, R.id.orders, "field 'orders'");
        view = finder.findRequiredView(source, R.id.refundReason, "field 'refundReason'");
        target.refundReason = finder.castView(view, R.id.refundReason, "field 'refundReason'");
        // The id and the field are both spelled canceApply, and the layout id must match that
        // spelling exactly.
        view = finder.findRequiredView(source, R.id.canceApply, "field 'canceApply'");
        target.canceApply = finder.castView(view, R.id.canceApply, "field 'canceApply'");
        view = finder.findRequiredView(source, R.id.packageTip, "field 'packageTip'");
        target.packageTip = finder.castView(view, R.id.packageTip, "field 'packageTip'");
        view = finder.findRequiredView(source, R.id.rlApplyDetails, "field 'rlApplyDetails'");
        // The cast takes the type of the rlApplyDetails field, so the view under this id has to be
        // of that class.
        target.rlApplyDetails = finder.castView(view, R.id.rlApplyDetails, "field 'rlApplyDetails'");
    }

    /**
     * Clears all seven fields, matching bind one for one.
     */
    public void unbind(T target) {
        target.serviceNum = null;
        target.serviceStatus = null;
        target.orders = null;
        target.refundReason = null;
        target.canceApply = null;
        target.packageTip = null;
        target.rlApplyDetails = null;
    }
}
