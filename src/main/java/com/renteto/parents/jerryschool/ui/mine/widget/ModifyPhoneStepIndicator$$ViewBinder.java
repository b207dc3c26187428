/*
 * Wires the step1, step2 and step3 TextViews of a ModifyPhoneStepIndicator to views in its
 * inflated layout, and clears them again in unbind. bind runs inside ButterKnife.bind(this) in the
 * indicator's constructor, so the fields are set before enableSteps reads them.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class ModifyPhoneStepIndicator$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.widget.ModifyPhoneStepIndicator> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the source has no view with this id, and the quoted text
		// names the field in that error. castView then checks that the view is a TextView before
		// the assignment.
		view = finder.findRequiredView(source, R.id.step1, "field 'step1'");
		target.step1 = (TextView) finder.castView(view, R.id.step1, "field 'step1'");
		view = finder.findRequiredView(source, R.id.step2, "field 'step2'");
		target.step2 = (TextView) finder.castView(view, R.id.step2, "field 'step2'");
		view = finder.findRequiredView(source, R.id.step3, "field 'step3'");
		target.step3 = (TextView) finder.castView(view, R.id.step3, "field 'step3'");
	}

	@Override
	public void unbind(T target) {
		target.step1 = null;
		target.step2 = null;
		target.step3 = null;
	}
}
