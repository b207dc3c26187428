/*
 * A popup offering take photo, pick from album or cancel, which reports the choice to a
 * PhotoSourceListener. It spans the full width and wraps its content height. showAtLocation dims
 * the activity background before showing, and the dismiss listener set in initWindow restores it,
 * so the dimming is undone on every way the window is dismissed.
 */
package com.renteto.parents.x.ui.mine.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

public class PhotoSelectorPopupWindow extends BasePopupWindow {

    /**
     * Called without a null check, so it must not be null when a photo option is tapped.
     */
    private PhotoSourceListener listener;

    public PhotoSelectorPopupWindow(Activity activity, PhotoSourceListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_photo_selector;
    }

    @Override
    protected void bindView(View view) {
        // Connects the onClick handler below to the buttons of the inflated layout.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initWindow() {
        // Base setup runs first, then the animation style and the dismiss handling are added.
        super.initWindow();
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including after each button, and undoes the dimming
                // from showAtLocation.
                DisplayUtils.restoreBackgroundAlpha(activity);
            }
        });
    }

    @OnClick({R.id.cancel, R.id.takePhoto, R.id.fromAlbum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.takePhoto://拍照
                // The listener is told first, then the window closes, which also restores the
                // background.
                listener.onTakePhoto();
                dismiss();
                break;
            case R.id.fromAlbum://手机相册
                listener.onPickFromAlbum();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Sets the activity background to half alpha before super shows the window, so the dimming
        // appears together with the popup.
        DisplayUtils.setBackgroundAlpha(activity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    // 图片源监听器
    public interface PhotoSourceListener {
        // 拍照
        void onTakePhoto();

        // 照片
        void onPickFromAlbum();
    }
}
