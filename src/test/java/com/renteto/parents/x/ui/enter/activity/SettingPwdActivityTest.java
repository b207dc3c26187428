/*
 * Tests the password reset screen. With an SMS code and a valid password it changes the password
 * held by the fake server and closes. Started from settings, it shows the signed-in phone and
 * locks that field. A missing code, a missing password, a bad format and a wrong code each give
 * their toast and leave the server password at abc12345.
 */
package com.renteto.parents.x.ui.enter.activity;

import static com.renteto.parents.testing.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingPwdActivityTest {
    private static final String PHONE = "13800000001";

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void loggedOut() {
        UserSession.clear();
    }

    /** As password login's "forgot password" starts it: SettingPwdActivity.startWithTarget. */
    private SettingPwdActivity openFromLogin() {
        // A password login screen is built only to act as the caller. Replaying the intent
        // startWithTarget produced gives the reset screen the exact extras the real link sends,
        // with a null target.
        Activity login = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        SettingPwdActivity.startWithTarget(login, null);
        Intent intent = org.robolectric.Shadows.shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(SettingPwdActivity.class, intent).setup().get();
    }

    private String serverPassword() {
        // Reads the fake server's parents row for the phone; a missing row or password throws.
        return server.server().state.find("parents", "phone", PHONE).get("password").getAsString();
    }

    @Test
    public void resetsThePasswordWithAnSmsCode() throws Exception {
        SettingPwdActivity activity = openFromLogin();
        activity.verifyCode.setText(server.requestSmsCode(activity.phone, activity.verifyCodeSender, PHONE));
        activity.password.setText("newpass123");
        tap(activity.commit);

        ServerRule.await(activity::isFinishing);
        assertEquals("newpass123", serverPassword());
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsScreenLocksTheSessionPhone() throws Exception {
        server.signIn(PHONE);
        Activity settings = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        // The phone comes from the session signed in above, so the field arrives filled.
        SettingPwdActivity.startWithPhone(settings, "修改密码");
        Intent intent = org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity();
        SettingPwdActivity activity = Robolectric.buildActivity(SettingPwdActivity.class, intent).setup().get();

        // getNonSeparatorText drops the field's separators so it compares with the bare number.
        assertEquals(PHONE, activity.phone.getNonSeparatorText());
        assertFalse(activity.phone.isEnabled());
    }

    @Test
    public void checks() throws Exception {
        SettingPwdActivity activity = openFromLogin();
        activity.phone.setText(PHONE);
        activity.password.setText("newpass123");
        activity.verifyCode.setText("123456");
        tap(activity.commit);
        // Each toast is checked at once, so these checks run before any request.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        activity = openFromLogin();
        String code = server.requestSmsCode(activity.phone, activity.verifyCodeSender, PHONE);
        activity.verifyCode.setText(code);
        tap(activity.commit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        activity = openFromLogin();
        code = server.requestSmsCode(activity.phone, activity.verifyCodeSender, PHONE);
        activity.verifyCode.setText(code);
        activity.password.setText("1");
        tap(activity.commit);
        // A one-character password breaks the 8-16 letters-and-digits rule.
        assertEquals("密码格式不正确，请输入8-16位字母和数字组合", ShadowToast.getTextOfLatestToast());

        activity = openFromLogin();
        code = server.requestSmsCode(activity.phone, activity.verifyCodeSender, PHONE);
        // Picking between two fixed codes guarantees a mismatch: 111111 if the server issued
        // 000000, otherwise 000000.
        activity.verifyCode.setText(code.equals("000000") ? "111111" : "000000");
        activity.password.setText("newpass123");
        tap(activity.commit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After every refused attempt, the server still holds the original password.
        assertEquals("abc12345", serverPassword());
    }
}
