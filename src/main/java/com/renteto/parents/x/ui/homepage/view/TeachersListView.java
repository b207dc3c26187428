/*
 * Contract for a teacher list screen: the presenter either delivers teachers or switches it to
 * loading, empty or error states.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface TeachersListView extends BaseView {
    void showTeacherList(List<TeachersResponse.Result.Teacher> teachers);

    void showEmpty();

    void showLoading();

    void hideLoading();

    void showLoadError();
}
