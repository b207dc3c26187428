/*
 * Popup window that shows the NumberPanel keypad at full width along the bottom of its parent. It
 * supplies size, layout, view binding and animation to BasePopupWindow, and hands the caller's
 * listener and password display on to the bound keypad.
 */
package com.renteto.parents.x.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.widget.SixPasswordPanel;

public class NumberPopupWindow extends BasePopupWindow {

    /**
     * Filled from the popup's content view in bindViews and null until then.
     */
    @Bind(R.id.numberPanel)
    NumberPanel numberPanel;

    @Override
    protected int getPopupWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getPopupHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_number;
    }

    @Override
    protected void bindViews(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected void applyAnimationStyle() {
        super.applyAnimationStyle();
        // Applied after the superclass call so that this style replaces whatever that call set.
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Ignores the gravity argument and always anchors at the bottom, while x and y pass
        // through unchanged.
        super.showAtLocation(parent, Gravity.BOTTOM, x, y);
    }

    protected NumberPopupWindow() {
        super(null);
    }

    public NumberPopupWindow(Activity activity, NumberPanel.NumberInputListener listener) {
        super(activity);
        // numberPanel is used right after super(activity), so the superclass constructor must
        // already have bound it; otherwise this line throws NullPointerException.
        numberPanel.setPasswordOkDelegate(listener);
    }

    public void attachPasswordPanel(SixPasswordPanel passwordPanel) {
        numberPanel.setPasswordPanel(passwordPanel);
    }

    public void attachTo(SixPasswordPanel passwordPanel) {
        // Has the same effect as attachPasswordPanel.
        attachPasswordPanel(passwordPanel);
    }
}
