/*
 * Looks up each view that SearchActivity binds, by resource id in the source passed to bind, casts
 * it to the type of its field and stores it on the target; unbind clears the same seven fields.
 * The text passed with each lookup names the field, so a failed lookup or cast can say which one
 * it was.
 */
package com.renteto.parents.jerryschool.ui.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent rather than returning null, so after bind
    // returns every field is set.
    view = finder.findRequiredView(source, R.id.filterGoodType, "field 'filterGoodType'");
    target.filterGoodType = (XCDropDownListView) finder.castView(view, R.id.filterGoodType, "field 'filterGoodType'");
    view = finder.findRequiredView(source, R.id.inputBox, "field 'inputBox'");
    target.inputBox = (XEditText) finder.castView(view, R.id.inputBox, "field 'inputBox'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = (TextView) finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.historyAnchor, "field 'historyAnchor'");
    target.historyAnchor = (TextView) finder.castView(view, R.id.historyAnchor, "field 'historyAnchor'");
    view = finder.findRequiredView(source, R.id.histories, "field 'histories'");
    target.histories = (ListView) finder.castView(view, R.id.histories, "field 'histories'");
    view = finder.findRequiredView(source, R.id.history, "field 'history'");
    target.history = (LinearLayout) finder.castView(view, R.id.history, "field 'history'");
    // The divider field is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's hold on its views; none of these fields may be used
    // after unbind.
    target.filterGoodType = null;
    target.inputBox = null;
    target.cancel = null;
    target.historyAnchor = null;
    target.histories = null;
    target.history = null;
    target.divider = null;
  }
}
