/*
 * Drives the invoice course picker in two steps. loadFilters fetches a child's campus, year and
 * season choices, fills any unset filter from the server defaults, hands the choices to the view
 * and then loads the courses. Each select method stores one filter and loads the courses again.
 * The chosen filters live in the static CourseFilterDefaults, so every presenter instance shares
 * them and they survive reloads until reset is called.
 */
package com.renteto.parents.x.business.invoice.ui;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCourseFilterParams;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCourseFilterResponse;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCoursesParams;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

/**
 * Loads a child's invoicing filters, then the courses the chosen campus / year / season select.
 */
public class InvoiceCoursesPresenter extends BasePresenter<InvoiceCoursesView> {
    /**
     * Null until loadFilters runs; reload and the select methods send whatever value it holds at
     * that moment.
     */
    private String studentId;

    /**
     * The chosen filters, kept while the picker is open; the screen resets them when it closes.
     */
    public static class CourseFilterDefaults {
        /**
         * Null means not chosen yet, which lets loadFilters fill it from the server default.
         */
        static String campusId;
        static String yearId;
        static String seasonId;

        public static void reset() {
            campusId = null;
            yearId = null;
            seasonId = null;
        }
    }

    public void loadFilters(String studentId) {
        this.studentId = studentId;
        getView().showDownloadProgress();
        addSubscription(InvoiceApi
                .getInvoicingConditions(new InvoiceCourseFilterParams.Builder()
                        .parentId(UserSession.getParentId())
                        .studentId(studentId)
                        .build())
                .subscribe(new ErrorHandlingCallback<InvoiceCourseFilterResponse>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        // Each failure handler calls the base callback first. It reports the
                        // message only if the screen is still attached, because the reply can
                        // arrive after the screen is gone.
                        super.onFailure(code, msg);
                        if (isAttached()) getView().showErrorMessage(msg);
                    }

                    @Override
                    public void onNetworkError(String msg) {
                        super.onNetworkError(msg);
                        if (isAttached()) getView().showErrorMessage(msg);
                    }

                    @Override
                    public void onSuccess(InvoiceCourseFilterResponse response) {
                        if (!isAttached()) return;
                        InvoiceCourseFilterResponse.Result result = response.result;
                        // A null result, or a null or empty campus list, goes to showUpdateDialog,
                        // and no course request follows.
                        if (result == null || result.campus_factors == null || result.campus_factors.isEmpty()) {
                            getView().showUpdateDialog();
                            return;
                        }
                        // Only unset filters take the server default, so a reload after the parent
                        // picked a campus keeps that pick. A missing default leaves the filter
                        // null.
                        if (CourseFilterDefaults.campusId == null && result.default_campus != null) CourseFilterDefaults.campusId = result.default_campus.id;
                        if (CourseFilterDefaults.yearId == null && result.default_year != null) CourseFilterDefaults.yearId = result.default_year.id;
                        if (CourseFilterDefaults.seasonId == null && result.default_season != null) CourseFilterDefaults.seasonId = result.default_season.id;
                        getView().showFilters(result.campus_factors, result.default_campus, result.year_factors, result.default_year,
                                result.season_factors, result.default_season);
                        // Courses are requested only after the filters are known, so the request
                        // carries the defaults filled in just above.
                        loadCourses();
                    }
                }));
    }

    public void reload() {
        loadFilters(studentId);
    }

    public void selectCampus(String campusId) {
        // Replaces one filter, keeps the other two as they are, and fetches the courses again with
        // the studentId that loadFilters stored.
        CourseFilterDefaults.campusId = campusId;
        loadCourses();
    }

    public void selectYear(String yearId) {
        CourseFilterDefaults.yearId = yearId;
        loadCourses();
    }

    public void selectSeason(String seasonId) {
        CourseFilterDefaults.seasonId = seasonId;
        loadCourses();
    }

    private void loadCourses() {
        // onRequestStart here is matched by onRequestEnd in onFinish below.
        getView().onRequestStart();
        addSubscription(InvoiceApi
                .getInvoicingGoods(new InvoiceCoursesParams.Builder()
                        .parentId(UserSession.getParentId())
                        .studentId(studentId)
                        .campusId(CourseFilterDefaults.campusId)
                        .yearId(CourseFilterDefaults.yearId)
                        .seasonId(CourseFilterDefaults.seasonId)
                        .build())
                .subscribe(new ErrorHandlingCallback<InvoiceCoursesResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttached()) getView().onRequestEnd();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        if (isAttached()) getView().showErrorMessage(msg);
                    }

                    @Override
                    public void onNetworkError(String msg) {
                        super.onNetworkError(msg);
                        if (isAttached()) getView().showErrorMessage(msg);
                    }

                    @Override
                    public void onSuccess(InvoiceCoursesResponse response) {
                        if (!isAttached()) return;
                        // A null result, a null list and an empty list all count as no courses. In
                        // each case the server's code_msg is shown instead of rows.
                        if (response.result == null || response.result.data == null || response.result.data.isEmpty()) {
                            getView().showEmptyMessage(response.code_msg);
                        } else {
                            getView().showCourses(response.result.data);
                        }
                    }
                }));
    }
}
