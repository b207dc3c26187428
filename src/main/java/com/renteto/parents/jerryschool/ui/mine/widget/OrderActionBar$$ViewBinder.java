/*
 * Connects the actionLeft and actionRight TextViews of an OrderActionBar to views in its inflated
 * layout during the bar's constructor, and nulls both in unbind. Binding fails if either id is
 * missing or if the view found is not a TextView.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class OrderActionBar$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.widget.OrderActionBar> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.actionLeft, "field 'actionLeft'");
		target.actionLeft = (TextView) finder.castView(view, R.id.actionLeft, "field 'actionLeft'");
		view = finder.findRequiredView(source, R.id.actionRight, "field 'actionRight'");
		target.actionRight = (TextView) finder.castView(view, R.id.actionRight, "field 'actionRight'");
	}

	@Override
	public void unbind(T target) {
		target.actionLeft = null;
		target.actionRight = null;
	}
}
