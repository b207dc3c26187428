/*
 * View contract that receives one course comment object and exposes an opaque presenter token
 * object.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.api.result.ExtraResult2;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public interface CourseCommentView extends AccountSafetyView {
    Object getPresenterToken();
    void showCourseComment(ExtraResult2.CourseComment courseComment);
}
