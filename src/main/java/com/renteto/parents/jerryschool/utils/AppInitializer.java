/*
 * Starts third-party SDKs and app services in two phases. initCoreSdks sets up analytics, toasts,
 * image loading, the common module, the launcher, the map SDK and the API client. initLazySdks
 * starts sharing and crash reporting, tagging reports with the install channel. All methods are
 * static and keep no state of their own.
 */
package com.renteto.parents.jerryschool.utils;

import android.app.Application;
import android.content.Context;

import cn.aft.tools.LauncherManager;
import cn.sharesdk.framework.ShareSDK;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ApiManager;
import com.renteto.parents.common.CommonModule;
import com.renteto.parents.jerryschool.utils.ToastUtils;
import com.renteto.parents.jerryschool.utils.LogUtils.LogConfig;
import com.renteto.parents.jerryschool.common.LogoutHelper;
import com.renteto.parents.x.config.AppConfig;
import com.channel.reader.util.ChannelHelper;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

public class AppInitializer {
    /**
     * The log version is set first, so later log lines carry it. The logged cost covers only the
     * steps from ToastUtils through ApiManager.
     */
    public static void initCoreSdks(Context context) {
        LogConfig.setVersion(AppConfig.version);
        MobclickAgent.setDebugMode(false);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        long start = System.currentTimeMillis();
        ToastUtils.init(context);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        CommonModule.init(context, false);
        LauncherManager.setLauncher(new AppLauncher());
        MapUtils.initMapSdk(context);
        // The context is cast to Application, so initCoreSdks must be given the application
        // context. Any other Context type throws ClassCastException at this point.
        ApiManager.init((Application) context,
                "YOUR_API_APP_KEY",
                "YOUR_API_APP_SECRET",
                ApiConfig.Environment.OnLine, false);
        LogConfig.logger.info("Initialize", "Initialize cost %sms", System.currentTimeMillis() - start);
    }

    /**
     * Brings the app back to its logged-out state after a logout or a remote kick-out.
     */
    public static void initialize() {
        LogoutHelper.logout();
    }

    public static void initLazySdks(Context context) {
        // An exception at any step is printed and swallowed, so the steps after it are skipped
        // without crashing the app. For example, if ShareSDK.initSDK throws, Bugly is never
        // initialized.
        try {
            long start = System.currentTimeMillis();
            ShareSDK.initSDK(context);
            BuglyStrategy strategy = new BuglyStrategy();
            // The channel is set on the strategy before Bugly.init, so the crash reporter is
            // initialized with it.
            strategy.setAppChannel(ChannelHelper.getChannel(context));
            LogConfig.logger.info("Initialize", "Channel: %s", strategy.getAppChannel());
            Bugly.init(context, "YOUR_BUGLY_APP_ID", false, strategy);
            LogConfig.logger.info("Initialize", "Lazy initialize cost %sms", System.currentTimeMillis() - start);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
