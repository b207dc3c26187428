/*
 * Settings screen: opens the profile, password reset, FAQ web page and about screen, shows and
 * clears the disk cache size, and logs the user out after a confirm dialog. The cache size is
 * computed by CacheUtils2 and written back through cacheListener, both when the screen is built
 * and after clearing. Logging out resets several pieces of shared state and posts events before
 * navigating away.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.jerryschool.utils.CacheUtils2;
import com.renteto.parents.utils.PushAliasUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.jerryschool.utils.AppInitializer;
import com.renteto.parents.x.bus.event.Counter;
import com.renteto.parents.x.bus.event.LoggedOutEvent;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.enter.activity.SettingPwdActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.mine.presenter.MineBasePresenter;
import com.renteto.parents.x.ui.mine.view.PlainView;
import com.renteto.parents.x.widget.TipDialog;

public class AppSettingActivity extends BaseMvpActivity implements PlainView {

    @Bind(R.id.bt_exit)
    Button btExit;
    @Bind(R.id.diskCacheCounter)
    TextView diskCacheCounter;
    @Bind(R.id.modifyPassword)
    View modifyPassword;
    @Bind(R.id.divider)
    View divider;

    /**
     * Built on the first logout tap and reused for every later tap.
     */
    private TipDialog dialog;

    /**
     * Shared by calculateCacheSize and clearCache, so both report into the same label. It writes
     * diskCacheCounter directly, which assumes binding has already run.
     */
    private CacheUtils2.CacheCallback cacheListener = new CacheUtils2.CacheCallback() {
        @Override
        public void onResult(String totalCacheSize) {
            diskCacheCounter.setText(totalCacheSize);
        }
    };

    @Override
    protected MvpPresenter createPresenter() {
        return createAppSettingPresenter();
    }

    protected MineBasePresenter createAppSettingPresenter() {
        return new MineBasePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_setting;
    }

    @Override
    protected void initView() {
        CacheUtils2.calculateCacheSize(cacheListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once in initView, so the three views follow a login
        // or logout made on another screen.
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

    /**
     * One handler for all six clickable items, dispatched by view id.
     */
    @OnClick({R.id.rl_about_us, R.id.question, R.id.rl_clear_cache, R.id.bt_exit,R.id.modifyPassword,R.id.personInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personInfo:
                PersonInfoActivity.start(this);
                break;
            case R.id.modifyPassword:
                SettingPwdActivity.startWithPhone(this, getString(R.string.text_reset_password));
                break;
            case R.id.question:
                String title = getString(R.string.text_questions);
                // The FAQ page address is a fixed path appended to ApiConfig.mobileUrl.
                String url = ApiConfig.mobileUrl + "Articles/commonProblem";
                WebClientActivity.startFromActivity(this, title, url, false);
                break;
            case R.id.rl_about_us:
                ActivityNavigator.launcher.start(this, AboutUsActivity.class);
                break;
            case R.id.rl_clear_cache:
                // The same listener receives the size after clearing, which refreshes the label.
                CacheUtils2.clearCache(cacheListener);
                break;
            case R.id.bt_exit:
                showExitDialog();
                break;
        }
    }

    private void showExitDialog() {
        if (dialog == null) {
            dialog = new TipDialog.Builder()
                    .setContext(getActivityContext())
                    .setMessage(getString(R.string.dialog_content_exit_tip))
                    .setLeftButtonText(getString(R.string.dialog_button_cancel))
                    .setRightButtonText(getString(R.string.text_button_sure))
                    .setListener(new TipDialog.AbstractAutoDismissListener() {
                        @Override
                        public void onPositiveClick(DialogInterface di) {
                            // The dialog is dismissed before exitAccount so it does not stay open
                            // while the logout navigation starts.
                            di.dismiss();
                            exitAccount();
                        }
                    })
                    .build();
        }
        dialog.show();
    }

    //    账户登出
    private void exitAccount() {
        //友盟统计
        com.umeng.analytics.MobclickAgent.onProfileSignOff();
        // Resets app-wide state through AppInitializer, clears the push alias, resets Counter, and
        // then posts a new Counter event so subscribers learn of the reset.
        AppInitializer.initialize();
        PushAliasUtils.clearAlias();
        Counter.reset();
        EventBus.post(new Counter());
        // Every environment posts LoggedOutEvent. One opens the password login in a new task; the
        // others return to MainActivity and finish this screen.
        switch (AppConfig.environment) {
            case JiaYi:
                EventBus.post(new LoggedOutEvent());
                ActivityNavigator.launcher.startNewTask(getActivityContext(), PwdLoginActivity.class);
                break;
            case Jerry:
            case TengFei:
                EventBus.post(new LoggedOutEvent());
                ActivityNavigator.launcher.start(this, MainActivity.class);
                finish();
                break;
            default:
                EventBus.post(new LoggedOutEvent());
                ActivityNavigator.launcher.start(this, MainActivity.class);
                finish();
                break;
        }
    }
}
