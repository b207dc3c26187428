package com.renteto.parents.x.ui;

import static com.renteto.parents.testing.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KickOutManagerTest {
    private static final String PHONE = "13800000001";

    @Rule
    public ServerRule server = new ServerRule();

    @org.junit.Before
    public void fresh() throws Exception {
        freshSettings();
        com.renteto.parents.jerryschool.UserSession.clear();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sessionTakenOnAnotherDeviceShowsTheNoticeAndLeadsToLogin() throws Exception {
        server.signIn(PHONE);
        KickOutManager.subscribeKickOut();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();

        server.server().takeSession(PHONE);
        final ChangeCityActivity city = Robolectric.buildActivity(ChangeCityActivity.class).setup().visible().get();
        final Intent[] back = new Intent[1];
        ServerRule.await(() -> {
            Intent next;
            while ((next = shadowOf(city).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    back[0] = next;
                    return true;
                }
            }
            return false;
        });

        main.newIntent(back[0]);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        View root = notice.getWindow().getDecorView();
        assertTrue(find(root, "下线通知") != null);
        tap(find(root, "重新登录"));

        Intent login = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity.Target target = login.getParcelableExtra("LOGIN_TARGET");
        assertEquals(MainActivity.class, target.activityClass);
        assertTrue(!UserSession.isLoggedIn());
    }

    /** The app's settings as after a fresh install (the store keeps the first test's preferences). */
    static void freshSettings() throws Exception {
        java.lang.reflect.Field store = com.renteto.parents.common.utils.PreferenceStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
    }
}
