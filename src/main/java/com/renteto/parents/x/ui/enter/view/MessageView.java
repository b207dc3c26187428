/*
 * Content view contract whose only addition is accepting a message string.
 */
package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.ui.base.upgrade.ContentView;

public interface MessageView extends ContentView {
    void showMessage(String message);
}
