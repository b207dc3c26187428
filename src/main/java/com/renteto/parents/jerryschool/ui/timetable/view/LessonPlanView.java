/*
 * Callbacks beyond CommentSuccessView for lesson plans: the plan list, or the empty or error
 * state.
 */
package com.renteto.parents.jerryschool.ui.timetable.view;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.List;
import java.util.Map;

public interface LessonPlanView extends CommentSuccessView {

    /**
     * Passes the plans both as a flat list and as groups keyed by a string.
     */
    void showLessonPlans(List<GoodsDetailResponse.Result.LessonPlan> lessonPlanList, Map<String, List<GoodsDetailResponse.Result.LessonPlan>> groups);

    void showEmptyState();

    void showError();
}
