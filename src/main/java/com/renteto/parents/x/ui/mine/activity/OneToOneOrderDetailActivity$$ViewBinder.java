/*
 * Connects the order-detail activity's annotated fields to the views in its layout, using
 * ButterKnife's finder API. bind looks up each field's view by resource id and stores it in the
 * target. unbind sets the same sixteen fields back to null so the activity no longer holds the
 * views. bind has to run after the layout is set, or the lookups fail.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class OneToOneOrderDetailActivity$$ViewBinder<T extends OneToOneOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. Each result is stored on the target before the next
    // lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent from the source, so every id in this method must
    // exist in the layout. The description string is only used in that error message.
    view = finder.findRequiredView(source, R.id.one_to_one_title, "field 'title'");
    target.title = finder.castView(view, R.id.one_to_one_title, "field 'title'");
    // castView casts the found view to the declared type of the target field. A layout whose view
    // type doesn't match that field fails here.
    view = finder.findRequiredView(source, R.id.jie, "field 'jie'");
    target.jie = finder.castView(view, R.id.jie, "field 'jie'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.shouKeModel, "field 'shouKeModel'");
    target.shouKeModel = finder.castView(view, R.id.shouKeModel, "field 'shouKeModel'");
    view = finder.findRequiredView(source, R.id.gouMaiKeShi, "field 'gouMaiKeShi'");
    target.gouMaiKeShi = finder.castView(view, R.id.gouMaiKeShi, "field 'gouMaiKeShi'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
    target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'order_time'");
    target.order_time = finder.castView(view, R.id.order_time, "field 'order_time'");
    view = finder.findRequiredView(source, R.id.order_type, "field 'order_type'");
    target.order_type = finder.castView(view, R.id.order_type, "field 'order_type'");
    view = finder.findRequiredView(source, R.id.jiaoYiState, "field 'jiaoYiState'");
    target.jiaoYiState = finder.castView(view, R.id.jiaoYiState, "field 'jiaoYiState'");
    view = finder.findRequiredView(source, R.id.jiaoYiBG, "field 'jiaoYiBG'");
    target.jiaoYiBG = finder.castView(view, R.id.jiaoYiBG, "field 'jiaoYiBG'");
    view = finder.findRequiredView(source, R.id.cancelTime, "field 'cancelTime'");
    target.cancelTime = finder.castView(view, R.id.cancelTime, "field 'cancelTime'");
    view = finder.findRequiredView(source, R.id.cellLayout, "field 'cellLayout'");
    target.cellLayout = finder.castView(view, R.id.cellLayout, "field 'cellLayout'");
    view = finder.findRequiredView(source, R.id.campus, "field 'campus'");
    target.campus = finder.castView(view, R.id.campus, "field 'campus'");
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = finder.castView(view, R.id.child, "field 'child'");
    // viewLine is declared as a plain View, so the found view is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewLine = view;
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here. A field added to bind also needs a matching
    // line in this method.
    target.title = null;
    target.jie = null;
    target.image = null;
    target.shouKeModel = null;
    target.gouMaiKeShi = null;
    target.money = null;
    target.order_num = null;
    target.order_time = null;
    target.order_type = null;
    target.jiaoYiState = null;
    target.jiaoYiBG = null;
    target.cancelTime = null;
    target.cellLayout = null;
    target.campus = null;
    target.child = null;
    target.viewLine = null;
  }
}
