/*
 * Shows whether the user's WeChat and QQ accounts are bound and lets each action view toggle that
 * binding through a BindAccountPresenter. Both the labels and the click decisions read the openid
 * flags in UserSession, so the labels match the session only after hideProgress redraws them from
 * those flags. onViewCreated calls hideProgress once for the first draw.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.BindAccountPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.ProgressView;

public class ThirdPartyAccountActivity extends BaseActivity implements ProgressView {


    @Bind(R.id.weChatBindStatus)
    TextView weChatBindStatus;
    @Bind(R.id.weChatAction)
    CheckedTextView weChatAction;
    @Bind(R.id.qqBindStatus)
    TextView qqBindStatus;
    @Bind(R.id.qqAction)
    CheckedTextView qqAction;


    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }

    protected BindAccountPresenter createPresenter() {
        return new BindAccountPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thirdparty_account;
    }

    @OnClick({R.id.weChatAction, R.id.qqAction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weChatAction:
                // One view both binds and unbinds: an existing WeChat openid makes the click
                // unbind, otherwise it binds.
                if (UserSession.hasWeixinOpenId()) {
                    ((BindAccountPresenter) _presenter).unbindWechat();
                } else {
                    ((BindAccountPresenter) _presenter).bindWechat();
                }
                break;
            case R.id.qqAction:
                if (UserSession.hasQqOpenId()) {
                    ((BindAccountPresenter) _presenter).unbindQq();
                } else {
                    ((BindAccountPresenter) _presenter).bindQq();
                }
                break;
        }
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        hideProgress();
    }

    /**
     * Redraws both rows from UserSession rather than from any presenter result, so ending progress
     * also refreshes the labels. A bound account gets the bound label, the unbind action text, an
     * enabled status view and a checked action view; an unbound one gets the opposite of each.
     */
    @Override
    public void hideProgress() {
        if (UserSession.hasQqOpenId()) {
            qqBindStatus.setText("(已绑定)");
            qqAction.setText("取消绑定");
            qqBindStatus.setEnabled(true);
            qqAction.setChecked(true);
        } else {
            qqBindStatus.setText("(未绑定)");
            qqAction.setText("立即绑定");
            qqBindStatus.setEnabled(false);
            qqAction.setChecked(false);
        }

        if (UserSession.hasWeixinOpenId()) {
            weChatBindStatus.setText("(已绑定)");
            weChatAction.setText("取消绑定");
            weChatBindStatus.setEnabled(true);
            weChatAction.setChecked(true);
        } else {
            weChatBindStatus.setText("(未绑定)");
            weChatAction.setText("立即绑定");
            weChatBindStatus.setEnabled(false);
            weChatAction.setChecked(false);
        }
    }
}
