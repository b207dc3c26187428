/*
 * View contract for a teacher list, with a callback that delivers the teachers and callbacks for
 * showing and hiding loading and for the empty and error states.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.List;

public interface TeachersView extends CommentSuccessView{
    void showTeachers(List<TeachersResponse.Result.Teacher> teachers);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();
}
