/*
 * Wires an OrderVH to the views of its order row. bind finds twelve views by id under the source
 * view and assigns each to the holder's field of the same name, and unbind clears them. Ids are
 * looked up only under the source, so ids such as cancel, status or orders only need to be unique
 * within this one row.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.widget.CountDownTimerView;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.R;

/**
 * Binds 12 fields. Every id is looked up as required, so each must exist in the layout.
 */
public class OrderVH$$ViewBinder<T extends OrderVH> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable serves every lookup, so each castView has to follow its own
        // findRequiredView.
        View view;
        // A missing id stops bind at that point with an error that names the field, and the fields
        // after it stay unset.
        view = finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
        target.createTime = finder.castView(view, R.id.createTime, "field 'createTime'");
        view = finder.findRequiredView(source, R.id.orders, "field 'orders'");
        target.orders = finder.castView(view, R.id.orders, "field 'orders'");
        view = finder.findRequiredView(source, R.id.totalCoinsTag, "field 'totalCoinsTag'");
        target.totalCoinsTag = finder.castView(view, R.id.totalCoinsTag, "field 'totalCoinsTag'");
        view = finder.findRequiredView(source, R.id.totalCoins, "field 'totalCoins'");
        target.totalCoins = finder.castView(view, R.id.totalCoins, "field 'totalCoins'");
        // pay, cancel, paying, canceled, delete and comment are all bound every time, whatever the
        // data. Binding sets no visibility.
        view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
        target.pay = finder.castView(view, R.id.pay, "field 'pay'");
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
        view = finder.findRequiredView(source, R.id.paying, "field 'paying'");
        target.paying = finder.castView(view, R.id.paying, "field 'paying'");
        view = finder.findRequiredView(source, R.id.canceled, "field 'canceled'");
        target.canceled = finder.castView(view, R.id.canceled, "field 'canceled'");
        view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
        target.delete = finder.castView(view, R.id.delete, "field 'delete'");
        view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.comment, "field 'comment'");
        // The id and the field are both spelled payedVRetracted, and the layout id must match that
        // spelling exactly.
        view = finder.findRequiredView(source, R.id.payedVRetracted, "field 'payedVRetracted'");
        target.payedVRetracted = finder.castView(view, R.id.payedVRetracted, "field 'payedVRetracted'");
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = finder.castView(view, R.id.status, "field 'status'");
    }

    /**
     * Sets back to null the same twelve fields that bind filled, so any field added to bind needs
     * a matching line here.
     */
    public void unbind(T target) {
        target.createTime = null;
        target.orders = null;
        target.totalCoinsTag = null;
        target.totalCoins = null;
        target.pay = null;
        target.cancel = null;
        target.paying = null;
        target.canceled = null;
        target.delete = null;
        target.comment = null;
        target.payedVRetracted = null;
        target.status = null;
    }
}
