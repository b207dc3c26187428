/*
 * Shows the app settings screen. At start it asks a cache utility for the disk cache size and
 * writes the formatted text into a counter. On every resume it shows or hides the account-only
 * rows depending on whether a user session is logged in. One click handler serves all six bound
 * rows, opening profile, password, help, about or the main screen, or clearing the cache. The same
 * callback object is handed to both the size calculation and the cache clear, so either can update
 * the counter.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.common.LogoutHelper;
import com.renteto.parents.jerryschool.api.ApiConfig;
import com.renteto.parents.jerryschool.event.CountedText;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.SettingPwdActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.ParentInfoPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.UpgradeEmptyView;
import com.renteto.parents.jerryschool.utils.CacheUtils2;

public class AppSettingActivity extends BaseMvpActivity implements UpgradeEmptyView {
    @Bind(R.id.bt_exit)
    Button btExit;
    @Bind(R.id.diskCacheCounter)
    TextView diskCacheCounter;
    @Bind(R.id.modifyPassword)
    View modifyPassword;
    @Bind(R.id.divider)
    View divider;
    /**
     * Shared by calculateCacheSize and clearCache. It writes straight into diskCacheCounter, so
     * the view must already be bound when either call reports back.
     */
    private CacheUtils2.CacheCallback cacheListener = new CacheUtils2.CacheCallback() {
        @Override
        public void onResult(String formatSize) {
            diskCacheCounter.setText(formatSize);
        }
    };

    @Override
    protected MvpPresenter createPresenter() {
        // Delegates to createSettingPresenter, so a subclass can override that method to supply a
        // different ParentInfoPresenter.
        return createSettingPresenter();
    }

    protected ParentInfoPresenter createSettingPresenter() {
        return new ParentInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_setting;
    }

    @Override
    protected void initData() {
        CacheUtils2.calculateCacheSize(cacheListener);
    }

    @Override
    protected void onResume() {
        // Checked on every resume rather than once at start, so logging in or out on another
        // screen and coming back updates the exit button, password row and divider together.
        super.onResume();
        if (UserSession.isLoggedIn()) {
            btExit.setVisibility(View.VISIBLE);
            modifyPassword.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            btExit.setVisibility(View.GONE);
            modifyPassword.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.personInfo, R.id.modifyPassword, R.id.question, R.id.rl_about_us, R.id.rl_clear_cache, R.id.bt_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personInfo:
                PersonInfoActivity.launch(this);
                break;
            case R.id.modifyPassword:
                SettingPwdActivity.startWithPhone(this, getString(R.string.text_reset_password));
                break;
            case R.id.question:
                // Opens the configured article URL in the in-app web screen with a fixed title.
                WebClientActivity.startFromActivity(this, "常见问题", ApiConfig.articleUrl, true);
                break;
            case R.id.rl_about_us:
                ActivityNavigator.IntentLauncher.launch(this, AboutUsActivity.class);
                break;
            case R.id.rl_clear_cache:
                // Passes the same cacheListener, so the counter can show the size reported after
                // clearing.
                CacheUtils2.clearCache(cacheListener);
                break;
            case R.id.bt_exit:
                // Sign-out runs in this order: analytics profile sign-off, local logout, an event
                // posted with count -1, then the main screen is launched and this one finished so
                // back does not return here.
                com.umeng.analytics.MobclickAgent.onProfileSignOff();
                LogoutHelper.logout();
                EventBus.post(new CountedText(-1, "退出登录"));
                ActivityNavigator.IntentLauncher.launch(this, MainActivity.class);
                finish();
                break;
        }
    }
}
