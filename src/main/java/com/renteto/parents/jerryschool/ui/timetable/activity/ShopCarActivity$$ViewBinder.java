/*
 * Looks up all sixteen views of ShopCarActivity's layout by id, casts each one to its field's type
 * and stores it on the activity. unbind sets the same sixteen fields back to null. No click
 * listeners are set here; ShopCarActivity.setListeners wires its own. Every lookup is required, so
 * the layout must contain all sixteen ids, or bind stops with an error at the first one that is
 * missing.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.EmptyPageLayout;

/**
 * Bounding T by ShopCarActivity lets one binder fill that activity or any subclass, because it
 * only writes fields declared in ShopCarActivity.
 */
public class ShopCarActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.timetable.activity.ShopCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent and names the field in its message. castView
    // then throws if the view does not fit the field's type, e.g. a TextView under swipe_target,
    // which must be an ExpandableListView.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    view = finder.findRequiredView(source, R.id.tv_shop_car_edit, "field 'tv_shop_car_edit'");
    target.tv_shop_car_edit = finder.castView(view, R.id.tv_shop_car_edit, "field 'tv_shop_car_edit'");
    view = finder.findRequiredView(source, R.id.id_cb_select_all, "field 'id_cb_select_all'");
    target.id_cb_select_all = finder.castView(view, R.id.id_cb_select_all, "field 'id_cb_select_all'");
    view = finder.findRequiredView(source, R.id.id_tv_delete_all, "field 'id_tv_delete_all'");
    target.id_tv_delete_all = finder.castView(view, R.id.id_tv_delete_all, "field 'id_tv_delete_all'");
    view = finder.findRequiredView(source, R.id.id_ll_normal_all_state, "field 'id_ll_normal_all_state'");
    target.id_ll_normal_all_state = finder.castView(view, R.id.id_ll_normal_all_state, "field 'id_ll_normal_all_state'");
    view = finder.findRequiredView(source, R.id.id_ll_editing_all_state, "field 'id_ll_editing_all_state'");
    target.id_ll_editing_all_state = finder.castView(view, R.id.id_ll_editing_all_state, "field 'id_ll_editing_all_state'");
    view = finder.findRequiredView(source, R.id.id_tv_totalCount_jiesuan, "field 'id_tv_totalCount_jiesuan'");
    target.id_tv_totalCount_jiesuan = finder.castView(view, R.id.id_tv_totalCount_jiesuan, "field 'id_tv_totalCount_jiesuan'");
    view = finder.findRequiredView(source, R.id.id_tv_totalPrice, "field 'id_tv_totalPrice'");
    target.id_tv_totalPrice = finder.castView(view, R.id.id_tv_totalPrice, "field 'id_tv_totalPrice'");
    view = finder.findRequiredView(source, R.id.id_rl_foot, "field 'id_rl_foot'");
    target.id_rl_foot = finder.castView(view, R.id.id_rl_foot, "field 'id_rl_foot'");
    view = finder.findRequiredView(source, R.id.id_rl_cart_is_empty, "field 'id_rl_cart_is_empty'");
    target.id_rl_cart_is_empty = finder.castView(view, R.id.id_rl_cart_is_empty, "field 'id_rl_cart_is_empty'");
    view = finder.findRequiredView(source, R.id.id_rl_normal_all_state, "field 'id_rl_normal_all_state'");
    target.id_rl_normal_all_state = finder.castView(view, R.id.id_rl_normal_all_state, "field 'id_rl_normal_all_state'");
    view = finder.findRequiredView(source, R.id.tv_course_select_count, "field 'tv_course_select_count'");
    target.tv_course_select_count = finder.castView(view, R.id.tv_course_select_count, "field 'tv_course_select_count'");
    view = finder.findRequiredView(source, R.id.tv_course_detail, "field 'tv_course_detail'");
    target.tv_course_detail = finder.castView(view, R.id.tv_course_detail, "field 'tv_course_detail'");
    view = finder.findRequiredView(source, R.id.tv_go_select, "field 'tv_go_select'");
    target.tv_go_select = finder.castView(view, R.id.tv_go_select, "field 'tv_go_select'");
    // emptyPage and stl_load_more are library or custom widgets, so their layout tags must be
    // EmptyPageLayout and SwipeToLoadLayout, or the cast fails.
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
    target.stl_load_more = finder.castView(view, R.id.stl_load_more, "field 'stl_load_more'");
  }

  /**
   * Nulling the fields drops the activity's references to its views. Any later code that touches
   * them after unbind gets a NullPointerException instead of a stale view.
   */
  @Override
  public void unbind(T target) {
    target.swipe_target = null;
    target.tv_shop_car_edit = null;
    target.id_cb_select_all = null;
    target.id_tv_delete_all = null;
    target.id_ll_normal_all_state = null;
    target.id_ll_editing_all_state = null;
    target.id_tv_totalCount_jiesuan = null;
    target.id_tv_totalPrice = null;
    target.id_rl_foot = null;
    target.id_rl_cart_is_empty = null;
    target.id_rl_normal_all_state = null;
    target.tv_course_select_count = null;
    target.tv_course_detail = null;
    target.tv_go_select = null;
    target.emptyPage = null;
    target.stl_load_more = null;
  }
}
