/*
 * Every setup step runs through a chain of overridable hooks, so a subclass can change one stage
 * by overriding any link of its chain. Such stages include the layout id, the presenter, and
 * whether views are bound or a toolbar is set up. The one presenter is stored under four field
 * names, and the activity is registered with ActivityStack for its lifetime. onResume and onPause
 * report page start and end to MobclickAgent under the class's simple name, and subscriptions
 * added through addSubscription are held until onDestroy.
 */
package com.renteto.parents.x.ui.base.upgrade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.renteto.parents.common.framework.Presenter;
import com.renteto.parents.jerryschool.utils.ActivityStack;
import com.renteto.parents.jerryschool.utils.ProgressDialogs;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenter screens. onCreate prepares the window, sets the layout, binds the views and
 * the toolbar, creates the presenter and attaches this screen to it, then runs the init hooks;
 * onDestroy detaches the presenter and cancels the screen's subscriptions.
 */
public abstract class BaseMvpActivity extends AppCompatActivity implements BaseView {
    protected Presenter presenter;
    /**
     * All four fields point at the same presenter, assigned together in onCreate; reading any of
     * them before then gives null.
     */
    protected Presenter _presenter;
    protected Presenter mPresenter;
    protected Presenter mvpPresenter;
    protected ToolbarWrapper toolbar;
    protected View toolbarView;

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Records whether views were bound so onDestroy unbinds only then.
     */
    private boolean viewsBound;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        injectDependencies();
        // getLayoutId leads to getLayoutResId, which returns 0 unless a subclass overrides one of
        // them.
        setContentView(getLayoutId());
        // useButterKnife leads through shouldBindViews to useDefaultSetting, true by default;
        // binding comes after setContentView so the layout's views exist.
        viewsBound = useButterKnife();
        if (viewsBound) {
            ButterKnife.bind(this);
        }
        // The toolbar is looked up only when isTitleBarEnabled is true; otherwise toolbar and
        // toolbarView stay null.
        if (isTitleBarEnabled()) {
            setupToolbar();
        }
        presenter = createPresenter();
        _presenter = mPresenter = mvpPresenter = presenter;
        // providePresenter returns null by default, in which case nothing is attached or detached.
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Runs last, after the presenter is attached, so the init hooks may already call it.
        setupContent();
    }

    /**
     * Package-private, so only classes in this package, such as BaseMvpStatusActivity, can change
     * the init order; here initView runs initViews and then initData.
     */
    void setupContent() {
        initView();
    }

    protected void injectDependencies() {
        setupWindow();
    }

    protected void setupWindow() {
        if (isStatusBarEnabled()) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected boolean isTitleBarEnabled() {
        return true;
    }

    protected boolean useButterKnife() {
        return shouldBindViews();
    }

    protected boolean shouldBindViews() {
        return useDefaultSetting();
    }

    protected boolean useDefaultSetting() {
        return true;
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
        return providePresenter();
    }

    protected Presenter providePresenter() {
        return null;
    }

    protected void initView() {
        initViews();
        initData();
    }

    protected void initViews() {
        initContent();
    }

    protected void initContent() {
    }

    protected void initData() {
    }

    private void setupToolbar() {
        View view = findViewById(R.id.toolbar);
        // Set up only if the view with that id is a ToolbarWrapper; any other view, or none,
        // leaves toolbar null.
        if (view instanceof ToolbarWrapper) {
            toolbar = (ToolbarWrapper) view;
            toolbarView = view;
            // The navigation button goes through navigateBack, handleBack and goBack, which
            // finishes the activity unless one of them is overridden.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateBack();
                }
            });
        }
    }

    protected void navigateBack() {
        handleBack();
    }

    protected void handleBack() {
        goBack();
    }

    protected void goBack() {
        finish();
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        closeProgressDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        // After this the composite stays unsubscribed, and RxJava unsubscribes any subscription
        // added to it later at once.
        subscriptions.unsubscribe();
        if (viewsBound) {
            ButterKnife.unbind(this);
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    public Object getPresenterToken() {
        return getClass().getName();
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    public Activity getCurrentActivity() {
        return this;
    }

    public Activity getContext() {
        return this;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void toastMessage(int resId) {
        showToast(resId);
    }

    @Override
    public void showLoading() {
        showLoading(R.string.base_loading);
    }

    @Override
    public void showLoading(int resId) {
        // Skipped when the activity is finishing, so no dialog is shown on a closing window.
        if (!isFinishing()) {
            ProgressDialogs.show(this, resId);
        }
    }

    public void showLoadingIndicator() {
        showLoading();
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
