/*
 * Registers each screen in ActivityStack for its whole lifetime and ties the presenter to that
 * lifetime: it is attached at the end of creation and detached in onDestroy before the views are
 * unbound. The three token methods all return the class name, so two instances of one screen class
 * share one request tag and one page token. Messages go through Toast, and progress dialogs go
 * through the shared ProgressDialogs helper.
 */
package com.renteto.parents.jerryschool.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.utils.ActivityStack;
import com.renteto.parents.jerryschool.utils.ProgressDialogs;
import com.renteto.parents.x.widget.ToolbarWrapper;

import butterknife.ButterKnife;
import cn.aft.framework.mvp.BasePresenter;

/**
 * Base of the screens whose presenters answer through the EventBus. onCreate sets the layout, binds
 * its views and its title bar (back: onBack, right text: onRightTextClick), creates the presenter and
 * attaches this screen to it, then calls onViewCreated.
 */
public abstract class BaseActivity extends AppCompatActivity implements AccountSafetyView {
    protected BasePresenter _presenter;
    protected ToolbarWrapper titleBar;
    protected View rootView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        // Inflated with a null parent and kept as rootView for subclasses; because there is no
        // parent here, the layout params of the root element are not applied at this point.
        rootView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(rootView);
        // Binding has to follow setContentView, because it looks up views in the content that was
        // just set.
        ButterKnife.bind(this);
        View bar = findViewById(R.id.titleBar);
        // A layout without a ToolbarWrapper titleBar leaves titleBar null, so subclasses must
        // check it before using it.
        if (bar instanceof ToolbarWrapper) {
            titleBar = (ToolbarWrapper) bar;
            titleBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack(v);
                }
            });
            titleBar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightTextClick(v);
                }
            });
        }
        // The presenter is created after binding, so attachView already sees the bound views, and
        // onViewCreated then runs with the presenter attached.
        _presenter = createPresenterInstance();
        if (_presenter != null) {
            _presenter.attachView(this);
        }
        onViewCreated();
    }

    protected abstract int getLayoutId();

    protected abstract BasePresenter createPresenterInstance();

    protected void onViewCreated() {
    }

    public void onRightTextClick(View v) {
    }

    public void onBack(View v) {
        finish();
    }

    public Object getPresenterToken() {
        return getClass().getName();
    }

    public Object getRequestTag() {
        return getPresenterToken();
    }

    public Object getPageToken() {
        return getPresenterToken();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        // Closes any dialog ProgressDialogs still shows before the activity goes away, since the
        // dialog belongs to this window.
        dismissProgressDialog();
        if (_presenter != null) {
            // Detaching before unbinding means the presenter's last callbacks no longer reach
            // views that are about to be cleared.
            _presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public Activity visitActivity() {
        return this;
    }

    @Override
    public void showToastMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastMsg(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressingDialog() {
        ProgressDialogs.show(this);
    }

    @Override
    public void showProgressingDialog(String message) {
        ProgressDialogs.show(this, message);
    }

    @Override
    public void showProgressingDialog(int resId) {
        ProgressDialogs.show(this, resId);
    }

    @Override
    public void dismissProgressDialog() {
        ProgressDialogs.dismiss();
    }
}
