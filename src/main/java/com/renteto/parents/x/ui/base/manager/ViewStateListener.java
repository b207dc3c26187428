/*
 * Told each time RootFrameLayout shows or hides a state view.
 */
package com.renteto.parents.x.ui.base.manager;

import android.view.View;

public interface ViewStateListener {

    void onShow(View view, int type);

    void onHide(View view, int type);
}
