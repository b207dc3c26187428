/*
 * Content view contract that exposes the screen's login target and accepts messages to show.
 */
package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.base.upgrade.ContentView;

public interface LoginView extends ContentView {
    LoginActivity.Target getTarget();

    void showMessage(String message);
}
