/*
 * Loads a course's detail, keeps only lesson plans that start more than two hours from now, and
 * groups them by open date. The view gets the first plan of each date plus the date-to-plans map.
 * addAudition then submits a trial-class request for the chosen plan, using the stored detail. It
 * does nothing until a load has succeeded. Both grouping collections are fields kept between
 * calls.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.AuditionParams;
import com.renteto.parents.api.params.GoodsDetailParams;
import com.renteto.parents.api.response.AuditionResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.LessonPlanView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuditionPresenter extends BasePresenter<LessonPlanView> {

    /**
     * Set only when a detail load succeeds; while it is null, addAudition returns at once.
     */
    private GoodsDetailResponse.Result goodsDetail;
    /**
     * Open date string mapped to the kept plans for that date, in input order.
     */
    private Map<String,List<GoodsDetailResponse.Result.LessonPlan>> lessonPlansByDate=new HashMap<>();
    /**
     * The first kept plan of each date, in the order the dates first appear.
     */
    private List<GoodsDetailResponse.Result.LessonPlan> firstPlansByDate=new ArrayList<>();

    public void loadGoodsDetail(String goodsId){
        getView().showToast(R.string.toast_loading);
        GoodsDetailParams paramsGoodsDetail = new GoodsDetailParams.Builder()
                .parentId(UserSession.getParentId())
                .goodsId(goodsId)
                .build();
        this.addSubscription(ParentApi2.queryGoodsDetail(paramsGoodsDetail).subscribe(new ErrorHandlingCallback<GoodsDetailResponse>() {
            @Override
            public void onSuccess(GoodsDetailResponse goodsDetailResponse) {
                // Grouping runs before the detail is stored, so an exception thrown here leaves
                // goodsDetail unchanged.
                groupLessonPlans(goodsDetailResponse.result.lessons);
                goodsDetail = goodsDetailResponse.result;
                // No plan passed the time cutoff, so the empty state is shown.
                if (firstPlansByDate.size()==0) {
                    getView().showEmpty();
                } else {
                    getView().showLessonPlans(firstPlansByDate,lessonPlansByDate);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                getView().showEmpty();
            }

            @Override
            public void onException() {
                super.onException();
                getView().showEmpty();
            }
        }));
    }

    /**
     * Filters lessons by start time against a cutoff of now plus two hours and groups the ones
     * that remain by open_date.
     */
    private void groupLessonPlans(List<GoodsDetailResponse.Result.LessonPlan> lessons) {
        Date currentTime = Calendar.getInstance().getTime();
        // 提前两个小时
        long currentTimeStamp = currentTime.getTime() / 1000 + 3600 * 2;
        // Parses "yyyy-MM-dd HH:mm" in the default time zone.
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        format.applyPattern("yyyy-MM-dd HH:mm");
        for (GoodsDetailResponse.Result.LessonPlan lesson : lessons) {
            try {
                // class_time is split on "-" and the first part is the start, so "09:00-10:30"
                // gives open_date plus " 09:00".
                String startClassTime = lesson.open_date + " " + lesson.class_time.split("-")[0];
                long startTimeStamp = 0;
                try {
                    // A parse failure leaves the start at 0, which is below any cutoff, so that
                    // lesson is dropped.
                    startTimeStamp = format.parse(startClassTime).getTime() / 1000;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (currentTimeStamp < startTimeStamp) {
                    // The first lesson seen for a date creates that date's list and is recorded as
                    // the date's first plan; it is then added to the list below as well.
                    if (!lessonPlansByDate.containsKey(lesson.open_date)){
                        ArrayList<GoodsDetailResponse.Result.LessonPlan> lessonPlanList = new ArrayList<>();
                        lessonPlansByDate.put(lesson.open_date, lessonPlanList);
                        firstPlansByDate.add(lesson);
                    }
                    List<GoodsDetailResponse.Result.LessonPlan> plans = lessonPlansByDate.get(lesson.open_date);
                    plans.add(lesson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void addAudition(String id,GoodsDetailResponse.Result.LessonPlan selectedPlan){
        // Needs both a loaded goods detail and a selected plan.
        if (goodsDetail == null ||
                selectedPlan == null)
            return;
        getView().showToast(R.string.toast_add_audition_updating);
        // The goods id comes from the argument; campus, address and name come from goodsDetail;
        // date, time and weekday come from the plan; parent id and phone come from UserSession.
        addSubscription(ParentApi2.submitAudition(new AuditionParams.Builder()
                .campusId(goodsDetail.campus_id)
                .goodsId(id)
                .address(goodsDetail.address)
                .auditionDate(selectedPlan.open_date)
                .auditionTime(selectedPlan.class_time)
                .className(goodsDetail.name)
                .parentId(UserSession.getParentId())
                .phone(UserSession.getPhone())
                .weekday(selectedPlan.week)
                .build())
                .subscribe(new ErrorHandlingCallback<AuditionResponse>() {
                    @Override
                    public void onSuccess(AuditionResponse auditionResponse) {
                        // 试听
                        getView().showError();
                    }
                }));
    }
}
