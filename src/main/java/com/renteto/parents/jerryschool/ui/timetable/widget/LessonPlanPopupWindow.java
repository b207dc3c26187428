/*
 * Popup listing a lesson plan under a counter title, with an OK button that dismisses it. A caller
 * passes plans to setLessonPlans or updateLessonPlans, which builds a new adapter and the counter
 * text. showAtLocation then attaches that adapter if it is new, sizes the list to at most half the
 * screen height, and sets the popup height from the list, counter and button. It then calls
 * Screen.becomeDark and shows the popup. The dismiss listener set in initPopup calls
 * Screen.becomeNormal, and the width is fixed at 50/72 of the screen width.
 */
package com.renteto.parents.jerryschool.ui.timetable.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.aft.tools.Predictor;
import cn.aft.tools.Screen;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.timetable.adapter.LessonPlanAdapter;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.widget.FixedListView;

import java.util.List;

/**
 * 课程安排窗口
 */

public class LessonPlanPopupWindow extends BasePopupWindow {
    private TextView lessonPlanCounterView;
    private FixedListView lessonPlansList;
    private LessonPlanAdapter planAdapter;
    private TextView okButton;

    public LessonPlanPopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected int getPopupWidth() {
        // Multiplying before dividing keeps the integer precision. A 1080 px wide screen gives
        // 1080*50/72 = 750 px.
        return Screen.getWidth(activity) * 50 / 72;
    }

    @Override
    protected int getPopupHeight() {
        // The real height is set later in showAtLocation, once the list has been measured.
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_lesson_time_plan;
    }

    @Override
    protected void initViews(View contentView) {
        lessonPlanCounterView = (TextView) contentView.findViewById(R.id.lessonPlanCounter);
        lessonPlansList = (FixedListView) contentView.findViewById(R.id.lessonPlans);
        // Kept as a field so that showAtLocation can measure the button when computing the popup
        // height.
        okButton = ((TextView) contentView.findViewById(R.id.ok));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing triggers the OnDismissListener from initPopup, which calls
                // Screen.becomeNormal.
                dismiss();
            }
        });
    }

    public void setLessonPlans(List<GoodsDetailResponse.Result.LessonPlan> lessonPlans, GoodsDetailResponse.Result.LessonsMinutesBean lessonsMinutes) {
        updateLessonPlans(lessonPlans);
    }

    /**
     * A new adapter is built on every call and is attached on the next show. For an
     * empty or null list, the counter text keeps its layout default.
     */
    public void updateLessonPlans(List<GoodsDetailResponse.Result.LessonPlan> lessonPlans) {
        planAdapter = new LessonPlanAdapter(lessonPlans);
        int counter = 0;
        if (Predictor.isNotEmpty(lessonPlans)) {
            int totalMinutes = 0;
            for (GoodsDetailResponse.Result.LessonPlan lessonPlan : lessonPlans) {
                // Each plan adds its parsed minutes to the total and one to counter, so counter
                // ends equal to the list size.
                totalMinutes += NumberFormatter.parseInt(lessonPlan.minutes);
                counter++;
            }
            StringBuilder lessonCounterBuilder = new StringBuilder();
            // Example: three plans of 45 minutes give a total of 135, producing
            // 课程安排(3课时,共2小时15分钟). A total of 120 gives 共2小时) with no minutes part.
            lessonCounterBuilder
                    .append("课程安排(")
                    .append(counter)
                    .append("课时,")
                    .append("共")
                    .append((totalMinutes / 60))
                    .append("小时")
                    .append(totalMinutes % 60 == 0?")":((totalMinutes % 60) + "分钟)"));
            lessonPlanCounterView.setText(lessonCounterBuilder.toString());
        }
    }

    @Override
    protected void initPopup() {
        super.initPopup();
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        // Every dismissal, by OK or otherwise, runs Screen.becomeNormal, which pairs with the
        // Screen.becomeDark call in showAtLocation.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Screen.becomeNormal(activity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Attaching and sizing run when the adapter changes; later shows reuse that adapter and
        // height.
        if (lessonPlansList.getAdapter() == null || lessonPlansList.getAdapter() != planAdapter) {
            lessonPlansList.setAdapter(planAdapter);

            // The height is computed from all list rows and then capped. On a 1920 px tall screen,
            // a 1200 px list is cut to 960 px.
            int listHeight = ViewUtils.calculateListHeight(lessonPlansList, lessonPlansList.getCount(), 0);
            if (listHeight > DisplayUtils.getScreenHeight(activity) / 2) {
                listHeight = DisplayUtils.getScreenHeight(activity) / 2;
            }

            ViewGroup.LayoutParams params = lessonPlansList.getLayoutParams();
            params.height = listHeight;
            lessonPlansList.setLayoutParams(params);

            // UNSPECIFIED specs let the counter and button report their natural heights, which are
            // added to the list height.
            lessonPlanCounterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            okButton.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            setHeight(listHeight + lessonPlanCounterView.getMeasuredHeight()+okButton.getMeasuredHeight());
            // update applies the new height to the popup if it is already showing.
            update();
        }

        Screen.becomeDark(activity,0.5f);
        // Caller offsets are replaced with 0, so only the gravity positions the popup against the
        // parent.
        super.showAtLocation(parent, gravity, 0, 0);
    }
}
