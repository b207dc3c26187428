/*
 * Works like BaseMvpActivity but is tied to the fragment's view. The presenter is made once per
 * fragment instance and is attached and detached with each view. Subscriptions, bound views and
 * the first-show flag are reset in onDestroyView, so a recreated view starts clean. Visibility
 * arrives two ways, through setUserVisibleHint from a pager and onHiddenChanged from show/hide,
 * and both lead to the same hooks. The context getters fall back to the application when no
 * activity is attached.
 */
package com.renteto.parents.x.ui.base.upgrade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.renteto.parents.common.framework.Presenter;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.utils.ProgressDialogs;
import com.renteto.parents.x.R;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenter fragments. The presenter is created in onCreate; onCreateView inflates the
 * layout and binds its views; onViewCreated attaches the presenter and runs initViews / initData.
 * onFirstShow runs the first time the fragment is visible with its views, onHidden / onHide each time
 * it is hidden; the views' subscriptions end with them.
 */
public abstract class BaseMvpFragment extends Fragment implements BaseView {
    protected Presenter presenter;
    protected Presenter _presenter;
    protected View rootView;

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private boolean firstShown;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done once per instance; the same presenter is attached again whenever the view is
        // recreated.
        presenter = createPresenter();
        _presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLayoutId leads to getLayoutResId, which returns 0 unless overridden.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.attachView(this);
        }
        initViews(savedInstanceState);
        // A fragment already visible when its view is created gets onFirstShow here; one made
        // visible later gets it from setUserVisibleHint.
        if (getUserVisibleHint()) {
            showFirstTime();
        }
    }

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected Presenter createPresenter() {
        return createPresenterInstance();
    }

    protected Presenter createPresenterInstance() {
        return getPresenter();
    }

    protected Presenter getPresenter() {
        return null;
    }

    protected void initViews(Bundle savedInstanceState) {
        initData(savedInstanceState);
    }

    /**
     * Called from initViews with the same bundle; a subclass that overrides initViews without
     * calling super skips it.
     */
    protected void initData(Bundle savedInstanceState) {
    }

    public void onFirstShow() {
    }

    /**
     * onHidden always forwards to onHide; either can be overridden.
     */
    public void onHidden() {
        onHide();
    }

    public void onHide() {
    }

    public void setStatusBarColor() {
    }

    /**
     * May run before the view exists; the rootView checks then defer onFirstShow to onViewCreated
     * and skip onHidden. setStatusBarColor runs on every visible call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setStatusBarColor();
            if (rootView != null) {
                showFirstTime();
            }
        } else if (rootView != null) {
            onHidden();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing again only recolours the status bar; onFirstShow is not triggered here.
        if (hidden) {
            onHidden();
        } else {
            setStatusBarColor();
        }
    }

    /**
     * firstShown makes onFirstShow run once per view; onDestroyView resets it.
     */
    private void showFirstTime() {
        if (!firstShown) {
            firstShown = true;
            onFirstShow();
        }
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        closeProgressDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        // clear, unlike unsubscribe, keeps the composite usable for subscriptions added by the
        // next view.
        subscriptions.clear();
        ButterKnife.unbind(this);
        rootView = null;
        firstShown = false;
        super.onDestroyView();
    }

    /**
     * rootView is null before onCreateView and after onDestroyView, so these lookups only work
     * while the view exists.
     */
    public View findView(int id) {
        return rootView.findViewById(id);
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    public Activity getBaseActivity() {
        return getActivity();
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    public Context getHostContext() {
        return getActivity();
    }

    /**
     * Falls back to the application object when detached, so the toasts still show after the
     * fragment leaves its activity.
     */
    public Context getSafeContext() {
        return getActivity() != null ? getActivity() : getAppContext();
    }

    public Context getAppContext() {
        return ParentApplication.getInstance();
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    public Object getPresenterToken() {
        return getClass().getName();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(getSafeContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getSafeContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showTip(String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {
        showLoading(R.string.base_loading);
    }

    @Override
    public void showLoading(int resId) {
        // Without an attached activity no dialog is shown.
        if (getActivity() != null) {
            ProgressDialogs.show(getActivity(), resId);
        }
    }

    @Override
    public void hideLoading() {
        closeProgressDialog();
    }

    /**
     * The progress indicator itself, not through showLoading()/hideLoading(), which screens may
     * override with other meanings.
     */
    @Override
    public void showProgress() {
        showLoading(R.string.base_loading);
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

    private void closeProgressDialog() {
        ProgressDialogs.dismiss();
    }
}
