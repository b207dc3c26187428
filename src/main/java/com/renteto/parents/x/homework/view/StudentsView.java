/*
 * Gets one call with the whole list of students; extending BaseView gives presenters its messages
 * and indicators too.
 */
package com.renteto.parents.x.homework.view;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Shows the signed-in parent's children.
 */
public interface StudentsView extends BaseView {

    void showStudents(List<StudentsResponse.Student> students);
}
