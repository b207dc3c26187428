/*
 * Fills FeaturedGoodsAdapter.ViewHolder from its row layout. It sets single fields for the anchor,
 * the goods name, two featured classes' logo and name, and the more-goods action. It also sets one
 * container and three lists of four views for the featured categories. Every lookup is required,
 * so the layout must hold all of these ids. unbind clears every field again.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.renteto.parents.x.R;

// Binds the views and clicks of FeaturedGoodsAdapter.ViewHolder by id.
public class FeaturedGoodsAdapter$ViewHolder$$ViewBinder<T extends com.renteto.parents.app.ui.homepage.adapter.FeaturedGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first looks up the id, failing with the quoted field description if it is absent.
    // It then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.anchor, "field 'anchor'");
    target.anchor = finder.castView(view, R.id.anchor, "field 'anchor'");
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    // The two featured classes are bound as separate fields, not as a list. Class 0 and class 1
    // each need their own logo id and name id.
    view = finder.findRequiredView(source, R.id.featuredClass0Logo, "field 'featuredClass0Logo'");
    target.featuredClass0Logo = finder.castView(view, R.id.featuredClass0Logo, "field 'featuredClass0Logo'");
    view = finder.findRequiredView(source, R.id.featuredClass0Name, "field 'featuredClass0Name'");
    target.featuredClass0Name = finder.castView(view, R.id.featuredClass0Name, "field 'featuredClass0Name'");
    view = finder.findRequiredView(source, R.id.featuredClass1Logo, "field 'featuredClass1Logo'");
    target.featuredClass1Logo = finder.castView(view, R.id.featuredClass1Logo, "field 'featuredClass1Logo'");
    view = finder.findRequiredView(source, R.id.featuredClass1Name, "field 'featuredClass1Name'");
    target.featuredClass1Name = finder.castView(view, R.id.featuredClass1Name, "field 'featuredClass1Name'");
    view = finder.findRequiredView(source, R.id.moreGoodsAction, "field 'moreGoodsAction'");
    target.moreGoodsAction = finder.castView(view, R.id.moreGoodsAction, "field 'moreGoodsAction'");
    // The field featuredCategoriesContainer comes from id featuredCategories. The list field
    // featuredCategories comes from ids featuredCategory0 to featuredCategory3. The names do not
    // line up one to one.
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategoriesContainer'");
    target.featuredCategoriesContainer = finder.castView(view, R.id.featuredCategories, "field 'featuredCategoriesContainer'");
    // Finder.listOf keeps the order given, so index 0 of the list is featuredCategory0 and index 3
    // is featuredCategory3. These views are typed as RelativeLayout.
    target.featuredCategories = Finder.listOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.featuredCategory0, "field 'featuredCategories'"),
        finder.<RelativeLayout>findRequiredView(source, R.id.featuredCategory1, "field 'featuredCategories'"),
        finder.<RelativeLayout>findRequiredView(source, R.id.featuredCategory2, "field 'featuredCategories'"),
        finder.<RelativeLayout>findRequiredView(source, R.id.featuredCategory3, "field 'featuredCategories'"));
    // Built in the same 0 to 3 order, so the three lists line up by index. For example,
    // icons.get(2) is icon2, which sits beside featuredCategory2 and featuredCategoryName2.
    target.icons = Finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.icon0, "field 'icons'"),
        finder.<ImageView>findRequiredView(source, R.id.icon1, "field 'icons'"),
        finder.<ImageView>findRequiredView(source, R.id.icon2, "field 'icons'"),
        finder.<ImageView>findRequiredView(source, R.id.icon3, "field 'icons'"));
    // The category names are TextViews, bound in the same order so that each one matches its icon
    // by index.
    target.featuredCategoryNames = Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.featuredCategoryName0, "field 'featuredCategoryNames'"),
        finder.<TextView>findRequiredView(source, R.id.featuredCategoryName1, "field 'featuredCategoryNames'"),
        finder.<TextView>findRequiredView(source, R.id.featuredCategoryName2, "field 'featuredCategoryNames'"),
        finder.<TextView>findRequiredView(source, R.id.featuredCategoryName3, "field 'featuredCategoryNames'"));
  }

  @Override
  public void unbind(T target) {
    // All eleven fields, the three lists included, are set to null.
    target.anchor = null;
    target.goodsName = null;
    target.featuredClass0Logo = null;
    target.featuredClass0Name = null;
    target.featuredClass1Logo = null;
    target.featuredClass1Name = null;
    target.moreGoodsAction = null;
    target.featuredCategoriesContainer = null;
    target.featuredCategories = null;
    target.icons = null;
    target.featuredCategoryNames = null;
  }
}
