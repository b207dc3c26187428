/*
 * Fills the fifteen view fields of an OrderVH from a root view and clears them again. bind finds
 * each one by resource id and casts it to the type declared on the field. That type may be a plain
 * TextView, a LinearLayout or FrameLayout, a FixedListView or a CountDownTimerView. unbind nulls
 * the same fields, so the holder releases its views until the next bind.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

/**
 * ViewBinder for OrderVH and its subclasses, invoked by ButterKnife.bind in the OrderVH
 * constructor.
 */
public class OrderVH$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.OrderVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: ButterKnife throws with the quoted field name when an id is missing
   * from the layout, so the order row layout must define all fifteen.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The single view local is reused for every lookup. Each found view is cast by castView to
    // whatever the target field declares.
    View view;
    view = finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.createTime, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.orders, "field 'orders'");
    target.orders = finder.castView(view, R.id.orders, "field 'orders'");
    view = finder.findRequiredView(source, R.id.totalCoinsTag, "field 'totalCoinsTag'");
    target.totalCoinsTag = finder.castView(view, R.id.totalCoinsTag, "field 'totalCoinsTag'");
    view = finder.findRequiredView(source, R.id.totalCoins, "field 'totalCoins'");
    target.totalCoins = finder.castView(view, R.id.totalCoins, "field 'totalCoins'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // pay is declared as a CountDownTimerView, so the view with this id must be that widget or
    // castView fails with a message naming 'pay'.
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view = finder.findRequiredView(source, R.id.paying, "field 'paying'");
    target.paying = finder.castView(view, R.id.paying, "field 'paying'");
    view = finder.findRequiredView(source, R.id.unRetract, "field 'unRetract'");
    target.unRetract = finder.castView(view, R.id.unRetract, "field 'unRetract'");
    view = finder.findRequiredView(source, R.id.retract, "field 'retract'");
    target.retract = finder.castView(view, R.id.retract, "field 'retract'");
    view = finder.findRequiredView(source, R.id.retractArea, "field 'retractArea'");
    target.retractArea = finder.castView(view, R.id.retractArea, "field 'retractArea'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.payedVRetracted, "field 'payedVRetracted'");
    target.payedVRetracted = finder.castView(view, R.id.payedVRetracted, "field 'payedVRetracted'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.canceled, "field 'canceled'");
    target.canceled = finder.castView(view, R.id.canceled, "field 'canceled'");
  }

  /**
   * Nulls every field set in bind; OrderVH's show methods would throw if used after this without
   * rebinding.
   */
  @Override
  public void unbind(T target) {
    target.createTime = null;
    target.status = null;
    target.orders = null;
    target.totalCoinsTag = null;
    target.totalCoins = null;
    target.cancel = null;
    target.pay = null;
    target.paying = null;
    target.unRetract = null;
    target.retract = null;
    target.retractArea = null;
    target.comment = null;
    target.payedVRetracted = null;
    target.delete = null;
    target.canceled = null;
  }
}
