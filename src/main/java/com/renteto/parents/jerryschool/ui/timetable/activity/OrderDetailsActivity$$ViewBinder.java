/*
 * Fills the ten view fields of OrderDetailsActivity from its layout and clears them again. bind
 * does each field in one expression: it finds the required view for the id in source, then casts
 * it to the field's type. Nine of the fields are TextViews and orderLessons is a LinearLayout.
 * unbind nulls the same ten fields. The ids here must match the @Bind fields in
 * OrderDetailsActivity.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

/**
 * Lives in the activity's package, so it can assign the activity's package-visible fields.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted string names the field for the finder's messages; the cast type is inferred from
    // the field it is assigned to.
    target.orderGoodsName = finder.castView((View) finder.findRequiredView(source, R.id.orderGoodsName, "field 'orderGoodsName'"), R.id.orderGoodsName, "field 'orderGoodsName'");
    target.orderTradeNo = finder.castView((View) finder.findRequiredView(source, R.id.orderTradeNo, "field 'orderTradeNo'"), R.id.orderTradeNo, "field 'orderTradeNo'");
    target.orderCampus = finder.castView((View) finder.findRequiredView(source, R.id.orderCampus, "field 'orderCampus'"), R.id.orderCampus, "field 'orderCampus'");
    target.orderTeacher = finder.castView((View) finder.findRequiredView(source, R.id.orderTeacher, "field 'orderTeacher'"), R.id.orderTeacher, "field 'orderTeacher'");
    target.orderPeriod = finder.castView((View) finder.findRequiredView(source, R.id.orderPeriod, "field 'orderPeriod'"), R.id.orderPeriod, "field 'orderPeriod'");
    target.orderAddress = finder.castView((View) finder.findRequiredView(source, R.id.orderAddress, "field 'orderAddress'"), R.id.orderAddress, "field 'orderAddress'");
    target.orderTotalAmount = finder.castView((View) finder.findRequiredView(source, R.id.orderTotalAmount, "field 'orderTotalAmount'"), R.id.orderTotalAmount, "field 'orderTotalAmount'");
    target.orderDiscountAmount = finder.castView((View) finder.findRequiredView(source, R.id.orderDiscountAmount, "field 'orderDiscountAmount'"), R.id.orderDiscountAmount, "field 'orderDiscountAmount'");
    target.orderRealAmount = finder.castView((View) finder.findRequiredView(source, R.id.orderRealAmount, "field 'orderRealAmount'"), R.id.orderRealAmount, "field 'orderRealAmount'");
    // The only field that is not a TextView, so the inferred cast here is to LinearLayout.
    target.orderLessons = finder.castView((View) finder.findRequiredView(source, R.id.orderLessons, "field 'orderLessons'"), R.id.orderLessons, "field 'orderLessons'");
  }

  /**
   * Nulls every field bind set, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.orderGoodsName = null;
    target.orderTradeNo = null;
    target.orderCampus = null;
    target.orderTeacher = null;
    target.orderPeriod = null;
    target.orderAddress = null;
    target.orderTotalAmount = null;
    target.orderDiscountAmount = null;
    target.orderRealAmount = null;
    target.orderLessons = null;
  }
}
