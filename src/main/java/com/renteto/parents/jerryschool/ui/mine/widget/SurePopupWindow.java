/*
 * Shows a confirmation popup, three quarters of the screen wide, with a title, a message, an OK
 * button and a Cancel button that can be hidden. Views are injected in bindViews. The constructor
 * texts are written into them on the first showAtLocation only, which also dims the activity; the
 * dismiss listener restores it. Either button notifies its listener when one applies and then
 * always dismisses.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aft.tools.Predictor;
import cn.aft.tools.Screen;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.BasePopupWindow;

public class SurePopupWindow extends BasePopupWindow {
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.ok)
    TextView ok;
    @Bind(R.id.sureTitle)
    TextView sureTitle;
    @Bind(R.id.tipMessage)
    TextView tipMessage;
    @Bind(R.id.divider)
    View divider;
    /**
     * Set to false after the first showAtLocation so the texts and visibility are applied only
     * once.
     */
    private boolean firstShow = true;
    private String title;
    private String message;
    private String okText;
    private String cancelText;
    private SurePopupWindow.OnOkListener okListener;
    private SurePopupWindow.OnCancelListener cancelListener;
    /**
     * Starts true; only the first constructor can turn it off.
     */
    private boolean showCancel = true;

    /**
     * With this constructor cancelText stays null, so a visible Cancel button keeps its layout
     * text.
     */
    public SurePopupWindow(Activity activity, String title, String message, String okText, SurePopupWindow.OnOkListener okListener, boolean showCancel) {
        super(activity);
        this.title = title;
        this.message = message;
        this.okText = okText;
        this.okListener = okListener;
        this.showCancel = showCancel;
    }

    /**
     * With this constructor showCancel keeps its default of true, so both buttons are visible.
     */
    public SurePopupWindow(Activity activity, String title, String message, String okText, String cancelText, SurePopupWindow.OnOkListener okListener) {
        super(activity);
        this.title = title;
        this.message = message;
        this.okText = okText;
        this.cancelText = cancelText;
        this.okListener = okListener;
    }

    @Override
    protected int getPopupWidth() {
        // For example, a 1080 px wide screen gives 1080 * 3 / 4 = 810 px.
        return Screen.getWidth(this.activity) * 3 / 4;
    }

    @Override
    protected int getPopupHeight() {
        return -2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_edit_realname_sure;
    }

    @Override
    protected void bindViews(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        this.setAnimationStyle(R.style.WindowPopupAnimationStyle);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Screen.becomeNormal(SurePopupWindow.this.activity);
            }
        });
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // The cancel listener runs only while Cancel is meant to be shown, and the popup
                // closes either way.
                if (this.cancelListener != null && this.showCancel) {
                    this.cancelListener.onCancel();
                }

                this.dismiss();
                break;
            case R.id.ok:
                // With no listener the OK tap still closes the popup.
                if (this.okListener != null) {
                    this.okListener.onOk();
                }

                this.dismiss();
        }

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Texts and button visibility are applied only on the first show
        if (this.firstShow) {
            // An empty or missing text leaves the layout's own text in place; the same holds for
            // the message and button texts below.
            if (Predictor.isNotEmpty(this.title)) {
                this.sureTitle.setText(this.title);
            }

            if (Predictor.isNotEmpty(this.message)) {
                this.tipMessage.setText(this.message);
            }

            if (Predictor.isNotEmpty(this.okText)) {
                this.ok.setText(this.okText);
            }

            // OK is selected only when it is the sole button, which lets its selected state drive
            // a different look in that case.
            this.ok.setSelected(false);
            if (this.showCancel) {
                if (Predictor.isNotEmpty(this.cancelText)) {
                    this.cancel.setText(this.cancelText);
                }
            } else {
                this.ok.setSelected(true);
                // Hiding the divider together with Cancel leaves OK as the only control in the
                // button row.
                this.divider.setVisibility(View.GONE);
                this.cancel.setVisibility(View.GONE);
            }

            this.firstShow = false;
        }

        // Dimming runs on every show, not only the first, to match the restore on every dismiss.
        Screen.becomeDark(this.activity, 0.5F);
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnOkListener {
        void onOk();
    }
}
