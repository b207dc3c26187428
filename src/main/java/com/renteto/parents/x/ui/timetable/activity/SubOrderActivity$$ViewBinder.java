/*
 * Binds the five view fields of SubOrderActivity from a view source and clears them again. bind
 * looks up each id as a required view, casts it to the field's declared type and stores it on the
 * target. The quoted field name is passed along so that a failed lookup or cast can name the
 * field. unbind sets the same five fields back to null so the target keeps no view references
 * after teardown.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.EmptyPageLayout;

public class SubOrderActivity$$ViewBinder<T extends SubOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rcv_sub_order = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_sub_order, "field 'rcv_sub_order'"), R.id.rcv_sub_order, "field 'rcv_sub_order'");
    target.tv_sub_order = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_order, "field 'tv_sub_order'"), R.id.tv_sub_order, "field 'tv_sub_order'");
    target.tv_real_cost = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_real_cost, "field 'tv_real_cost'"), R.id.tv_real_cost, "field 'tv_real_cost'");
    target.ll_sub_order_bottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'"), R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
    target.emptyPage = (EmptyPageLayout) finder.castView((View) finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'"), R.id.emptyPage, "field 'emptyPage'");
  }

  /**
   * unbind must clear exactly the fields that bind sets; a field added to bind without a matching
   * null here stays referenced.
   */
  @Override
  public void unbind(T target) {
    target.rcv_sub_order = null;
    target.tv_sub_order = null;
    target.tv_real_cost = null;
    target.ll_sub_order_bottom = null;
    target.emptyPage = null;
  }
}
