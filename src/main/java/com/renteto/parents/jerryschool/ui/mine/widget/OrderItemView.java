/*
 * Inflates the widget_parent_order layout into this LinearLayout and does nothing more. It binds
 * no views and keeps no state of its own.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renteto.parents.jerryschool.R;

public class OrderItemView extends LinearLayout {

	public OrderItemView(Context context) {
		this(context, null);
	}

	public OrderItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.widget_parent_order, this, true);
	}
}
