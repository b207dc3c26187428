/*
 * View contract for adding a student: BaseView plus a callback for a successful add.
 */
package com.renteto.parents.app.business.students.ui;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface AddStudentView extends BaseView {

    void onAddSuccess();
}
