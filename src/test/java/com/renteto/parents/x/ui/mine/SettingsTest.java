/*
 * Exercises the settings, about, account, feedback and help screens and the self-update installer.
 * Each test builds its screens with Robolectric and reads outgoing intents, toasts, dialogs and
 * ServerRule's stored rows. Log-out is checked across the in-memory session, the DAO tables,
 * shared preferences and a static counter. The installer test swaps in a DownloadManager shadow
 * whose query always reports one finished download. The installer reacts only when a completion
 * broadcast carries the id stored in AppPrefs. Tests that never sign in still see validation
 * happen locally, before any request.
 */
package com.renteto.parents.x.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.ServerRule.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.ApiConfig;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.FeedBackActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.FeedBackSuccessActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.HelpActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.ManageAccountActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.QuestionActivity;
import com.renteto.parents.jerryschool.utils.AppPrefs;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.SettingPwdActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.mine.activity.AboutUsActivity;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * Settings, about, account, feedback and help screens, and the self-update installer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Pops the next recorded intent, so two calls on the same activity return successive launches.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void cacheIsClearedAndRowsOpenTheirScreens() throws Exception {
        server.signIn("13800000001");
        // Writes 2048 bytes into Glide's photo cache directory before the settings screen opens,
        // so the screen's size counter has something to measure.
        File cacheDir = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "picture"))) {
            out.write(new byte[2048]);
        }
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        TextView counter = settings.findViewById(R.id.diskCacheCounter);
        // With the 2048 bytes written above, the counter reads "2K". After clearing, it reads
        // "0.0M", so the displayed unit depends on the size.
        assertEquals("2K", counter.getText().toString());
        tap(settings.findViewById(R.id.rl_clear_cache));
        assertEquals("0.0M", counter.getText().toString());

        tap(settings.findViewById(R.id.modifyPassword));
        Intent password = next(settings);
        assertEquals(SettingPwdActivity.class.getName(), password.getComponent().getClassName());
        // The phone is passed as a Serializable PwdArguments under the "PARCELABLE_ARGUMENTS" key.
        // The key name does not match the extra type, so both must stay as they are.
        SettingPwdActivity.PwdArguments args = (SettingPwdActivity.PwdArguments) password.getSerializableExtra("PARCELABLE_ARGUMENTS");
        assertEquals("13800000001", args.phone);

        tap(settings.findViewById(R.id.question));
        Intent faq = next(settings);
        assertEquals(WebClientActivity.class.getName(), faq.getComponent().getClassName());
        // This URL comes from com.renteto.parents.api.ApiConfig, not from the jerryschool
        // ApiConfig imported above.
        assertEquals(com.renteto.parents.api.ApiConfig.mobileUrl + "Articles/commonProblem", faq.getStringExtra("WEB_PAGE_URL"));

        tap(settings.findViewById(R.id.rl_about_us));
        assertEquals(AboutUsActivity.class.getName(), next(settings).getComponent().getClassName());
    }

    @Test
    public void logOutForgetsTheParentAndGoesHome() throws Exception {
        server.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // The push alias and the static counter are set first, so the assertions below can show
        // that log-out resets them.
        com.renteto.parents.utils.PushAliasUtils.setAlias("p1");
        com.renteto.parents.x.bus.event.Counter.addCount(3);
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.bt_exit));
        // Log-out happens only after the confirm dialog's right button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tipDialogRight));

        // Log-out must clear the in-memory session, both DAO tables, the jpush alias preference
        // and the counter. Missing any one leaves a trace of the previous parent.
        assertNull(UserSession.getParent());
        assertNull(UserSession.getToken());
        assertEquals(0, DaoSessionHelper.getDaoSession().getParentDao().count());
        assertEquals(0, DaoSessionHelper.getDaoSession().getTokenDao().count());
        assertNull(app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        assertEquals(Integer.valueOf(0), com.renteto.parents.x.bus.event.Counter.total);
        assertEquals(MainActivity.class.getName(), next(settings).getComponent().getClassName());
        // The settings screen finishes after starting MainActivity, so it cannot be returned to.
        assertTrue(settings.isFinishing());

        // A settings screen built after log-out hides the exit button, which shows the screen
        // decides this from the cleared session at creation.
        AppSettingActivity loggedOut = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        assertEquals(View.GONE, loggedOut.findViewById(R.id.bt_exit).getVisibility());
    }

    @Test
    public void aboutShowsTheCampusAddressFromTheServerOrTheLastOneSeen() throws Exception {
        // No sign-in is needed: the about screen loads the campus address without a parent.
        final AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        final TextView address = about.findViewById(R.id.address);
        ServerRule.await(() -> "北京市海淀区中关村大街1号".equals(address.getText().toString()));
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.versionName)).getText().toString());
        assertEquals("400-000-0002", ((TextView) about.findViewById(R.id.tel)).getText().toString());

        // With the server unreachable, a new about screen still shows the same address. This only
        // works because the first screen's fetch stored what it received.
        server.makeUnreachable();
        final AboutUsActivity offline = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        final TextView cached = offline.findViewById(R.id.address);
        ServerRule.await(() -> "北京市海淀区中关村大街1号".equals(cached.getText().toString()));
    }

    @Test
    public void manageAccountOpensTheProfile() {
        server.signIn("13800000001");
        ManageAccountActivity manage = Robolectric.buildActivity(ManageAccountActivity.class).setup().get();
        tap(manage.findViewById(R.id.personInfo));
        assertEquals(PersonInfoActivity.class.getName(), next(manage).getComponent().getClassName());
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        server.signIn("13800000001");
        final FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((TextView) feedback.findViewById(R.id.feedbackContent)).setText("希望增加周末的课程");
        // The counter shows the content length over the 260 limit. The 9-character text gives
        // "9/260".
        assertEquals("9/260", ((TextView) feedback.findViewById(R.id.contentCounter)).getText().toString());
        ((TextView) feedback.findViewById(R.id.feedbackSource)).setText("13800000009");
        tap(feedback.findViewById(R.id.feedback));
        // The activity finishing is the sign that the server accepted the feedback.
        ServerRule.await(feedback::isFinishing);

        assertEquals(FeedBackSuccessActivity.class.getName(), next(feedback).getComponent().getClassName());
        // The stored feedback row is keyed by the signed-in parent's id p1, and keeps both the
        // text and the contact phone.
        com.google.gson.JsonObject row = server.server().state.find("feedback", "parent_id", "p1");
        assertEquals("希望增加周末的课程", row.get("content").getAsString());
        assertEquals("13800000009", row.get("phone").getAsString());

        // The activity has finished, but its views still take taps, so the questions link can be
        // checked on the same instance.
        tap(feedback.findViewById(R.id.questions));
        assertEquals(QuestionActivity.class.getName(), next(feedback).getComponent().getClassName());
    }

    @Test
    public void feedbackAndHelpFormsCheckTheirFields() {
        // No sign-in here: each check below must stop at a toast before anything is sent.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TextView content = feedback.findViewById(R.id.feedbackContent);
        TextView phone = feedback.findViewById(R.id.feedbackSource);
        // A whitespace-only text counts as empty.
        content.setText("  ");
        tap(feedback.findViewById(R.id.feedback));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        content.setText("建议");
        tap(feedback.findViewById(R.id.feedback));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Five digits are rejected as a phone number with a different toast than an empty field.
        phone.setText("12345");
        tap(feedback.findViewById(R.id.feedback));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        TextView text = help.findViewById(R.id.et_help);
        TextView contact = help.findViewById(R.id.et_phone_qq);
        tap(help.findViewById(R.id.bt_submit_help));
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());
        text.setText("怎么预约试听？");
        tap(help.findViewById(R.id.bt_submit_help));
        assertEquals("请输入电话号码或QQ号", ShadowToast.getTextOfLatestToast());
        contact.setText("abc");
        tap(help.findViewById(R.id.bt_submit_help));
        assertEquals("请输入正确的电话号码或QQ号", ShadowToast.getTextOfLatestToast());
        // Builds a 261-character string by replacing the 261 null chars of a new array. One
        // character over the limit makes the screen toast and cut the text to 260, which the
        // counter then shows as "260/260".
        text.setText(new String(new char[261]).replace('\0', '字'));
        // The length check runs from queued main-thread work, so the looper is drained before
        // reading the toast.
        ShadowLooper.idleMainLooper();
        assertEquals("不能超过260个字哟", ShadowToast.getTextOfLatestToast());
        assertEquals("260/260", ((TextView) help.findViewById(R.id.tv_text_number)).getText().toString());

        tap(help.findViewById(R.id.tv_service_number));
        Intent call = next(help);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        tap(help.findViewById(R.id.tv_question));
        Intent faq = next(help);
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, faq).setup().get();
        // The questions page loads articleUrl from the jerryschool ApiConfig into its WebView.
        assertEquals(ApiConfig.articleUrl, shadowOf((WebView) question.findViewById(R.id.questionsPage)).getLastLoadedUrl());
    }

    /**
     * The system's download list, holding one finished download.
     */
    @Implements(DownloadManager.class)
    public static class FinishedDownloads extends ShadowDownloadManager {
        /**
         * Ignores the query and always returns one row: download id 42 with a local URI of an APK
         * file. Any id asked about therefore seems finished.
         */
        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "local_uri"});
            cursor.addRow(new Object[]{42L, "file:///sdcard/Download/parents.apk"});
            return cursor;
        }
    }

    @Test
    @Config(shadows = FinishedDownloads.class)
    public void aFinishedUpdateDownloadIsInstalled() throws Exception {
        // AppPrefs keeps its SharedPreferences in a private prefs field, read by reflection. The
        // stored downloadApk value 42 marks the app's own update download.
        Field prefs = AppPrefs.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((android.content.SharedPreferences) prefs.get(AppPrefs.getInstance())).edit().putLong("downloadApk", 42L).commit();
        Application app = RuntimeEnvironment.getApplication();

        // Id 7 does not match the stored 42, so the receiver must start nothing, even though the
        // shadow reports a finished file.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Id 42 matches, so the cursor's local_uri is opened as an APK for installation.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 42L));
        ShadowLooper.idleMainLooper();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("file:///sdcard/Download/parents.apk", install.getData().toString());
        // Only checks that some flag is set. Starting an activity from the application context
        // requires FLAG_ACTIVITY_NEW_TASK.
        assertFalse(install.getFlags() == 0);
    }
}
