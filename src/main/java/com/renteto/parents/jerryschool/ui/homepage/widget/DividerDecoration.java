/*
 * Reserves a gap below each RecyclerView item equal to the intrinsic height of a drawable that is
 * loaded once in the constructor. Only the drawable's height is used, and nothing is drawn here.
 */
package com.renteto.parents.jerryschool.ui.homepage.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {
	private Drawable drawable;

	public DividerDecoration(Context context, @DrawableRes int drawable){
		this.drawable = context.getResources().getDrawable(drawable);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
		outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
	}
}
