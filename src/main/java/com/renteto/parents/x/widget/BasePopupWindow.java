package com.renteto.parents.x.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable popup that closes on an outside touch. The constructor inflates the layout, sets the
 * size, passes the content view to the view hook and then runs the window hook. Each hook is known by
 * several names; every name leads to the next, so the one a subclass overrides is called.
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected Activity activity;
    protected Activity context;

    public BasePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        View contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setContentView(contentView);
        setWidth(getPopupWidth());
        setHeight(getPopupHeight());
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        initView(contentView);
        setupWindow();
    }

    protected int getLayoutId() {
        return getContentLayout();
    }

    protected int getContentLayout() {
        return layoutResId();
    }

    protected int layoutResId() {
        return 0;
    }

    protected int getPopupWidth() {
        return getWindowWidth();
    }

    protected int getWindowWidth() {
        return contentWidth();
    }

    protected int contentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getPopupHeight() {
        return getWindowHeight();
    }

    protected int getWindowHeight() {
        return contentHeight();
    }

    protected int contentHeight() {
        return getContentHeight();
    }

    protected int getContentHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected void initView(View contentView) {
        initViews(contentView);
    }

    protected void initViews(View contentView) {
        bindViews(contentView);
    }

    protected void bindViews(View contentView) {
        bindView(contentView);
    }

    protected void bindView(View contentView) {
    }

    protected void setupWindow() {
        initWindow();
    }

    protected void initWindow() {
        initPopup();
    }

    protected void initPopup() {
        bindDismissListener();
    }

    protected void bindDismissListener() {
        setupListeners();
    }

    protected void setupListeners() {
        applyAnimationStyle();
    }

    protected void applyAnimationStyle() {
    }
}
