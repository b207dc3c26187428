/*
 * Stand-in for cn.aft.widget.dialog.SimpleTipDialog of the AFT library (congtaowang/AFT, not published
 * in any registry): a tip dialog with a title, a message given at show time, and a left and a right
 * button whose clicks go to a delegate.
 */
package cn.aft.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class SimpleTipDialog {

    public interface Delegate {

        void onLeftClick(DialogInterface dialog);

        void onRightClick(DialogInterface dialog);
    }

    /**
     * Left button only closes the dialog.
     */
    public abstract static class SimpleRightClickDelegate implements Delegate {

        @Override
        public void onLeftClick(DialogInterface dialog) {
            dialog.dismiss();
        }
    }

    private final Builder builder;
    private AlertDialog dialog;

    private SimpleTipDialog(Builder builder) {
        this.builder = builder;
    }

    public void show(String message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.activity)
                .setTitle(builder.title)
                .setMessage(message);
        if (builder.leftButtonText != null) {
            alert.setNegativeButton(builder.leftButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (builder.delegate != null) {
                        builder.delegate.onLeftClick(d);
                    } else {
                        d.dismiss();
                    }
                }
            });
        }
        if (builder.rightButtonText != null) {
            alert.setPositiveButton(builder.rightButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (builder.delegate != null) {
                        builder.delegate.onRightClick(d);
                    } else {
                        d.dismiss();
                    }
                }
            });
        }
        dialog = alert.create();
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutSide);
        dialog.show();
    }

    public static class Builder {

        private String title;
        private String leftButtonText;
        private String rightButtonText;
        private boolean canceledOnTouchOutSide = true;
        private Activity activity;
        private Delegate delegate;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder leftButtonText(String text) {
            this.leftButtonText = text;
            return this;
        }

        public Builder rightButtonText(String text) {
            this.rightButtonText = text;
            return this;
        }

        public Builder canceledOnTouchOutSide(boolean canceled) {
            this.canceledOnTouchOutSide = canceled;
            return this;
        }

        public Builder attach(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder delegate(Delegate delegate) {
            this.delegate = delegate;
            return this;
        }

        public SimpleTipDialog create() {
            if (activity == null) {
                throw new IllegalStateException("attach(Activity) must be called before create()");
            }
            return new SimpleTipDialog(this);
        }
    }
}
