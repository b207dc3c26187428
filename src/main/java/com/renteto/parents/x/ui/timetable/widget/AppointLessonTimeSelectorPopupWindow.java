/*
 * Popup that lists a course's lesson plans so one can be picked, sized from the screen width and
 * dimming the activity while shown. showLessonPlans builds or refreshes the adapter, and
 * showAtLocation attaches it to the list on first show, so plans must be supplied before showing.
 * A tap marks the row selected and passes the plan to the date or time listener chosen by the mode
 * given at construction; OK only dismisses, and dismissal restores the background alpha.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.ui.timetable.widget.adapter.LessonTimeSelectorAdapter;
import com.renteto.parents.jerryschool.ui.timetable.widget.adapter.LessonTimeSelectorViewHolder;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

/**
 * 功能：选择排期中的课程
 */
public class AppointLessonTimeSelectorPopupWindow extends BasePopupWindow {
    @Bind(R.id.lessonPlanCounter)
    TextView lessonPlanCounter;
    @Bind(R.id.lessonPlans)
    ListView lessonPlans;
    @Bind(R.id.ok)
    TextView ok;
    private LessonTimeSelectorAdapter lessonPlanAdapter;
    private DateSelectedListener dateSelectedListener;
    private TimeSelectedListener timeSelectedListener;
    /**
     * Fixed at construction; it picks which listener receives taps and is passed on to the
     * adapter.
     */
    private LessonTimeSelectorViewHolder.SelectorMode selectorMode;

    public AppointLessonTimeSelectorPopupWindow(Activity context, LessonTimeSelectorViewHolder.SelectorMode selectorMode) {
        super(context);
        this.selectorMode = selectorMode;
    }

    @Override
    protected int getPopupWidth() {
        // 23/36 of the screen width, multiplied before dividing to keep integer precision: 1080 px
        // gives 690.
        return DisplayUtils.getScreenWidth((Context) context) * 23 / 36;
    }

    @Override
    protected int getPopupHeight() {
        // Keeps a 23:28 shape: a 690 px width gives 840 px height.
        return getPopupWidth() * 28 / 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_appoint_time_selector;
    }

    @Override
    protected void bindViews(View popupView) {
        ButterKnife.bind(this, popupView);
        lessonPlans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is marked before the listener runs, and only the listener for the
                // current mode is called, so that listener must be set before the user taps.
                lessonPlanAdapter.setSelectedPosition(position);
                switch (selectorMode) {
                    case Date:
                        dateSelectedListener.onDateSelected((GoodsDetailResponse.Result.LessonPlan) parent.getAdapter().getItem(position));
                        break;
                    case Time:
                        timeSelectedListener.onTimeSelected((GoodsDetailResponse.Result.LessonPlan) parent.getAdapter().getItem(position));
                        break;
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DisplayUtils.resetBackgroundAlpha(context);
            }
        });
    }

    public void setDateSelectedListener(DateSelectedListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }

    public void setTimeSelectedListener(TimeSelectedListener timeSelectedListener) {
        this.timeSelectedListener = timeSelectedListener;
    }

    public interface DateSelectedListener{
        void onDateSelected(GoodsDetailResponse.Result.LessonPlan lessonPlan);
    }

    public interface TimeSelectedListener{
        void onTimeSelected(GoodsDetailResponse.Result.LessonPlan lessonPlan);
    }

    /**
     * A later call refreshes the existing adapter instead of replacing it, so the list keeps the
     * adapter attached on first show.
     */
    public void showLessonPlans(List<GoodsDetailResponse.Result.LessonPlan> lessonPlans) {
        if (lessonPlanAdapter == null) {
            lessonPlanAdapter = new LessonTimeSelectorAdapter(lessonPlans, selectorMode);
        } else {
            lessonPlanAdapter.refresh(lessonPlans);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The adapter is attached only on the first show; later shows reuse it.
        if (lessonPlans.getAdapter() == null) {
            lessonPlans.setAdapter(lessonPlanAdapter);
        }
        super.showAtLocation(parent, gravity, x, y);
        // Dims the activity to half alpha after showing; the dismiss listener set in setupWindow
        // undoes it.
        DisplayUtils.setBackgroundAlpha(context, 0.5f);
    }
}
