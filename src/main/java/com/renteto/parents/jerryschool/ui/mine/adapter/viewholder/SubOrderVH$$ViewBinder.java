/*
 * Looks up the seven widgets of a sub-order row and assigns them to a SubOrderVH, then clears them
 * on unbind. It is reached through ButterKnife.bind(this, view) in the holder's constructor, with
 * the row view as source.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class SubOrderVH$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.SubOrderVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the field, if the id is missing from the row. castView also
    // throws if teacherHead is not an ImageView or info is not a LinearLayout, the types those
    // fields declare.
    view = finder.findRequiredView(source, R.id.teacherHead, "field 'teacherHead'");
    target.teacherHead = finder.castView(view, R.id.teacherHead, "field 'teacherHead'");
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.courseStartDate, "field 'courseStartDate'");
    target.courseStartDate = finder.castView(view, R.id.courseStartDate, "field 'courseStartDate'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.payCoins, "field 'payCoins'");
    target.payCoins = finder.castView(view, R.id.payCoins, "field 'payCoins'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the row views be released while the holder object survives.
    target.teacherHead = null;
    target.goodsName = null;
    target.childName = null;
    target.courseStartDate = null;
    target.address = null;
    target.info = null;
    target.payCoins = null;
  }
}
