/*
 * Paged view contract that receives student course details in loadMore-flagged batches and reports
 * course errors as text.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.PagedBaseView;

import java.util.List;

public interface StudentCourseView extends PagedBaseView {
    void showStudentCourses(List<StudentCourseResponse.Result.CourseDetail> courseDetails, boolean loadMore);

    void showCourseError(String msg);

    /**
     * This is an alias that passes its arguments to showStudentCourses unchanged.
     */
    default void showCourses(List<StudentCourseResponse.Result.CourseDetail> courseDetails, boolean loadMore) {
        showStudentCourses(courseDetails, loadMore);
    }

    /**
     * This routes every PagedBaseView message to showCourseError, so implementers handle messages
     * in that one method unless they override this.
     */
    @Override
    default void handleMessage(String message) {
        showCourseError(message);
    }
}
