package com.renteto.parents.jerryschool.ui.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renteto.parents.jerryschool.R;

/**
 * The quit-class part of an order detail, inflated from its ViewStub for orders that were quit or
 * refunded.
 */
public class RetreatLessonLayout extends LinearLayout {

    public RetreatLessonLayout(Context context) {
        this(context, null);
    }

    public RetreatLessonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_retreat_lesson, this, true);
    }
}
