/*
 * Holds the settings for a state-switching screen and owns the RootFrameLayout that displays them.
 * Callers fill a Builder, call build and place getRootView in their own layout. They then switch
 * states with showContent, showEmpty, showError and showLoading, each of which forwards to the
 * root. Every setting is final once built.
 */
package com.renteto.parents.x.ui.base.manager;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public class StatusLayoutManager {
    /**
     * getRootView hands out this same instance.
     */
    final RootFrameLayout rootLayout;
    final Context context;
    final int contentLayoutId;
    final ViewStub emptyStub;
    final int errorLayoutId;
    final ViewStub errorStub;//empty
    final int emptyLayoutId;
    final ViewStub loadingStub;
    final int loadingLayoutId;
    final int successLayoutId;
    final ViewStateListener viewStateListener;
    /**
     * 0 means unset, and RootFrameLayout then falls back to the layout id it is given.
     */
    final int retryViewId;
    final RetryListener retryListener;

    public StatusLayoutManager(Builder builder) {
        context = builder.context;
        rootLayout = new RootFrameLayout(context);
        contentLayoutId = builder.contentLayoutId;
        emptyStub = builder.emptyStub;
        errorLayoutId = builder.errorLayoutId;
        errorStub = builder.errorStub;
        emptyLayoutId = builder.emptyLayoutId;
        loadingStub = builder.loadingStub;
        loadingLayoutId = builder.loadingLayoutId;
        successLayoutId = builder.successLayoutId;
        viewStateListener = builder.viewStateListener;
        retryViewId = builder.retryViewId;
        retryListener = builder.retryListener;

        // Sized to fill whatever parent it is added to.
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs last because it inflates and adds views from these fields; called earlier, it would
        // see zero ids and null stubs.
        rootLayout.setStatusLayoutManager(this);
    }

    /**
     * Shows the view from setSuccessLayoutId, not the contentLayoutId view.
     */
    public void showContent() {
        rootLayout.showLoading();
    }

    public void showEmpty() {
        rootLayout.showEmpty();
    }

    public void showError() {
        rootLayout.showError();
    }

    /**
     * Shows the loading stub's view, inflating it on first use.
     */
    public void showLoading() {
        rootLayout.showProgress();
    }

    /**
     * Used only when the empty layout is first inflated, so later calls leave an existing icon
     * unchanged.
     */
    public void setIconRes(int iconRes) {
        rootLayout.iconRes = iconRes;
    }

    public void setEmptyText(String emptyTextRes) {
        rootLayout.setEmptyText(emptyTextRes);
    }

    /**
     * Sets the text for the empty layout's first inflation and does not touch an already inflated
     * view.
     */
    public void setDefaultEmptyText(String defaultEmptyText) {
        rootLayout.emptyText = defaultEmptyText;
    }

    public View getRootView() {
        return rootLayout;
    }


    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Unset ids stay 0 and unset stubs stay null, which the root treats as absent.
     */
    public static final class Builder {
        private Context context;
        private int contentLayoutId;
        private ViewStub emptyStub;
        private int errorLayoutId;
        private ViewStub errorStub;
        private int emptyLayoutId;
        private ViewStub loadingStub;
        private int loadingLayoutId;
        private int successLayoutId;
        private int retryViewId;
        private ViewStateListener viewStateListener;
        private RetryListener retryListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentLayoutId(@LayoutRes int contentLayoutId) {
            this.contentLayoutId = contentLayoutId;
            return this;
        }

        /**
         * Each call makes a new ViewStub that replaces any earlier one, and its layout is inflated
         * only when that state is first shown.
         */
        public Builder setEmptyLayout(@LayoutRes int layoutRes) {
            emptyStub = new ViewStub(context);
            emptyStub.setLayoutResource(layoutRes);
            return this;
        }

        public Builder setErrorLayout(@LayoutRes int layoutRes) {
            errorStub = new ViewStub(context);
            errorStub.setLayoutResource(layoutRes);
            return this;
        }

        public Builder setLoadingLayout(@LayoutRes int layoutRes) {
            loadingStub = new ViewStub(context);
            loadingStub.setLayoutResource(layoutRes);
            return this;
        }

        public Builder setSuccessLayoutId(@LayoutRes int successLayoutId) {
            this.successLayoutId = successLayoutId;
            return this;
        }

        /**
         * Id of the view inside the state layouts whose click calls the RetryListener.
         */
        public Builder setRetryViewId(int retryViewId) {
            this.retryViewId = retryViewId;
            return this;
        }

        public Builder setViewStateListener(ViewStateListener viewStateListener) {
            this.viewStateListener = viewStateListener;
            return this;
        }

        public Builder setRetryListener(RetryListener retryListener) {
            this.retryListener = retryListener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
