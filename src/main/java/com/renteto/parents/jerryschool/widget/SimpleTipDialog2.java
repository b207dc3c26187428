/*
 * Builds a confirm/cancel tip dialog whose buttons report to a TipCallback instead of closing the
 * dialog themselves. The constructor inflates the layout, sizes the window to three quarters of
 * the screen width, wires both buttons and forwards dismissal to the callback. Builder.create
 * builds the dialog through a constructor and then overwrites its texts, button layout, gravity
 * and cancel behaviour. The nested callbacks supply ready-made handlers, most of which dismiss the
 * dialog on a button press.
 */
package com.renteto.parents.jerryschool.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.aft.framework.listener.OnOnceClickListener;
import cn.aft.tools.Screen;

import com.renteto.parents.jerryschool.R;

public class SimpleTipDialog2 extends Dialog {

    private boolean backKeyEnabled = true;
    private TipCallback callback;
    /**
     * The left button calls onCancel and the right button calls onConfirm, and other ids do
     * nothing. The dialog stays open unless the callback dismisses it.
     */
    private OnOnceClickListener buttonListener = new OnOnceClickListener() {
        @Override
        public void onOnceClick(View v) {
            switch (v.getId()) {
                case R.id.left:
                    callback.onCancel(SimpleTipDialog2.this);
                    break;
                case R.id.right:
                    callback.onConfirm(SimpleTipDialog2.this);
                    break;
            }
        }
    };

    /*
     * 创建一个通用的提示框;
     *
     * @param context  上下文;
     * @param callback 回调;
     */
    public SimpleTipDialog2(Context context, int themeResId, TipCallback callback) {
        super(context, themeResId);
        // A null callback is replaced by DefaultCallback, so the button listener never calls
        // through null and both buttons still close the dialog.
        this.callback = callback != null ? callback : new DefaultCallback();
        setContentView(R.layout.dialog_simple_tip);
        //设置宽度
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Integer math truncates. For example, a screen 1081 px wide gives 1081 * 3 / 4 = 810 px.
        attrs.width = Screen.getWidth(context) * 3 / 4;
        getWindow().setAttributes(attrs);
        //监听事件
        findViewById(R.id.left).setOnClickListener(buttonListener);
        findViewById(R.id.right).setOnClickListener(buttonListener);
        // TipCallback extends OnDismissListener, so every dismissal, however it is triggered,
        // reaches callback.onDismiss.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (SimpleTipDialog2.this.callback != null) {
                    SimpleTipDialog2.this.callback.onDismiss(dialog);
                }
            }
        });
    }

    public SimpleTipDialog2(Context context, TipCallback callback) {
        // Uses the SimpleTipDialog style as the theme.
        this(context, R.style.SimpleTipDialog, callback);
    }

    /*
     * 设置是否相应back键;
     */
    public void setBackKeyEnabled(boolean enabled) {
        this.backKeyEnabled = enabled;
    }

    /*
     * 重写dialog的key down监听;
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows only the back key, and only while it is disabled. Every other key, and back
        // when it is enabled, goes to Dialog's normal handling.
        if (!backKeyEnabled && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 基础提示框的callback
     */
    public interface TipCallback extends OnDismissListener {

        /**
         * Called by the left button. The implementation must dismiss the dialog itself if it
         * should close.
         */
        void onCancel(DialogInterface dialog);

        /**
         * Called by the right button. As with onCancel, closing the dialog is up to the
         * implementation.
         */
        void onConfirm(DialogInterface dialog);

    }

    /**
     * Holds display options with defaults until create. The context must be set before create
     * because both constructors need it. While themeResId is -1, create uses the two-argument
     * constructor and its SimpleTipDialog style.
     */
    public static final class Builder {

        private Context context;
        private int themeResId = -1;
        private String title = "提示";
        private String message = "提示内容";
        private String cancelText = "取消";
        private String confirmText = "确定";
        /**
         * By default each button dismisses the dialog.
         */
        private TipCallback callback = new DefaultCallback();
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean singleButton = false;
        /**
         * -1 means create leaves the message view's auto-link mask unchanged.
         */
        private int autoLinkMask = -1;
        private int gravity = Gravity.CENTER;

        public Builder setContext(@NonNull Context context) {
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

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /**
         * A null value is passed on to the constructor, which swaps in DefaultCallback.
         */
        public Builder setCallback(TipCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * This one flag drives both the back-key switch and Dialog.setCancelable in create.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setSingleButton(boolean singleButton) {
            this.singleButton = singleButton;
            return this;
        }

        /**
         * The constructor has already set the content view, so the findViewById calls below find
         * the layout's views.
         */
        public SimpleTipDialog2 create() {
            SimpleTipDialog2 dialog;
            if (themeResId != -1) {
                dialog = new SimpleTipDialog2(context, themeResId, callback);
            } else {
                dialog = new SimpleTipDialog2(context, callback);
            }
            TextView left = (TextView) dialog.findViewById(R.id.left);
            TextView right = (TextView) dialog.findViewById(R.id.right);
            TextView TipMsg = (TextView) dialog.findViewById(R.id.tipMsg);
            // In single-button mode the left button and divider are hidden, cancelText is never
            // shown, and the right button takes the bottom-corner background.
            if (singleButton) {
                left.setVisibility(View.GONE);
                dialog.findViewById(R.id.divider)
                        .setVisibility(View.GONE);
                right.setBackgroundResource(R.drawable.bottom_corner_bkg);
            } else {
                left.setText(cancelText);
            }
            TipMsg.setGravity(gravity);
            right.setText(confirmText);
            ((TextView) dialog.findViewById(R.id.title)).setText(title);
            TipMsg.setText(message);
            if (autoLinkMask != -1) {
                TipMsg.setAutoLinkMask(autoLinkMask);
            }
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Disabling the back key here makes onKeyDown consume it before Dialog's own cancel
            // handling can see it.
            dialog.setBackKeyEnabled(cancelable);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }

    ////////////////////////////TipCallbacks
    /*
     * 基础提示框的空实现
     */
    public abstract static class NoOpCallback implements TipCallback {

        /**
         * Only onDismiss is given, as an empty body; subclasses must still supply onCancel and
         * onConfirm.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {

        }

    }

    /*
     * 基础提示框的默认实现
     */
    public static class DefaultCallback implements TipCallback {

        /**
         * Either button dismisses the dialog, which then reaches the empty onDismiss below through
         * the dismiss listener.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public void onConfirm(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {

        }

    }

    /*
     * 提示框点击事件的统一处理
     */
    public static class DismissCallback implements TipCallback {

        /**
         * Behaves the same as DefaultCallback: an empty onDismiss, and both buttons dismiss.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {

        }

        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public void onConfirm(DialogInterface dialog) {
            dialog.dismiss();
        }
    }

    /*
     * 基础提示框消失或取消事件的处理
     */
    public static abstract class DismissOnlyCallback implements TipCallback {

        @Override
        public void onDismiss(DialogInterface dialog) {

        }

        /**
         * Only cancel dismisses here; subclasses supply onConfirm.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }

    }

}
