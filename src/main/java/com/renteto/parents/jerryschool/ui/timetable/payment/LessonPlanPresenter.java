/*
 * Fetches a goods item's details and keeps only the lesson plans that start more than two hours
 * from now. It hands those plans to a LessonPlanView grouped by date, and it can book an audition
 * for one chosen plan. On success, loadGoodsDetail runs groupUpcomingPlans, which rebuilds both
 * collections, and then stores the result in goodsResult. addAudition reads the campus, address
 * and name from goodsResult, so it does nothing until a details load has succeeded.
 */
package com.renteto.parents.jerryschool.ui.timetable.payment;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.AuditionParams;
import com.renteto.parents.api.params.GoodsDetailParams;
import com.renteto.parents.api.response.AuditionResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.LessonPlanView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonPlanPresenter extends UpgradePresenter<LessonPlanView> {
    //按天分组的数据
    private Map<String, List<GoodsDetailResponse.Result.LessonPlan>> plansByDate = new HashMap<>();
    //每个日期的第一节课
    private List<GoodsDetailResponse.Result.LessonPlan> upcomingPlans = new ArrayList<>();

    /**
     * 获取课程详情
     */
    public void loadGoodsDetail(String goodsId) {
        getView().showToast(R.string.toast_loading);
        addSubscription(ApiClient2.request(new GoodsDetailParams.Builder()
                .parentId(UserSession.getParentId())
                .goodsId(goodsId)
                .build()).subscribe(new ErrorCallback<GoodsDetailResponse>() {
            @Override
            public void onSuccess(GoodsDetailResponse response) {
                // Grouping runs first because the empty check below reads upcomingPlans.
                groupUpcomingPlans(response.result.lessons);
                goodsResult = response.result;
                if (upcomingPlans.size() == 0)
                    getView().showEmptyState();
                else getView().showLessonPlans(upcomingPlans, plansByDate);
            }


            @Override
            public void onError(String s) {
                super.onError(s);
                getView().showEmptyState();
            }

            @Override
            public void onNetworkError() {
                super.onNetworkError();
                getView().showEmptyState();
            }
        }));
    }

    /***
     * 只保留两小时之后有课的日期信息
     */
    private void groupUpcomingPlans(List<GoodsDetailResponse.Result.LessonPlan> plans) {
        // Fresh collections are made on each call, so a reload never mixes in plans from the
        // previous response.
        plansByDate = new HashMap<>();
        upcomingPlans = new ArrayList<>();
        long todayIgnoreHours = Calendar.getInstance().getTime().getTime() / 1000;
        // Both bounds are epoch seconds, and the cutoff is now plus 2 * 3600 = 7200 seconds.
        long todayAfter48Hours = todayIgnoreHours + 2 * 3600;
        // The pattern is set to "yyyy-MM-dd HH:mm" so that open_date and the start time can be
        // parsed together as one string.
        DateFormat df = DateFormat.getDateInstance();
        ((SimpleDateFormat) df).applyPattern("yyyy-MM-dd HH:mm");

        for (GoodsDetailResponse.Result.LessonPlan plan : plans) {
            try {
                long classTimeStart;
                // class_time is split on "-" and its first part is taken as the start, so
                // "09:00-10:30" gives "09:00".
                String startTime = plan.class_time.split("-")[0];
                try {
                    classTimeStart = df.parse(plan.open_date + " " + startTime).getTime() / 1000;
                } catch (ParseException e) {
                    // An unparsable date or time gives 0, which is never past the cutoff, so that
                    // plan is skipped.
                    classTimeStart = 0;
                    e.printStackTrace();
                }
                if (todayAfter48Hours < classTimeStart) {
                    // The first kept plan of each date opens that date's group and also goes into
                    // upcomingPlans. upcomingPlans therefore holds one plan per date, in the order
                    // the response lists them.
                    if (!plansByDate.containsKey(plan.open_date)) {
                        List<GoodsDetailResponse.Result.LessonPlan> plansOfDay = new ArrayList<>();
                        plansByDate.put(plan.open_date, plansOfDay);
                        upcomingPlans.add(plan);
                    }
                    plansByDate.get(plan.open_date).add(plan);
                }
            } catch (Exception e) {
                // Any other failure, such as a null class_time, skips only that plan and the loop
                // goes on.
                e.printStackTrace();
            }
        }
    }

    private GoodsDetailResponse.Result goodsResult;

    //添加试听课
    public void addAudition(String goodsId, GoodsDetailResponse.Result.LessonPlan lessonPlan) {
        // A missing details result or a missing plan ends the call without a request or a message.
        if (goodsResult == null || lessonPlan == null) return;
        getView().showToast(R.string.toast_add_audition_updating);


        addSubscription(ApiClient2.request(new AuditionParams.Builder()
                .campusId(goodsResult.campus_id)
                .goodsId(goodsId)
                .address(goodsResult.address)
                .auditionDate(lessonPlan.open_date)
                .auditionTime(lessonPlan.class_time)
                .className(goodsResult.name)
                .parentId(UserSession.getParentId())
                .phone(UserSession.getPhone())
                .weekday(lessonPlan.week)
                .build()).subscribe(new ErrorCallback<AuditionResponse>() {
            @Override
            public void onSuccess(AuditionResponse response) {
                getView().showError();
            }
        }));
    }
}
