/*
 * Connects the sixteen view fields of a CouponLayout to views in its inflated layout. bind asks
 * the finder for each required id in source, casts the view to the field's type and assigns it to
 * the target. unbind sets every one of those fields back to null. A missing id stops binding with
 * an error that names the field, so every id listed here must exist in the layout the target
 * inflates.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class CouponLayout$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.widget.CouponLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup. Each value is stored on the target before
   * the next lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.couponSignet, "field 'couponSignet'");
    target.couponSignet = finder.castView(view, R.id.couponSignet, "field 'couponSignet'");
    view = finder.findRequiredView(source, R.id.couponType, "field 'couponType'");
    target.couponType = finder.castView(view, R.id.couponType, "field 'couponType'");
    view = finder.findRequiredView(source, R.id.couponValidityDate, "field 'couponValidityDate'");
    target.couponValidityDate = finder.castView(view, R.id.couponValidityDate, "field 'couponValidityDate'");
    view = finder.findRequiredView(source, R.id.couponHeader, "field 'couponHeader'");
    target.couponHeader = finder.castView(view, R.id.couponHeader, "field 'couponHeader'");
    view = finder.findRequiredView(source, R.id.couponValue, "field 'couponValue'");
    target.couponValue = finder.castView(view, R.id.couponValue, "field 'couponValue'");
    view = finder.findRequiredView(source, R.id.couponMerchantName, "field 'couponMerchantName'");
    target.couponMerchantName = finder.castView(view, R.id.couponMerchantName, "field 'couponMerchantName'");
    // The divider field is typed as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.couponMerchantDivider, "field 'couponMerchantDivider'");
    target.couponMerchantDivider = view;
    view = finder.findRequiredView(source, R.id.tuitionUseTo, "field 'tuitionUseTo'");
    target.tuitionUseTo = finder.castView(view, R.id.tuitionUseTo, "field 'tuitionUseTo'");
    view = finder.findRequiredView(source, R.id.couponInfo, "field 'couponInfo'");
    target.couponInfo = finder.castView(view, R.id.couponInfo, "field 'couponInfo'");
    // As with the merchant divider, a plain View field needs no cast.
    view = finder.findRequiredView(source, R.id.couponDetailDivider, "field 'couponDetailDivider'");
    target.couponDetailDivider = view;
    view = finder.findRequiredView(source, R.id.couponDetailTag, "field 'couponDetailTag'");
    target.couponDetailTag = finder.castView(view, R.id.couponDetailTag, "field 'couponDetailTag'");
    view = finder.findRequiredView(source, R.id.couponDetailContent, "field 'couponDetailContent'");
    target.couponDetailContent = finder.castView(view, R.id.couponDetailContent, "field 'couponDetailContent'");
    view = finder.findRequiredView(source, R.id.tuitionBkg, "field 'tuitionBkg'");
    target.tuitionBkg = finder.castView(view, R.id.tuitionBkg, "field 'tuitionBkg'");
    view = finder.findRequiredView(source, R.id.couponUsedTag, "field 'couponUsedTag'");
    target.couponUsedTag = finder.castView(view, R.id.couponUsedTag, "field 'couponUsedTag'");
    // The cast checks the found view against the field's ImageView type. A view of another class
    // at this id makes binding fail here, with the field named in the message.
    view = finder.findRequiredView(source, R.id.couponDetailSwitch, "field 'couponDetailSwitch'");
    target.couponDetailSwitch = finder.castView(view, R.id.couponDetailSwitch, "field 'couponDetailSwitch'");
    view = finder.findRequiredView(source, R.id.couponDetailHandler, "field 'couponDetailHandler'");
    target.couponDetailHandler = finder.castView(view, R.id.couponDetailHandler, "field 'couponDetailHandler'");
  }

  /**
   * Clearing the fields lets the views be released once the target is done with them. After this,
   * the target's fields read null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.couponSignet = null;
    target.couponType = null;
    target.couponValidityDate = null;
    target.couponHeader = null;
    target.couponValue = null;
    target.couponMerchantName = null;
    target.couponMerchantDivider = null;
    target.tuitionUseTo = null;
    target.couponInfo = null;
    target.couponDetailDivider = null;
    target.couponDetailTag = null;
    target.couponDetailContent = null;
    target.tuitionBkg = null;
    target.couponUsedTag = null;
    target.couponDetailSwitch = null;
    target.couponDetailHandler = null;
  }
}
