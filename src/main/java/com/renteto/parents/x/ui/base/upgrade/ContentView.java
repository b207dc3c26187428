package com.renteto.parents.x.ui.base.upgrade;

/**
 * A screen that sends an SMS code: showNoUpdate starts its resend countdown.
 */
public interface ContentView extends BaseView {

    void showNoUpdate();

    default void startCountDown() {
        showNoUpdate();
    }

    default void startCountdown() {
        showNoUpdate();
    }
}
