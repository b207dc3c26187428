/*
 * Contract for a paged teacher screen: each page comes with a hasMore flag, and the page count is
 * sent separately.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

public interface TeacherPageView extends UpgradeView {
    void showTeacherPage(List<TeachersResponse.Result.Teacher> teacherList, boolean hasMore);

    void showPageCount(int count);
}
