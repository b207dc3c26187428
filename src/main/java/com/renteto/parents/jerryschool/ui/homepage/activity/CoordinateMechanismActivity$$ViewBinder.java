/*
 * Binds the map screen's eight views into the fields of a CoordinateMechanismActivity and clears
 * them again. For each field, bind looks the view up by resource id with findRequiredView, then
 * castView assigns it to the typed field. The quoted field name is the description used when a
 * view is missing or has the wrong type. unbind sets the same eight fields back to null.
 */
package com.renteto.parents.jerryschool.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class CoordinateMechanismActivity$$ViewBinder<T extends CoordinateMechanismActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_navigation, "field 'mapNavigation'");
    target.mapNavigation = finder.castView(view, R.id.map_navigation, "field 'mapNavigation'");
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapview'");
    target.mapview = finder.castView(view, R.id.mapview, "field 'mapview'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.map_choose, "field 'mapChoose'");
    target.mapChoose = finder.castView(view, R.id.map_choose, "field 'mapChoose'");
    view = finder.findRequiredView(source, R.id.tv_organizaition, "field 'tvOrganizaition'");
    target.tvOrganizaition = finder.castView(view, R.id.tv_organizaition, "field 'tvOrganizaition'");
    view = finder.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious'");
    target.tvPrevious = finder.castView(view, R.id.tv_previous, "field 'tvPrevious'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
  }

  /**
   * The field list must match the one in bind: any field left out here would keep its view after
   * the activity is unbound.
   */
  @Override public void unbind(T target) {
    target.mapNavigation = null;
    target.mapview = null;
    target.back = null;
    target.rlSearch = null;
    target.mapChoose = null;
    target.tvOrganizaition = null;
    target.tvPrevious = null;
    target.tvNext = null;
  }
}
