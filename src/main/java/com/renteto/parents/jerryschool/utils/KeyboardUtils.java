/*
 * Hides the soft keyboard when a press starts outside the EditText that holds focus, using the
 * activity and its touch event.
 */
package com.renteto.parents.jerryschool.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    private static InputMethodManager inputMethodManager = null;


    public static void hideKeyboardOnTouch(Activity activity,MotionEvent event){
        // Only ACTION_DOWN is checked, so moves and releases never close the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = activity.getCurrentFocus();
            if (isTouchOutside(v, event)) {
                InputMethodManager imm = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(v
                            .getWindowToken(), 0);
            }
        }
    }

    private static boolean isTouchOutside(View v, MotionEvent event) {
        // With no focus, or a focused view that is not an EditText, this returns false, so the
        // caller never reaches getWindowToken on a null view.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            // The bounds come from the view's position in its window plus its size. The checks are
            // strict, so with left 0 and width 100, a touch at x 0 or x 100 counts as outside.
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }
}
