/*
 * Supplies BasePopupWindow's hooks: the layout, a full-width and content-high size, and bindViews.
 * bindViews finds the six-box panel and the keypad and links the keypad to the panel. The
 * constructor then gives the keypad the input listener and wires the forgot-password link.
 * showAtLocation clears any earlier entry and puts the popup at the bottom of the screen.
 */
package com.renteto.parents.jerryschool.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.widget.NumberPanel;

/**
 * Asks for the six-digit pay password: the password boxes, a "forgot password" link and the
 * keypad, at the bottom of the screen. The listener hears the password once six digits are in.
 */
public class PasswordBoxPopupWindow extends BasePopupWindow {
    private SixPasswordPanel sixPasswordPanel;
    private NumberPanel numberPanel;

    public PasswordBoxPopupWindow(Activity activity, final OnForgetPasswordListener forgetPasswordListener,
                                  NumberPanel.NumberInputListener numberInputListener) {
        super(activity);
        // numberPanel is assigned only in bindViews, so this line needs the base constructor to
        // have run bindViews already.
        numberPanel.setPasswordOkDelegate(numberInputListener);
        getContentView().findViewById(R.id.forgetPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first and only then is the listener told; with a null listener
                // the tap just closes it.
                dismiss();
                if (forgetPasswordListener != null) {
                    forgetPasswordListener.onForgetPassword();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_password_box;
    }

    @Override
    protected int getPopupWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getPopupHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void bindViews(View contentView) {
        sixPasswordPanel = (SixPasswordPanel) contentView.findViewById(R.id.sixPasswordPanel);
        numberPanel = (NumberPanel) contentView.findViewById(R.id.numberPanel);
        numberPanel.setPasswordPanel(sixPasswordPanel);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Clears earlier digits so each showing starts empty; whatever gravity the caller passes,
        // BOTTOM is used.
        numberPanel.clearPassword();
        super.showAtLocation(parent, Gravity.BOTTOM, x, y);
    }

    public interface OnForgetPasswordListener {
        void onForgetPassword();
    }
}
