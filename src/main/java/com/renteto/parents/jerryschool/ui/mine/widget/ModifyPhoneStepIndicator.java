/*
 * Draws a three-step progress row for changing a phone number. The constructor inflates the step
 * layout into this LinearLayout, binds step1 to step3 through ButterKnife, and then reads from the
 * view's styled attributes how many steps to enable. This order matters, because enableSteps
 * touches the bound TextViews and would fail if it ran before ButterKnife.bind.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class ModifyPhoneStepIndicator extends LinearLayout {
	@Bind(R.id.step1)
	TextView step1;
	@Bind(R.id.step2)
	TextView step2;
	@Bind(R.id.step3)
	TextView step3;

	public ModifyPhoneStepIndicator(Context context) {
		this(context, null);
	}

	public ModifyPhoneStepIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ModifyPhoneStepIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.widget_modify_phone_step_indicator, this, true);
		ButterKnife.bind(this);
		// Index 0 is the first attribute of the ModifyPhoneStepIndicator styleable. When that
		// attribute is not set, getInt returns the default 1, so only step1 is enabled. The array
		// is recycled once it has been read.
		final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ModifyPhoneStepIndicator);
		if (array != null) {
			enableSteps(array.getInt(0, 1));
			array.recycle();
		}
	}

	/**
	 * A stepSize of 2 enters at case 2 and enables step2 and step1, leaving step3 as the layout
	 * set it. Values other than 1, 2 or 3 match no case and change nothing.
	 */
	private void enableSteps(int stepSize) {
		// falls through so that every step up to stepSize is enabled
		switch (stepSize) {
			case 3:
				step3.setEnabled(true);
			case 2:
				step2.setEnabled(true);
			case 1:
				step1.setEnabled(true);
				break;
		}
	}
}
