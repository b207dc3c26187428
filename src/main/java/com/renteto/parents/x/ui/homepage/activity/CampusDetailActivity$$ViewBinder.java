/*
 * Looks up thirteen views under source and stores each in the CampusDetailActivity field of the
 * same name; unbind clears all thirteen. Lookups run in a fixed order and the first id that cannot
 * be found throws, so the fields bound before it stay set and the rest stay unset.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of CampusDetailActivity by id.
public class CampusDetailActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is used only by the castView on the next
    // line.
    View view;
    // The quoted string names the field in the exception thrown when the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.contents, "field 'contents'");
    target.contents = finder.castView(view, R.id.contents, "field 'contents'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    // campusBanner and campusDefaultBanner are separate views, and both must be present for bind
    // to complete.
    view = finder.findRequiredView(source, R.id.campusBanner, "field 'campusBanner'");
    target.campusBanner = finder.castView(view, R.id.campusBanner, "field 'campusBanner'");
    view = finder.findRequiredView(source, R.id.campusDefaultBanner, "field 'campusDefaultBanner'");
    target.campusDefaultBanner = finder.castView(view, R.id.campusDefaultBanner, "field 'campusDefaultBanner'");
    view = finder.findRequiredView(source, R.id.pageIndicator, "field 'pageIndicator'");
    target.pageIndicator = finder.castView(view, R.id.pageIndicator, "field 'pageIndicator'");
    view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
    target.courseCounter = finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
    view = finder.findRequiredView(source, R.id.studentCounter, "field 'studentCounter'");
    target.studentCounter = finder.castView(view, R.id.studentCounter, "field 'studentCounter'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // appbarLayout, navigationIcon, menu and menuArea are required too; none of these bindings is
    // optional.
    view = finder.findRequiredView(source, R.id.appbarLayout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbarLayout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.navigationIcon, "field 'navigationIcon'");
    target.navigationIcon = finder.castView(view, R.id.navigationIcon, "field 'navigationIcon'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.menuArea, "field 'menuArea'");
    target.menuArea = finder.castView(view, R.id.menuArea, "field 'menuArea'");
    view = finder.findRequiredView(source, R.id.toApplyIntroduce, "field 'toApplyIntroduce'");
    target.toApplyIntroduce = finder.castView(view, R.id.toApplyIntroduce, "field 'toApplyIntroduce'");
  }

  /**
   * Every field bound above is reset here, so the activity holds no view after unbind until bind
   * runs again.
   */
  @Override
  public void unbind(T target) {
    target.contents = null;
    target.tabs = null;
    target.campusBanner = null;
    target.campusDefaultBanner = null;
    target.pageIndicator = null;
    target.courseCounter = null;
    target.studentCounter = null;
    target.search = null;
    target.appbarLayout = null;
    target.navigationIcon = null;
    target.menu = null;
    target.menuArea = null;
    target.toApplyIntroduce = null;
  }
}
