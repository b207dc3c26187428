/*
 * Tests where the launch screen goes after its welcome delay: the city picker on a first start,
 * the main screen when a session and city are stored, and password login for the JiaYi edition
 * with a city but no session. Each test starts from a reset preference store and a cleared
 * session. AppConfig.environment is static, so it is saved before and restored after every test so
 * that one edition change does not leak into the next.
 */
package com.renteto.parents.x.ui.enter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FiringActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The edition in force before the test, put back by restore.
     */
    private AppConfig.Environment environment;

    @Before
    public void freshInstall() throws Exception {
        freshSettings();
        UserSession.clear();
        environment = AppConfig.environment;
    }

    @After
    public void restore() {
        AppConfig.environment = environment;
    }

    /** Launched from the manifest: no extras. Returns the screen it goes on to after the welcome page, which closes. */
    private String startApp() throws Exception {
        final FiringActivity activity = Robolectric.buildActivity(FiringActivity.class, new Intent()).setup().get();
        final Intent[] next = new Intent[1];
        // Advancing the main looper 2.1 seconds runs the welcome page's delayed step; the await
        // then polls, since the next screen may depend on a background reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ServerRule.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertTrue(activity.isFinishing());
        return next[0].getComponent().getClassName();
    }

    /** What a new process sees: the session only in the database. */
    private static void forgetSessionInMemory() throws Exception {
        // Nulling the static parent and token fields leaves only the stored session, so the launch
        // screen must load it back. The later check that the parent id is p1 shows it came from
        // storage.
        for (String name : new String[]{"parent", "token"}) {
            Field field = UserSession.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void firstStartAsksForTheCity() throws Exception {
        assertEquals(ChangeCityActivity.class.getName(), startApp());
    }

    @Test
    public void storedSessionAndCityGoStraightToTheMainScreen() throws Exception {
        AppConfig.environment = AppConfig.Environment.JiaYi;
        server.signIn("13800000001");
        // A saved city is what lets the launch screen skip the city picker.
        CacheUtils.saveLastCity("北京市", "35");
        forgetSessionInMemory();

        assertEquals(MainActivity.class.getName(), startApp());
        assertTrue(UserSession.isLoggedIn());
        assertEquals("p1", UserSession.getParentId());
    }

    @Test
    public void jiaYiEditionAsksForLoginFirst() throws Exception {
        AppConfig.environment = AppConfig.Environment.JiaYi;
        CacheUtils.saveLastCity("北京市", "35");
        // With a city saved but no session, JiaYi goes to password login instead of the picker or
        // the main screen.
        assertEquals(PwdLoginActivity.class.getName(), startApp());
    }

    /** The app's settings as after a fresh install (the store keeps the first test's preferences). */
    static void freshSettings() throws Exception {
        java.lang.reflect.Field store = com.renteto.parents.common.utils.PreferenceStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
    }
}
