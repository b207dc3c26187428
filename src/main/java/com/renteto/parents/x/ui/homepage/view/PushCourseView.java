/*
 * Contract for a pushed-course list: courses arrive with a hasMore flag, a tab index can be
 * selected, and separate callbacks cover loading, empty and error states.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface PushCourseView extends BaseView {
    void showPushCourses(List<GetMessageListResponse.Result.PushCourse> pushCourses, boolean hasMore);

    void showTabIndex(int tabIndex);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showLoadError();
}
