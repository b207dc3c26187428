/*
 * Callbacks through which InvoiceCoursesPresenter fills the course picker: filter choices, course
 * rows, request progress and messages.
 */
package com.renteto.parents.x.business.invoice.ui;

import com.renteto.parents.x.business.invoice.ui.api.InvoiceCourseFilterResponse;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * The course picker: campus / year / season filters and the courses they select.
 */
public interface InvoiceCoursesView extends BaseView {

    /**
     * Each factor list comes with the server's default for it, and any of these defaults may be
     * null.
     */
    void showFilters(List<InvoiceCourseFilterResponse.Result.CampusFactor> campuses, InvoiceCourseFilterResponse.Result.CampusFactor campusFactor,
                     List<InvoiceCourseFilterResponse.Result.YearFactor> years, InvoiceCourseFilterResponse.Result.YearFactor yearFactor,
                     List<InvoiceCourseFilterResponse.Result.SeasonFactor> seasons, InvoiceCourseFilterResponse.Result.SeasonFactor seasonFactor);

    void showCourses(List<InvoiceCoursesResponse.Result.InvoiceCourse> courses);

    /**
     * Called when a course request starts; onRequestEnd follows from the request's finish
     * callback.
     */
    void onRequestStart();

    void onRequestEnd();

    /** No filters: nothing can be invoiced. */
    void showUpdateDialog();

    /**
     * Receives the response's code_msg when a course request returns no courses.
     */
    void showEmptyMessage(String message);

    /** Loading. */
    void showDownloadProgress();

    void showErrorMessage(String message);
}
