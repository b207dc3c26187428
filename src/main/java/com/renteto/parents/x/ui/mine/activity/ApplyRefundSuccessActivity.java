/*
 * Confirmation screen shown after a refund request is submitted; it is opened through
 * ActivityLauncher.present with the request's service number. The toolbar's right text button
 * closes it, and the browse button opens ApplyRefundDetailActivity for the same service number. It
 * loads no data, so its presenter is an empty MvpPresenter.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseView;
import com.renteto.parents.x.ui.base.upgrade.MvpPresenter;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.ToolbarWrapper;

import rx.functions.Action1;

/**
 * 申请退款成功
 */
public class ApplyRefundSuccessActivity extends BaseMvpActivity implements BaseView {
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    private String serviceNumber;

    public static void start(Activity activity, String serviceNum) {
        Intent intent = new Intent(activity, ApplyRefundSuccessActivity.class);
        intent.putExtra("service_number", serviceNum);
        ActivityNavigator.ActivityLauncher.present(activity, intent);
    }

    @Override
    protected void initView() {
        // Kept in a field because the browse click handler set up below needs it.
        serviceNumber = getIntent().getStringExtra("service_number");
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Clicks pass through RxHelper.throttle before opening the detail screen. This screen
        // then finishes, so back does not return to it.
        addSubscription(RxView.clicks(findViewById(R.id.browseRefundDetails)).compose(RxHelper.<Void>throttle()).subscribe(new Action1<Void>() {
            // call forwards each throttled click here; the Void value carries nothing.
            public void onBrowseClicked(Void none) {
                ApplyRefundDetailActivity.start(getActivity(), serviceNumber);
                finish();
            }

            @Override
            public void call(Void aVoid) {
                onBrowseClicked(aVoid);
            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund_success;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Anonymous subclass with no overrides; the base presenter behaviour is enough since nothing
     * is fetched.
     */
    protected MvpPresenter<BaseView> newPresenter() {
        return new MvpPresenter<BaseView>() {
        };
    }
}
