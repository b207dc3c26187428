/*
 * Fills each view field of a SearchCourseVH from its item layout, and clears those fields again.
 * bind is reached through the ButterKnife.bind call in the holder's constructor, which finds this
 * binder by its class name. For each field, bind looks the view up by id and casts it to the
 * field's declared type. If the layout lacks the id, it fails with the quoted field description.
 * unbind sets every field that bind assigned back to null, so the holder stops referring to the
 * views.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SearchCourseVH$$ViewBinder<T extends SearchCourseVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup-and-cast pair is independent, so their order does not change the result. A missing
   * id stops binding at that pair with an exception naming the field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.saleMoney, "field 'saleMoney'");
    target.saleMoney = finder.castView(view, R.id.saleMoney, "field 'saleMoney'");
    view = finder.findRequiredView(source, R.id.originalMoney, "field 'originalMoney'");
    target.originalMoney = finder.castView(view, R.id.originalMoney, "field 'originalMoney'");
    view = finder.findRequiredView(source, R.id.unstableField, "field 'unstableField'");
    target.unstableField = finder.castView(view, R.id.unstableField, "field 'unstableField'");
    view = finder.findRequiredView(source, R.id.openDate, "field 'openDate'");
    target.openDate = finder.castView(view, R.id.openDate, "field 'openDate'");
    view = finder.findRequiredView(source, R.id.saleCounter, "field 'saleCounter'");
    target.saleCounter = finder.castView(view, R.id.saleCounter, "field 'saleCounter'");
    view = finder.findRequiredView(source, R.id.infoArea, "field 'infoArea'");
    target.infoArea = finder.castView(view, R.id.infoArea, "field 'infoArea'");
    view = finder.findRequiredView(source, R.id.exitAnyTime, "field 'exitAnyTime'");
    target.exitAnyTime = finder.castView(view, R.id.exitAnyTime, "field 'exitAnyTime'");
    view = finder.findRequiredView(source, R.id.joinAnyTime, "field 'joinAnyTime'");
    target.joinAnyTime = finder.castView(view, R.id.joinAnyTime, "field 'joinAnyTime'");
    view = finder.findRequiredView(source, R.id.freeTrail, "field 'freeTrail'");
    target.freeTrail = finder.castView(view, R.id.freeTrail, "field 'freeTrail'");
    // The areaDistance id feeds the field distanceCounter, so the description quotes the field
    // name, not the id. Any rename must keep this pair matching the @Bind annotation in
    // SearchCourseVH.
    view = finder.findRequiredView(source, R.id.areaDistance, "field 'distanceCounter'");
    target.distanceCounter = finder.castView(view, R.id.areaDistance, "field 'distanceCounter'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.openWeekDay, "field 'openWeekDay'");
    target.openWeekDay = finder.castView(view, R.id.openWeekDay, "field 'openWeekDay'");
    view = finder.findRequiredView(source, R.id.privileges, "field 'privileges'");
    target.privileges = finder.castView(view, R.id.privileges, "field 'privileges'");
    view = finder.findRequiredView(source, R.id.logoArea, "field 'logoArea'");
    // logoArea is declared as a plain View, so it needs no cast and the found view is stored
    // directly.
    target.logoArea = view;
    view = finder.findRequiredView(source, R.id.privilegePriceTag, "field 'privilegePriceTag'");
    target.privilegePriceTag = finder.castView(view, R.id.privilegePriceTag, "field 'privilegePriceTag'");
    view = finder.findRequiredView(source, R.id.ivClassFull, "field 'ivClassFull'");
    target.ivClassFull = finder.castView(view, R.id.ivClassFull, "field 'ivClassFull'");
  }

  /**
   * Must clear the same set of fields that bind assigns. A field added to only one of the two
   * methods would either stay unset or keep a view reference after unbinding.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.logo = null;
    target.saleMoney = null;
    target.originalMoney = null;
    target.unstableField = null;
    target.openDate = null;
    target.saleCounter = null;
    target.infoArea = null;
    target.exitAnyTime = null;
    target.joinAnyTime = null;
    target.freeTrail = null;
    target.distanceCounter = null;
    target.teacherName = null;
    target.openWeekDay = null;
    target.privileges = null;
    target.logoArea = null;
    target.privilegePriceTag = null;
    target.ivClassFull = null;
  }
}
