/*
 * Popup window that offers take-photo, choose-from-album and cancel actions, and reports the first
 * two through a PhotoSelectorCallback supplied at construction. BasePopupWindow builds the window
 * from the overridden width, height, layout id and initViews hooks, and initViews binds the clicks
 * with ButterKnife. Showing the popup dims the activity, and the dismiss listener set in
 * setupWindow restores normal brightness, so each dim is undone however the popup closes.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aft.tools.Assert;
import cn.aft.tools.Screen;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.BasePopupWindow;

public class PhotoSelectorPopupWindow extends BasePopupWindow {

    private PhotoSelectorCallback listener;

    public PhotoSelectorPopupWindow(Activity activity, PhotoSelectorCallback listener) {
        super(activity);
        // The listener must be non-null, because onClick calls it without a null check.
        Assert.notNull(listener);
        this.listener = listener;
    }

    @Override
    protected int getWindowWidth() {
        // The window spans the parent's full width, while its height fits the layout content.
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
    protected void initViews(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected void setupWindow() {
        // The base setup runs first, so the animation style and dismiss listener set here are
        // applied on top of it.
        super.setupWindow();
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This undoes the dimming applied in showAtLocation on every dismiss, including
                // the dismiss calls made from onClick.
                Screen.becomeNormal(activity);
            }
        });
    }

    @OnClick({R.id.takePhoto, R.id.fromAlbum, R.id.cancel})
    public void onClick(View v) {
        // Each photo choice notifies the listener before dismissing, cancel only dismisses, and an
        // unknown id does nothing.
        switch (v.getId()) {
            case R.id.takePhoto:
                listener.onTakePhoto();
                dismiss();
                break;
            case R.id.fromAlbum:
                listener.onChooseFromAlbum();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The activity is dimmed with factor 0.5f before the popup appears, and onDismiss restores
        // it.
        Screen.becomeDark(activity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * The host implements this to act on the two photo choices; cancel is not reported through it.
     */
    public interface PhotoSelectorCallback {
        void onTakePhoto();

        void onChooseFromAlbum();
    }
}
