/*
 * Callbacks for school search: the schools to list and a notice that a student's school was saved,
 * on top of UpgradeView.
 */
package com.renteto.parents.app.business.students.ui;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

public interface SearchSchoolView extends UpgradeView {
    void showSchools(List<ChildSchoolsResponse.Result.School> schools);
    void onSchoolUpdated();
}
