/*
 * Tests password login. A correct password signs in, shows the success toast, records that a pay
 * password exists and closes the screen. The terms link shows only in the JiaYi edition and opens
 * the agreement page, and forgot password opens the reset screen. Wrong input gives toasts and
 * leaves the screen open. The static edition is saved before and restored after each test.
 */
package com.renteto.parents.x.ui.enter.activity;

import static com.renteto.parents.testing.ServerRule.tap;
import static com.renteto.parents.testing.ServerRule.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PwdLoginActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private AppConfig.Environment environment;

    @Before
    public void loggedOut() {
        UserSession.clear();
        environment = AppConfig.environment;
    }

    @After
    public void restore() {
        AppConfig.environment = environment;
    }

    /** As SplashPresenter and the login link start it: by class, with or without a target. */
    private PwdLoginActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PwdLoginActivity.class);
        // No target extra, matching a start by class alone.
        return Robolectric.buildActivity(PwdLoginActivity.class, intent).setup().get();
    }

    @Test
    public void passwordLoginSignsInAndCloses() throws Exception {
        PwdLoginActivity activity = open();
        activity.phone.setText("13800000001");
        activity.password.setText("abc12345");
        tap(activity.login);

        ServerRule.await(activity::isFinishing);
        assertTrue(UserSession.isLoggedIn());
        assertEquals("p1", UserSession.getParentId());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Login also fills the pay-password flag for parent p1.
        assertTrue(UserSession.hasPayPassword());
    }

    @Test
    public void termsLinkOpensTheAgreementPage() {
        AppConfig.environment = AppConfig.Environment.JiaYi;
        PwdLoginActivity activity = open();
        assertEquals(View.VISIBLE, activity.serviceTips.getVisibility());
        tap(activity.serviceTips);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebClientActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("报名须知", next.getStringExtra("TITLE"));
        // The expected URL is built from the mobile base URL, the agreement path and the app key,
        // so it follows whichever API config is loaded.
        assertEquals(ApiConfig.mobileUrl + "Articles/serviceagreement?id=" + ApiInitializer.getAppKey(),
                next.getStringExtra("WEB_PAGE_URL"));
    }

    @Test
    public void forgotPasswordOpensTheResetScreen() {
        PwdLoginActivity activity = open();
        // With the edition left as it was before the test, the terms link is hidden.
        assertEquals(View.GONE, activity.serviceTips.getVisibility());
        tap(activity.findViewById(R.id.forgetPassword));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingPwdActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void checks() throws Exception {
        PwdLoginActivity activity = open();
        activity.phone.setText("13800000001");
        tap(activity.login);
        // A missing password is caught before any request, so the toast is there at once with no
        // wait.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        activity = open();
        activity.phone.setText("13800000001");
        activity.password.setText("wrong-one");
        tap(activity.login);
        // The server's refusal shows a toast, leaves no session and keeps the screen open for
        // another try.
        awaitToast("账号或密码错误");
        assertFalse(UserSession.isLoggedIn());
        assertFalse(activity.isFinishing());

        // The reply closed "正在登录…": the person reads the toast (the button takes one tap a
        // second) and tries again.
        Thread.sleep(1000);
        activity.password.setText("abc12345");
        tap(activity.login);
        // The correct password on the same screen now signs in and closes it.
        ServerRule.await(activity::isFinishing);
    }
}
