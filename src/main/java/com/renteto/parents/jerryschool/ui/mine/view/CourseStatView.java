/*
 * View contract that receives course statistics as one object and exposes an opaque presenter
 * token.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.api.result.ExtraResult2;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public interface CourseStatView extends AccountSafetyView {
    Object getPresenterToken();
    void showCourseStat(ExtraResult2.CourseStat courseStat);
}
