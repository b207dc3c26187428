package com.renteto.parents.app.business.students.ui;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

/**
 * Told when the server has accepted the change.
 */
public interface EditNameView extends BaseView {
    void onNameUpdated();
}
