/*
 * Connects the @Bind fields of SearchCourseVH to views in its row layout. ButterKnife.bind(this,
 * itemView) in that holder's constructor reaches bind here, which looks up each id in source
 * through the finder and stores the view in the matching field. unbind clears the same fields. The
 * ids and field names here must match the @Bind annotations in SearchCourseVH.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class SearchCourseVH$$ViewBinder<T extends SearchCourseVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView stops with an error naming the field when the id is not in source, so every
    // id below must exist in the inflated row layout.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    // castView casts to the field's declared type, here TextView, and fails with the same
    // description if the view has a different type.
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.saleMoney, "field 'saleMoney'");
    target.saleMoney = finder.castView(view, R.id.saleMoney, "field 'saleMoney'");
    view = finder.findRequiredView(source, R.id.originalMoney, "field 'originalMoney'");
    target.originalMoney = finder.castView(view, R.id.originalMoney, "field 'originalMoney'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.openDate, "field 'openDate'");
    target.openDate = finder.castView(view, R.id.openDate, "field 'openDate'");
    view = finder.findRequiredView(source, R.id.saleCounter, "field 'saleCounter'");
    target.saleCounter = finder.castView(view, R.id.saleCounter, "field 'saleCounter'");
    view = finder.findRequiredView(source, R.id.multiple, "field 'multiple'");
    target.multiple = finder.castView(view, R.id.multiple, "field 'multiple'");
    view = finder.findRequiredView(source, R.id.combo, "field 'combo'");
    target.combo = finder.castView(view, R.id.combo, "field 'combo'");
    view = finder.findRequiredView(source, R.id.preferentialArea, "field 'preferentialArea'");
    target.preferentialArea = finder.castView(view, R.id.preferentialArea, "field 'preferentialArea'");
    view = finder.findRequiredView(source, R.id.extras, "field 'extras'");
    // extras is declared as a plain View, so the found view is stored without a cast.
    target.extras = view;
    view = finder.findRequiredView(source, R.id.infoArea, "field 'infoArea'");
    target.infoArea = finder.castView(view, R.id.infoArea, "field 'infoArea'");
    view = finder.findRequiredView(source, R.id.exitAnyTime, "field 'exitAnyTime'");
    target.exitAnyTime = finder.castView(view, R.id.exitAnyTime, "field 'exitAnyTime'");
    view = finder.findRequiredView(source, R.id.joinAnyTime, "field 'joinAnyTime'");
    target.joinAnyTime = finder.castView(view, R.id.joinAnyTime, "field 'joinAnyTime'");
    view = finder.findRequiredView(source, R.id.freeTrail, "field 'freeTrail'");
    target.freeTrail = finder.castView(view, R.id.freeTrail, "field 'freeTrail'");
    view = finder.findRequiredView(source, R.id.distanceCounter, "field 'distanceCounter'");
    target.distanceCounter = finder.castView(view, R.id.distanceCounter, "field 'distanceCounter'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's references to the row's views; bindData would then
    // throw NullPointerException on these fields until bind runs again.
    target.name = null;
    target.logo = null;
    target.saleMoney = null;
    target.originalMoney = null;
    target.address = null;
    target.openDate = null;
    target.saleCounter = null;
    target.multiple = null;
    target.combo = null;
    target.preferentialArea = null;
    target.extras = null;
    target.infoArea = null;
    target.exitAnyTime = null;
    target.joinAnyTime = null;
    target.freeTrail = null;
    target.distanceCounter = null;
  }
}
