/*
 * Confirmation screen shown after a review is submitted. It sets a support text chosen by
 * AppConfig.environment and offers two ways out: the toolbar's right text button and a throttled
 * browse button. Both post a StringValue on EventBus before finishing, and the browse button first
 * opens MyEvaluationsActivity. There is no data to load, so the presenter is an empty
 * BaseMvpPresenter.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.x.bus.event.StringValue;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpPresenter;
import com.renteto.parents.x.ui.base.upgrade.BaseView;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

public class CommentSuccessActivity extends BaseMvpActivity implements BaseView {

    @Bind(R.id.textTelphone)
    TextView textTelphone;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Anonymous subclass with no overrides. It exists only so createPresenter has a presenter to
     * return.
     */
    protected BaseMvpPresenter<BaseView> newPresenter() {
        BaseMvpPresenter<BaseView> presenter = new BaseMvpPresenter<BaseView>() {
        };
        return presenter;
    }


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CommentSuccessActivity.class);
        ActivityNavigator.INSTANCE.navigate(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_lesson_success;
    }

    @Override
    protected void initView() {
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the StringValue event and then closes, the same sequence as the browse
                // path below.
                EventBus.post(new StringValue());
                finish();
            }
        });
        // Any environment not listed here leaves textTelphone with its layout text.
        switch (AppConfig.environment) {
            case JiaYi:
                textTelphone.setText(getString(R.string.text_support_tip_jiayi));
                break;
            case Jerry:
                textTelphone.setText(getString(R.string.text_support_tip_jerry));
                break;
            case TengFei:
                textTelphone.setText(getString(R.string.text_support_tip_tengfei));
                break;
        }

        addSubscription(RxView.clicks(findViewById(R.id.browseMyEvaluations))
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onBrowseClicked(aVoid);
                    }

                    public void onBrowseClicked(Void aVoid) {
                        // Opens the review list, posts the same StringValue event as the toolbar
                        // button, then closes this screen.
                        MyEvaluationsActivity.start(getActivity());
                        EventBus.post(new StringValue());
                        finish();
                    }
                }));
    }
}
