/*
 * Tests SMS-code login against the ServerRule fake server. A good code stores the session and
 * forwards to the target screen, or closes when there is none. Client checks on phone and code
 * show toasts, the server refuses an expired code, and the password-login link passes the target
 * on. Each test clears the session first, and open builds the screen as gated screens start it,
 * with the target under LOGIN_TARGET or null for none.
 */
package com.renteto.parents.x.ui.enter.activity;

import static com.renteto.parents.testing.ServerRule.tap;
import static com.renteto.parents.testing.ServerRule.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800000001";

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void loggedOut() {
        UserSession.clear();
    }

    /** As the login-gated screens start it: LoginActivity.start(activity, target). */
    private LoginActivity open(LoginActivity.Target target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void smsCodeLoginGoesOnToTheTargetScreen() throws Exception {
        LoginActivity.Target<String> target = new LoginActivity.Target<>();
        target.activityClass = MainActivity.class;
        target.extra = "MyOrdersActivity";
        LoginActivity activity = open(target);

        // The code the fake server issued is typed in, so only the login tap remains.
        activity.verifyCode.setText(server.requestSmsCode(activity.phone, activity.verifyCodeSender, PHONE));
        tap(activity.login);

        // Login finishes asynchronously, so the test waits for the session before reading it.
        ServerRule.await(UserSession::isLoggedIn);
        assertEquals("p1", UserSession.getParentId());
        assertEquals(PHONE, UserSession.getPhone());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The target's extra travels to the target screen under PARCELABLE_ARGUMENTS.
        assertEquals("MyOrdersActivity", next.getSerializableExtra("PARCELABLE_ARGUMENTS"));
    }

    @Test
    public void withoutTargetTheScreenCloses() throws Exception {
        LoginActivity activity = open(null);
        activity.verifyCode.setText(server.requestSmsCode(activity.phone, activity.verifyCodeSender, "13900000009"));
        tap(activity.login);

        ServerRule.await(activity::isFinishing);
        assertTrue(UserSession.isLoggedIn());
        // The fake server's parents row with the session's parent id holds the number used, so the
        // login was tied to that number.
        assertEquals("13900000009", server.server().state.find("parents", "id", UserSession.getParentId()).get("phone").getAsString());
    }

    @Test
    public void phoneChecks() throws Exception {
        LoginActivity activity = open(null);
        tap(activity.verifyCodeSender);
        // An empty phone gives this toast; a five-digit number gives the next, and the server
        // records no code for it.
        awaitToast("请输入手机号码");

        activity = open(null);
        activity.phone.setText("12345");
        tap(activity.verifyCodeSender);
        awaitToast("请输入正确的手机号码");
        assertNull(server.lastSmsCode("12345"));
    }

    @Test
    public void codeChecks() throws Exception {
        LoginActivity activity = open(null);
        activity.phone.setText(PHONE);
        activity.verifyCode.setText("123456");
        tap(activity.login);
        // A code typed without having asked for one is refused before any request.
        awaitToast("请先获取验证码");

        activity = open(null);
        server.requestSmsCode(activity.phone, activity.verifyCodeSender, PHONE);
        tap(activity.login);
        awaitToast("请输入验证码");

        activity = open(null);
        String code = server.requestSmsCode(activity.phone, activity.verifyCodeSender, PHONE);
        // Picking between two fixed codes guarantees a mismatch: if the server issued 000000,
        // 111111 is typed, otherwise 000000.
        activity.verifyCode.setText(code.equals("000000") ? "111111" : "000000");
        tap(activity.login);
        awaitToast("验证码错误");
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void expiredCodeIsRefusedByTheServer() throws Exception {
        LoginActivity activity = open(null);
        String code = server.requestSmsCode(activity.phone, activity.verifyCodeSender, PHONE);
        // Backdating the stored code by 10 * 60 * 1000 = 600000 ms makes it expired while staying
        // correct, so age is the only cause of refusal.
        server.lastSmsCode(PHONE).addProperty("time", System.currentTimeMillis() - 10 * 60 * 1000);
        activity.verifyCode.setText(code);
        tap(activity.login);

        awaitToast("验证码已过期，请重新获取");
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void passwordLoginLinkKeepsTheTarget() {
        LoginActivity.Target<String> target = new LoginActivity.Target<>();
        target.activityClass = MainActivity.class;
        LoginActivity activity = open(target);
        tap(activity.findViewById(com.renteto.parents.x.R.id.passwordLogin));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PwdLoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity.Target passed = next.getParcelableExtra("LOGIN_TARGET");
        assertEquals(MainActivity.class, passed.activityClass);
    }
}
