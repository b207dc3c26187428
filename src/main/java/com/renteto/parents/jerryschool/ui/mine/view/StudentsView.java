/*
 * View contract that receives the student list, with paired calls to show and hide a reload state.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.List;

public interface StudentsView extends CommentSuccessView {
    void showStudents(List<StudentsResponse.Student> students);

    void showReload();

    void hideReload();
}
