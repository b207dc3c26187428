/*
 * View contract that receives one course detail object and exposes an opaque presenter token
 * object.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.api.result.ExtraResult2;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public interface CourseDetailView extends AccountSafetyView {
    Object getPresenterToken();
    void showCourseDetail(ExtraResult2.CourseDetail courseDetail);
}
