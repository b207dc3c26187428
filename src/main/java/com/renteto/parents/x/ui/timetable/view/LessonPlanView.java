/*
 * Callbacks for a lesson plan screen: empty and error states, or the plans given both as a list
 * and grouped in a map keyed by string.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;
import java.util.Map;

public interface LessonPlanView extends BaseView {
    void showEmpty();

    void showError();

    void showLessonPlans(List<GoodsDetailResponse.Result.LessonPlan> lessonPlans, Map<String,List<GoodsDetailResponse.Result.LessonPlan>> planMap);
}
