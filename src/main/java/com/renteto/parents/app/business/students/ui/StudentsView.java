package com.renteto.parents.app.business.students.ui;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

/**
 * The children list: the loaded children and the child that became the default.
 */
public interface StudentsView extends UpgradeView {
    void showStudents(List<StudentsResponse.Student> students);

    void onDefaultStudentSet(StudentsResponse.Student student);
}
