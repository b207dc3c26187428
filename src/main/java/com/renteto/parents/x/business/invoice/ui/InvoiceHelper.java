/*
 * Static helpers shared by the invoice screens: a two-button confirmation dialog, an email format
 * check and the app version lookup.
 */
package com.renteto.parents.x.business.invoice.ui;

import android.content.Context;
import android.text.TextUtils;

import com.renteto.parents.jerryschool.utils.ResourceUtils;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.business.invoice.R;
import com.renteto.parents.x.widget.TipDialog;

import java.util.regex.Pattern;

class InvoiceHelper {
    /**
     * Title and button labels come from string resources. The message is passed to showMessage
     * when the dialog is displayed, not to the builder.
     */
    public static void showConfirmDialog(Context context, TipDialog.DialogActionListener listener, String messageContent) {
        new TipDialog.Builder()
                .setContext(context)
                .setLeftButtonText(ResourceUtils.getString(context, R.string.dialog_title_cancle))
                .setRightButtonText(ResourceUtils.getString(context, R.string.dialog_button_ok))
                .setTitle(ResourceUtils.getString(context, R.string.dialog_title_tips))
                .setListener(listener)
                .build()
                .showMessage(messageContent);
    }


    public static boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        } else {
            String pattern = "^(\\w)+(\\.\\w+)*@(\\w)+((\\.\\w{2,3}){1,3})$";
            return Pattern.compile(pattern).matcher(email).matches();
        }
    }

    /**
     * Reads the version name from UserSession.
     */
    public static String getAppVersion() {
        return UserSession.getVersionName();
    }

}
