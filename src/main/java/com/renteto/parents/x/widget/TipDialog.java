/*
 * Builds a dialog from the layout and the values collected in its Builder, and wires both buttons.
 * With no listener, each button just dismisses. With a listener, the buttons call onNegativeClick
 * and onPositiveClick, and every dismissal calls onDismiss. In that case dismissing is left to the
 * listener. The two abstract listeners give default handling for some of the callbacks.
 * showMessage changes the text of a dialog that has already been built and shows it.
 */
package com.renteto.parents.x.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * A tip dialog with a title, a message and a left (negative) and a right (positive) button, built
 * by its Builder. The listener hears both buttons and the dismissal.
 */
public class TipDialog extends Dialog {
    /**
     * Kept so that showMessage can change the message after the dialog is built.
     */
    private final TextView titleView;
    private final TextView messageView;

    private TipDialog(final Builder builder) {
        // builder.context must be set before build. Dialog needs it here, before any other builder
        // value is read.
        super(builder.context, R.style.TipDialogStyle);
        setContentView(R.layout.dialog_tip);
        titleView = (TextView) findViewById(R.id.tipDialogTitle);
        messageView = (TextView) findViewById(R.id.tipDialogMessage);
        TextView leftButton = (TextView) findViewById(R.id.tipDialogLeft);
        TextView rightButton = (TextView) findViewById(R.id.tipDialogRight);
        titleView.setText(builder.title);
        // The title row is hidden when the title is null or empty. The message has no such check.
        titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        messageView.setText(builder.message);
        leftButton.setText(builder.leftButtonText);
        rightButton.setText(builder.rightButtonText);
        // In single-button mode only the right (positive) button stays, along with its listener.
        if (builder.singleButton) {
            leftButton.setVisibility(View.GONE);
            findViewById(R.id.tipDialogDivider).setVisibility(View.GONE);
        }
        // Both flags default to true in Builder, so the dialog can be cancelled by touching
        // outside it or pressing back unless the caller turns that off.
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.cancelableByBack);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener takes over this button completely. The dialog stays open unless
                // onNegativeClick dismisses it, as AbstractAutoDismissListener does.
                if (builder.listener != null) {
                    builder.listener.onNegativeClick(TipDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the left button: with a listener, onPositiveClick decides whether
                // the dialog closes.
                if (builder.listener != null) {
                    builder.listener.onPositiveClick(TipDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        // onDismiss fires for every way the dialog closes: back, an outside touch, or a dismiss
        // call from inside a button callback. A listener that dismisses in onPositiveClick
        // therefore also receives onDismiss.
        if (builder.listener != null) {
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    builder.listener.onDismiss(dialog);
                }
            });
        }
    }

    /**
     * The title and buttons keep the values from the builder. Only the message text changes before
     * the dialog is shown.
     */
    public void showMessage(String message) {
        messageView.setText(message);
        show();
    }

    public interface DialogActionListener {
        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);

        void onDismiss(DialogInterface dialog);
    }

    /**
     * Dismisses the dialog on the left button and does nothing more on dismissal.
     */
    public abstract static class AbstractAutoDismissListener implements DialogActionListener {
        /**
         * Closes the dialog on the left button. Subclasses still have to implement
         * onPositiveClick.
         */
        @Override
        public void onNegativeClick(DialogInterface dialog) {
            dialog.dismiss();
        }

        /**
         * Empty on purpose, so subclasses need not react to dismissal.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    }

    /**
     * Does nothing on dismissal.
     */
    public abstract static class AbstractEmptyDismissListener implements DialogActionListener {
        /**
         * Leaves both button callbacks to the subclass. Because the listener replaces the default
         * dismiss, a subclass must dismiss the dialog itself.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String leftButtonText;
        private String rightButtonText;
        private boolean singleButton;
        /**
         * Cancelling by an outside touch and by back is on unless the caller turns it off.
         */
        private boolean canceledOnTouchOutside = true;
        private boolean cancelableByBack = true;
        /**
         * When null, both buttons simply dismiss and no dismiss listener is registered.
         */
        private DialogActionListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setLeftButtonText(String text) {
            this.leftButtonText = text;
            return this;
        }

        public Builder setRightButtonText(String text) {
            this.rightButtonText = text;
            return this;
        }

        public Builder setSingleButton(boolean singleButton) {
            this.singleButton = singleButton;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        public Builder setCancelableByBack(boolean cancelable) {
            this.cancelableByBack = cancelable;
            return this;
        }

        public Builder setListener(DialogActionListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values. Dialogs built from the
         * same builder share its listener.
         */
        public TipDialog build() {
            return new TipDialog(this);
        }
    }
}
