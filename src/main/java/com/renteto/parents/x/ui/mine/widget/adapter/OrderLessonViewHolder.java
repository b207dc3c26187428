/*
 * Declares bound text fields for one lesson row: opening date, period, teacher and finish status.
 * The constructor passes null to the base class instead of an item view.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.R;

public class OrderLessonViewHolder extends BaseViewHolder<Object> {
    @Bind(R.id.lessonOpenDate)
    TextView lessonOpenDate;
    @Bind(R.id.lessonPeriod)
    TextView lessonPeriod;
    @Bind(R.id.lessonTeacher)
    TextView lessonTeacher;
    @Bind(R.id.finishStatus)
    TextView finishStatus;

    protected OrderLessonViewHolder() {
        super(null);
    }


}
