/*
 * Tests that when the signed-in parent's session is taken on another device, a screen that then
 * calls the server sends the app back to the main screen, which shows the 下线通知 dialog. Each test
 * signs in through the ServerRule fake server, subscribes KickOutManager and builds the main
 * screen, then noticeAfterOpening takes the session and opens a second screen whose request is
 * refused. Tapping the dialog's button leads to login with the session cleared, and an RPC screen
 * gets the same notice with no toast. The preference store and the session are static, so both are
 * reset before every test.
 */
package com.renteto.parents.x.ui;

import static com.renteto.parents.testing.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.MyWalletActivity;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KickOutManagerTest {
    /**
     * The one number both signed in and later taken over; the two calls must use the same number
     * for the takeover to hit this session.
     */
    private static final String PHONE = "13800000001";

    @Rule
    public ServerRule server = new ServerRule();

    @org.junit.Before
    public void fresh() throws Exception {
        freshSettings();
        com.renteto.parents.jerryschool.UserSession.clear();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text matches the given
     * string exactly. It returns null when nothing matches, so callers assert non-null or tap a
     * null view.
     */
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

    /**
     * The session is taken on another device, then this screen opens and asks the server:
     * returns the notice the main screen shows.
     */
    private View noticeAfterOpening(ActivityController<MainActivity> main, Class<? extends Activity> screen) throws Exception {
        // Taking the session before the screen is built means the request the screen makes during
        // setup is the one refused.
        server.server().takeSession(PHONE);
        final Activity page = Robolectric.buildActivity(screen).setup().visible().get();
        final Intent[] back = new Intent[1];
        // Started intents are consumed in order, so any unrelated starts before the main screen
        // are read and dropped. The loop waits because the refusal may arrive from a background
        // reply.
        ServerRule.await(() -> {
            Intent next;
            while ((next = shadowOf(page).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    back[0] = next;
                    return true;
                }
            }
            return false;
        });

        // Delivering the intent to the already running main screen, as the system would, is what
        // makes it show the notice, so the latest dialog is that notice.
        main.newIntent(back[0]);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        View root = notice.getWindow().getDecorView();
        assertTrue(find(root, "下线通知") != null);
        return root;
    }

    private ActivityController<MainActivity> signedInMainScreen() {
        server.signIn(PHONE);
        KickOutManager.subscribeKickOut();
        return Robolectric.buildActivity(MainActivity.class).setup().visible();
    }

    @Test
    public void sessionTakenOnAnotherDeviceShowsTheNoticeAndLeadsToLogin() throws Exception {
        ActivityController<MainActivity> main = signedInMainScreen();
        // The button is found by its exact label inside the dialog's decor view returned above.
        tap(find(noticeAfterOpening(main, ChangeCityActivity.class), "重新登录"));

        Intent login = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries a target naming the main screen, so login returns there; the
        // session must already be cleared at this point.
        LoginActivity.Target target = login.getParcelableExtra("LOGIN_TARGET");
        assertEquals(MainActivity.class, target.activityClass);
        assertTrue(!UserSession.isLoggedIn());
    }

    /** The wallet asks over RPC: the same notice, and no code shown as a message. */
    @Test
    public void sessionTakenShowsTheNoticeOnAnRpcScreenToo() throws Exception {
        noticeAfterOpening(signedInMainScreen(), MyWalletActivity.class);
        // A null latest toast shows the refused RPC was not also reported as a message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The app's settings as after a fresh install (the store keeps the first test's preferences). */
    static void freshSettings() throws Exception {
        // Clearing the private static instance field by reflection makes the next use build a new
        // store; a rename of that field makes this throw NoSuchFieldException.
        java.lang.reflect.Field store = com.renteto.parents.common.utils.PreferenceStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
    }
}
