/*
 * Renders one lesson row: the lesson date as a two-line month and day badge, the period and
 * teacher lines, and a status label. ButterKnife fills the four views in attachView, which must
 * run before bindData. bindLesson picks the badge colour, enabled state and status text from the
 * item's description and sales values.
 */
package com.renteto.parents.jerryschool.ui.mine.widget.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.template.adapter.BaseViewHolder;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.ProductDetail;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.utils.MonthNameUtils;

import java.util.Calendar;

public class OrderLessonViewHolder implements BaseViewHolder{

    @Bind(R.id.lessonOpenDate)
    TextView lessonOpenDate;
    @Bind(R.id.lessonPeriod)
    TextView lessonPeriod;
    @Bind(R.id.lessonTeacher)
    TextView lessonTeacher;
    @Bind(R.id.finishStatus)
    TextView finishStatus;

    private String childId;

    public OrderLessonViewHolder(String childId) {
        this.childId = childId;
    }

    @Override
    public void attachView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(Object data, int position) {
        bindLesson((ProductDetail) data, position);
    }

    public void bindLesson(ProductDetail item,int position){
        Calendar calendar=Calendar.getInstance();
        // getExtra must parse in the yyyy_MM_dd format; the parsed date replaces the current time
        // that the calendar starts with.
        calendar.setTime(DateUtils.parseDate(item.getExtra(), DateUtils.DateFormatType.yyyy_MM_dd));
        // Calendar.MONTH is zero-based, so MonthNameUtils receives 0 for the first month; a lesson
        // on the seventh day shows the month name, a line break, then 7.
        String monthName=MonthNameUtils.getMonthName(calendar.get(Calendar.MONTH))+"\n"+calendar.get(Calendar.DAY_OF_MONTH);
        lessonOpenDate.setText(monthName);
        lessonOpenDate.setEnabled(false);
        // The period line takes getTitle and getUrl, and the teacher line takes getCode, each
        // through a fixed label.
        lessonPeriod.setText(String.format("第%s课时 %s", item.getTitle(), item.getUrl()));
        lessonTeacher.setText(String.format("主讲: %s", item.getCode()));
        lessonOpenDate.setEnabled(false);

        // A null description goes to the else branch. Only the exact string "1" selects the grey
        // badge, which stays disabled for every sales value in this branch.
        if ("1".equals(item.getDescription())) {
            lessonOpenDate.setBackgroundColor(Color.parseColor("#999999"));
            // There is no default case: a sales value outside 0 to 4 leaves whatever status text
            // the recycled row last showed.
            switch (item.getSales()){
                case 0://未报名
                    finishStatus.setText("未报名");
                    break;
                case 1://未上课
                    finishStatus.setText("未上课");
                    lessonOpenDate.setEnabled(false);
                    break;
                case 2://已上课
                    finishStatus.setText("已上课");
                    lessonOpenDate.setEnabled(false);
                    break;
                case 3://未上课
                    finishStatus.setText("未上课");
                    break;
                case 4://已退班
                    finishStatus.setText("已退班");
                    break;
            }
        }else{
            // Otherwise the badge is red except for status 4. Other sales values clear the status
            // text.
            switch (item.getSales()){
                case 1://待上课
                    finishStatus.setText("待上课");
                    lessonOpenDate.setBackgroundColor(Color.parseColor("#ca2729"));
                    // Only sales 1 and 2 re-enable the badge; every other path keeps the disabled
                    // state set above.
                    lessonOpenDate.setEnabled(true);
                    break;
                case 2://已上课
                    finishStatus.setText("已上课");
                    lessonOpenDate.setBackgroundColor(Color.parseColor("#ca2729"));
                    lessonOpenDate.setEnabled(true);
                    break;
                case 4://已退班
                    finishStatus.setText("已退班");
                    lessonOpenDate.setBackgroundColor(Color.parseColor("#999999"));
                    break;
                default:
                    finishStatus.setText("");
                    lessonOpenDate.setBackgroundColor(Color.parseColor("#ca2729"));
                    break;
            }

        }
    }
}
