/*
 * Maps the generic StudentsView callbacks onto this screen's own method names through default
 * methods, so an implementer writes only showChildren, showEmptyView and showErrorView.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.StudentsResponse;

import java.util.List;

/**
 * The children's courses screen under the names it implements; StudentsPresenter's callbacks lead
 * to them.
 */
public interface ChildrenCoursesView extends StudentsView {
    void showChildren(List<StudentsResponse.Student> students);

    void showEmptyView();

    void showErrorView();

    @Override
    default void showStudents(List<StudentsResponse.Student> students) {
        showChildren(students);
    }

    @Override
    default void showEmpty() {
        showEmptyView();
    }

    @Override
    default void showError() {
        showErrorView();
    }

    /**
     * A failed load and a general error both end on the same error view.
     */
    @Override
    default void showLoadError() {
        showErrorView();
    }
}
