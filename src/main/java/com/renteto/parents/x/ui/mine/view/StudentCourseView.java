/*
 * Callbacks for a student's course list, built on UpgradeView: pages arrive with a load-more flag,
 * and there is a course image URL to show.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

//家长课程列表
public interface StudentCourseView extends UpgradeView {

    void showCourses(List<StudentCourseResponse.Result.CourseDetail> courses, boolean isLoadMore);

    void showCourseImage(String img_url);
}
