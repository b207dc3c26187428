package com.renteto.parents.jerryschool.ui.timetable.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The top of a course's comment block: its title and counts.
 */
public class LessonDetailCommentsHeader extends LinearLayout {

    public LessonDetailCommentsHeader(Context context) {
        super(context);
    }

    public LessonDetailCommentsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
