/*
 * Gives fragments the AccountSafetyView calls on top of their host activity. Toasts and progress
 * dialogs use getActivity(), so they need the fragment to be attached. The presenter is created
 * again each time the view is created and is released with it, so it lives as long as the view,
 * not as long as the fragment.
 */
package com.renteto.parents.jerryschool.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.renteto.parents.jerryschool.utils.ProgressDialogs;

import butterknife.ButterKnife;
import cn.aft.framework.mvp.BasePresenter;

/**
 * Base of the fragments whose presenters answer through the EventBus: onCreateView inflates the
 * layout and binds its views, onViewCreated attaches the presenter, onDestroyView detaches it.
 */
public abstract class BaseMvpFragment extends Fragment implements AccountSafetyView {
    protected BasePresenter _presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null presenter is allowed: the null checks here and in onDestroyView then skip
        // attaching and detaching.
        _presenter = createPresenterInstance();
        if (_presenter != null) {
            _presenter.attachView(this);
        }
    }

    protected abstract int getLayoutId();

    protected abstract BasePresenter createPresenterInstance();

    @Override
    public void onDestroyView() {
        if (_presenter != null) {
            _presenter.detachView();
        }
        // Unbinding after detaching keeps the view fields set until the presenter has let go of
        // the view.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public Activity visitActivity() {
        return getActivity();
    }

    @Override
    public void showToastMsg(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastMsg(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressingDialog() {
        ProgressDialogs.show(getActivity());
    }

    @Override
    public void showProgressingDialog(String message) {
        ProgressDialogs.show(getActivity(), message);
    }

    @Override
    public void showProgressingDialog(int resId) {
        ProgressDialogs.show(getActivity(), resId);
    }

    @Override
    public void dismissProgressDialog() {
        ProgressDialogs.dismiss();
    }
}
