/*
 * Base view contract that also exposes the LoginActivity target the screen works for.
 */
package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface TargetView extends BaseView {
    LoginActivity.Target getTarget();
}
