package com.renteto.parents.jerryschool.ui.timetable.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bottom of a course's comment block: the link to all its comments.
 */
public class LessonDetailCommentsFooter extends LinearLayout {

    public LessonDetailCommentsFooter(Context context) {
        super(context);
    }

    public LessonDetailCommentsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
