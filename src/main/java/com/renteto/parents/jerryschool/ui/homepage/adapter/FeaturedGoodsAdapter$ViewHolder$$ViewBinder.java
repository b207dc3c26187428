/*
 * Binds the views of one featured-goods row into a FeaturedGoodsAdapter.ViewHolder: the anchor,
 * the goods name and more-goods texts, two pairs of class logo and name, and the category grid.
 * Each is looked up by id in the source and, except the anchor, cast to its field type; unbind
 * sets all eight fields back to null.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.widget.FixedGridView;

public class FeaturedGoodsAdapter$ViewHolder$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.homepage.adapter.FeaturedGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // No cast here because the anchor field is declared as a plain View.
    target.anchor = finder.findRequiredView(source, R.id.anchor, "field 'anchor'");
    target.goodsName = finder.castView((View) finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'"), R.id.goodsName, "field 'goodsName'");
    target.moreGoodsAction = finder.castView((View) finder.findRequiredView(source, R.id.moreGoodsAction, "field 'moreGoodsAction'"), R.id.moreGoodsAction, "field 'moreGoodsAction'");
    target.featuredClass0Logo = finder.castView((View) finder.findRequiredView(source, R.id.featuredClass0Logo, "field 'featuredClass0Logo'"), R.id.featuredClass0Logo, "field 'featuredClass0Logo'");
    target.featuredClass0Name = finder.castView((View) finder.findRequiredView(source, R.id.featuredClass0Name, "field 'featuredClass0Name'"), R.id.featuredClass0Name, "field 'featuredClass0Name'");
    target.featuredClass1Logo = finder.castView((View) finder.findRequiredView(source, R.id.featuredClass1Logo, "field 'featuredClass1Logo'"), R.id.featuredClass1Logo, "field 'featuredClass1Logo'");
    target.featuredClass1Name = finder.castView((View) finder.findRequiredView(source, R.id.featuredClass1Name, "field 'featuredClass1Name'"), R.id.featuredClass1Name, "field 'featuredClass1Name'");
    target.featuredGoodsCategories = finder.castView((View) finder.findRequiredView(source, R.id.featuredGoodsCategories, "field 'featuredGoodsCategories'"), R.id.featuredGoodsCategories, "field 'featuredGoodsCategories'");
  }

  @Override public void unbind(T target) {
    target.anchor = null;
    target.goodsName = null;
    target.moreGoodsAction = null;
    target.featuredClass0Logo = null;
    target.featuredClass0Name = null;
    target.featuredClass1Logo = null;
    target.featuredClass1Name = null;
    target.featuredGoodsCategories = null;
  }
}
