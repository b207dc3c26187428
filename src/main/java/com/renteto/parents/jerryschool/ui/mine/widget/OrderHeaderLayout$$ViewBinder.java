/*
 * Connects the five ViewStubs of an OrderHeaderLayout, one per header variant, to its inflated
 * layout during the constructor, and nulls them in unbind. Each lookup fails if its id is missing
 * or if the view found is not a ViewStub.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class OrderHeaderLayout$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.widget.OrderHeaderLayout> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The lookups run in field order, so a failure stops bind at that field and leaves the
		// later stubs unset.
		view = finder.findRequiredView(source, R.id.paying, "field 'paying'");
		target.paying = (ViewStub) finder.castView(view, R.id.paying, "field 'paying'");
		// The id paied is bound to the field paid, and the quoted text uses the field name.
		view = finder.findRequiredView(source, R.id.paied, "field 'paid'");
		target.paid = (ViewStub) finder.castView(view, R.id.paied, "field 'paid'");
		view = finder.findRequiredView(source, R.id.evaluating, "field 'evaluating'");
		target.evaluating = (ViewStub) finder.castView(view, R.id.evaluating, "field 'evaluating'");
		view = finder.findRequiredView(source, R.id.canceled, "field 'canceled'");
		target.canceled = (ViewStub) finder.castView(view, R.id.canceled, "field 'canceled'");
		view = finder.findRequiredView(source, R.id.exitLesson, "field 'exitLesson'");
		target.exitLesson = (ViewStub) finder.castView(view, R.id.exitLesson, "field 'exitLesson'");
	}

	@Override
	public void unbind(T target) {
		target.paying = null;
		target.paid = null;
		target.evaluating = null;
		target.canceled = null;
		target.exitLesson = null;
	}
}
