/*
 * Paged view contract for choosing students, which receives either a single student or a whole
 * list.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.PagedBaseView;

import java.util.List;

public interface StudentSelectView extends PagedBaseView {
    void showStudent(StudentsResponse.Student students);

    void showStudents(List<StudentsResponse.Student> students);
}
