/*
 * Replaces the plain content view with a status frame: the subclass layout becomes the success
 * page of a StatusLayoutManager, and the toolbar helpers act on the inherited toolbar.
 */
package com.renteto.parents.x.ui.base.upgrade;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.manager.StatusLayoutManager;

/**
 * A presenter screen under a toolbar whose content can be switched to an empty or an error page.
 * Its init hooks run as initToolbar, initViews, onViewReady, then initView / initContent / initData.
 */
public abstract class BaseMvpStatusActivity extends BaseMvpActivity {
    protected StatusLayoutManager statusLayoutManager;
    protected StatusLayoutManager statusLayout;

    @Override
    public void setContentView(int layoutResID) {
        // Runs from BaseMvpActivity.onCreate before views are bound, so the subclass layout's
        // views are found once the manager's root is added to statusContainer.
        super.setContentView(R.layout.activity_base_status);
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .setSuccessLayoutId(layoutResID)
                .setEmptyLayout(R.layout.status_layout_error)
                .setErrorLayout(R.layout.status_layout_empty)
                .setLoadingLayout(R.layout.status_layout_loading)
                .build();
        // statusLayout and statusLayoutManager refer to the same manager.
        statusLayout = statusLayoutManager;
        ((ViewGroup) findViewById(R.id.statusContainer)).addView(statusLayoutManager.getRootView());
    }

    @Override
    void setupContent() {
        initToolbar();
        initViews();
        onViewReady();
        initView();
    }

    protected void initToolbar() {
    }

    /**
     * Left empty, so the base chain from initViews to initContent is not used; initContent is
     * reached from initView instead.
     */
    @Override
    protected void initViews() {
    }

    protected void onViewReady() {
    }

    @Override
    protected void initView() {
        initContent();
    }

    @Override
    protected void initContent() {
        initData();
    }

    /**
     * The toolbar helpers need toolbar to be set, which happens only when the title bar is enabled
     * and the layout holds a ToolbarWrapper.
     */
    public void setToolbarTitle(String title) {
        toolbar.setCenterTitle(title);
    }

    public void setToolbarRightText(String text) {
        toolbar.setRightText(text);
    }

    public void setToolbarVisible(boolean visible) {
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public ImageView getRightImageButton() {
        return toolbar.getRightImageButton();
    }

    public void showStatusLayout(int emptyIconRes) {
        statusLayoutManager.setIconRes(emptyIconRes);
    }

    /**
     * Sets both the default and the current empty text to the same string.
     */
    public void showEmptyText(String text) {
        statusLayoutManager.setDefaultEmptyText(text);
        statusLayoutManager.setEmptyText(text);
    }

    public void showErrorText(String text) {
        showEmptyText(text);
    }

    public void showMessage(String message) {
        showToast(message);
    }
}
