/*
 * Shows and hides one shared progress dialog across activities. Each show overload takes a lock on
 * the class and follows the same steps. A dialog already showing for the same activity is left as
 * it is, and one showing for another activity is dismissed. A new ProgressDialog is then built
 * with the optional message and shown. dismiss hides the current dialog but keeps the reference.
 * ProgressDialog inflates the progress layout and makes its message view visible when a message is
 * set.
 */
package com.renteto.parents.jerryschool.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;

/**
 * Show a progress dialog on any activity.
 */
public class ProgressDialogs {
    /**
     * The one dialog these methods manage; each show that does not return early replaces it.
     */
    private static ProgressDialog dialog = null;

    /**
     * Show a progress dialog on the activity.
     *
     * @param activity the activity context.
     */
    public static void show(Activity activity) {
        synchronized (ProgressDialogs.class) {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    // For the same activity, the visible dialog is kept and its message is not
                    // changed.
                    if (dialog.getOwnerActivity() != activity) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        return;
                    }
                }
                // A dialog that is no longer showing is dropped before the new one is made.
                dialog = null;
            }

            dialog = new ProgressDialog(activity);
            // Unlike the message overloads, this one leaves cancel-on-touch-outside at the
            // dialog's default.
            dialog.show();
        }
    }

    /**
     * Show a progress dialog with a message.
     *
     * @param activity the activity context.
     * @param message  progress message.
     */
    public static void show(Activity activity, String message) {
        synchronized (ProgressDialogs.class) {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    if (dialog.getOwnerActivity() != activity) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        return;
                    }
                }

                dialog = null;
            }

            dialog = new ProgressDialog(activity, message);
            // Touches outside the dialog do not cancel it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Show a progress dialog with a message from string resource.
     *
     * @param activity   the activity context.
     * @param messageRes the progress message string resource.
     */
    public static void show(Activity activity, int messageRes) {
        synchronized (ProgressDialogs.class) {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    if (dialog.getOwnerActivity() != activity) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        return;
                    }
                }

                dialog = null;
            }

            dialog = new ProgressDialog(activity, messageRes);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Dismiss the progress dialog.
     */
    public static void dismiss() {
        synchronized (ProgressDialogs.class) {
            // Does nothing when there is no dialog or it is already hidden; the reference stays,
            // and the next show replaces it.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * A progress dialog that showed on the activity.
     */
    public static class ProgressDialog extends Dialog {

        private TextView messageView;

        @SuppressLint("InflateParams")
        public ProgressDialog(Activity activity) {
            super(activity, R.style.ProgressDialogStyle);

            // Inflated with no parent, so the wrap-content layout params are passed explicitly to
            // setContentView.
            View panel = LayoutInflater.from(activity).inflate(R.layout.dialog_progressing, null);
            messageView = (TextView) panel.findViewById(R.id.progressMessage);
            setContentView(panel, new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public ProgressDialog(Activity activity, String message) {
            // Runs the base constructor first so that messageView exists before the message is
            // set.
            this(activity);

            setMessage(message);
        }

        public ProgressDialog(Activity activity, int message) {
            this(activity);

            setMessage(message);
        }

        public void setMessage(String message) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        public void setMessage(int message) {
            // An unknown resource id makes setText throw Resources.NotFoundException; the message
            // view is then hidden and the dialog shows no message.
            try {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            } catch (Resources.NotFoundException ignore) {
                messageView.setVisibility(View.GONE);
            }
        }
    }
}
