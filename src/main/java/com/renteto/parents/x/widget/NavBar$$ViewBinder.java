/*
 * Wires a NavBar's sixteen view fields to views looked up by id, and releases them again. bind
 * finds each id in the source through the Finder, casts the found view to the field's declared
 * type and stores it on the target. unbind sets the same sixteen fields back to null, so the
 * target no longer holds the views. Any field added to one method needs a matching line in the
 * other.
 */
package com.renteto.parents.x.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * The type bound lets bind and unbind write NavBar's fields directly, so those fields must be
 * visible from this package and not private.
 */
public class NavBar$$ViewBinder<T extends NavBar> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: when an id is absent from the source, findRequiredView fails instead
   * of leaving the field null, and the quoted text names the field in that failure. Each cast must
   * directly follow its own lookup, because the shared view variable is overwritten by the next
   * one.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homePageIcon, "field 'homePageIcon'");
    // castView converts to the type that the homePageIcon field declares, inferred from the
    // assignment, so a view of another type fails here with the same field text.
    target.homePageIcon = finder.castView(view, R.id.homePageIcon, "field 'homePageIcon'");
    view = finder.findRequiredView(source, R.id.homePageText, "field 'homePageText'");
    target.homePageText = finder.castView(view, R.id.homePageText, "field 'homePageText'");
    view = finder.findRequiredView(source, R.id.homePage, "field 'homePage'");
    target.homePage = finder.castView(view, R.id.homePage, "field 'homePage'");
    view = finder.findRequiredView(source, R.id.categoryIcon, "field 'categoryIcon'");
    target.categoryIcon = finder.castView(view, R.id.categoryIcon, "field 'categoryIcon'");
    view = finder.findRequiredView(source, R.id.categoryText, "field 'categoryText'");
    target.categoryText = finder.castView(view, R.id.categoryText, "field 'categoryText'");
    view = finder.findRequiredView(source, R.id.category, "field 'category'");
    target.category = finder.castView(view, R.id.category, "field 'category'");
    view = finder.findRequiredView(source, R.id.timeTableIcon, "field 'timeTableIcon'");
    target.timeTableIcon = finder.castView(view, R.id.timeTableIcon, "field 'timeTableIcon'");
    view = finder.findRequiredView(source, R.id.timeTableText, "field 'timeTableText'");
    target.timeTableText = finder.castView(view, R.id.timeTableText, "field 'timeTableText'");
    view = finder.findRequiredView(source, R.id.timeTable, "field 'timeTable'");
    target.timeTable = finder.castView(view, R.id.timeTable, "field 'timeTable'");
    view = finder.findRequiredView(source, R.id.mineIcon, "field 'mineIcon'");
    target.mineIcon = finder.castView(view, R.id.mineIcon, "field 'mineIcon'");
    view = finder.findRequiredView(source, R.id.mineText, "field 'mineText'");
    target.mineText = finder.castView(view, R.id.mineText, "field 'mineText'");
    view = finder.findRequiredView(source, R.id.mine, "field 'mine'");
    target.mine = finder.castView(view, R.id.mine, "field 'mine'");
    view = finder.findRequiredView(source, R.id.mallIcon, "field 'mallIcon'");
    target.mallIcon = finder.castView(view, R.id.mallIcon, "field 'mallIcon'");
    view = finder.findRequiredView(source, R.id.mallText, "field 'mallText'");
    target.mallText = finder.castView(view, R.id.mallText, "field 'mallText'");
    view = finder.findRequiredView(source, R.id.mall, "field 'mall'");
    target.mall = finder.castView(view, R.id.mall, "field 'mall'");
    // navbarRed is the only bound view outside the icon, text and container trios.
    view = finder.findRequiredView(source, R.id.navbarRed, "field 'navbarRed'");
    target.navbarRed = finder.castView(view, R.id.navbarRed, "field 'navbarRed'");
  }

  /**
   * Only the references are dropped and the views are left untouched, so bind must run again
   * before NavBar reads these fields.
   */
  @Override public void unbind(T target) {
    target.homePageIcon = null;
    target.homePageText = null;
    target.homePage = null;
    target.categoryIcon = null;
    target.categoryText = null;
    target.category = null;
    target.timeTableIcon = null;
    target.timeTableText = null;
    target.timeTable = null;
    target.mineIcon = null;
    target.mineText = null;
    target.mine = null;
    target.mallIcon = null;
    target.mallText = null;
    target.mall = null;
    target.navbarRed = null;
  }
}
