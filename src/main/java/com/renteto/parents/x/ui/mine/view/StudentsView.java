/*
 * Callbacks for a student list screen: the students to show, or an empty or error state.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface StudentsView extends BaseView {
    void showStudents(List<StudentsResponse.Student> students);

    void showEmpty();

    void showError();
}
