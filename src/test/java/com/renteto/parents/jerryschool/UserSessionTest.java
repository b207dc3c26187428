/*
 * Checks that a stored login survives a simulated restart. The session is written through
 * UserSession, the database session is reopened, the in-memory token is cleared, and
 * SplashPresenter reloads the session. Before each test, RxJava IO work is redirected to run on
 * the calling thread. After each test the hooks are reset and the user is logged out, so no stored
 * session leaks into the next test.
 */
package com.renteto.parents.jerryschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.jerryschool.common.LogoutHelper;
import com.renteto.parents.x.ui.enter.presenter.SplashPresenter;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The session a login stores is the one the splash screen restores at the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Before
    public void runIoWorkInline() {
        // Everything scheduled on Schedulers.io() runs synchronously on the caller, so the tests
        // never wait for background threads.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void restoreSchedulers() {
        RxJavaHooks.reset();
        LogoutHelper.logout();
    }

    /** What the next start does: a new database session, then the splash's load. */
    private void restart() {
        DaoSessionHelper.init(RuntimeEnvironment.getApplication());
        // Clearing the in-memory token forces the value asserted later to come from storage, so
        // the token checks show what was actually persisted.
        UserSession.setToken(null);
        new SplashPresenter().checkLoginState();
        // Runs any main-thread work posted during the load before the assertions read UserSession.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginStoredBySessionIsRestoredBySplash() {
        LoginResponse login = new Gson().fromJson("{\"status\":true,\"result\":{"
                + "\"token_infos\":{\"token\":\"tk-42\"},"
                + "\"parent\":{\"id\":\"p42\",\"phone\":\"13800000042\",\"name\":\"王芳\",\"username\":\"芳芳\",\"sex\":\"2\"}}}",
                LoginResponse.class);
        UserSession.setTokenInfos(login.result.token_infos);
        UserSession.setParent(login.result.parent);
        Parent before = UserSession.getParent();

        restart();

        assertTrue(UserSession.isLoggedIn());
        // A different Parent instance shows the splash read the parent back from storage rather
        // than keeping the object set before the restart.
        assertNotSame(before, UserSession.getParent());
        assertEquals("p42", UserSession.getParentId());
        assertEquals("13800000042", UserSession.getPhone());
        assertEquals("王芳", UserSession.getName());
        assertEquals("芳芳", UserSession.getUsername());
        // The sex field arrives in the JSON as the string "2" and is read back as the int 2.
        assertEquals(2, UserSession.getSex());
        assertEquals("tk-42", UserSession.getToken());
    }

    @Test
    public void profileChangeSavedThroughParentDaoSurvivesRestart() {
        Parent parent = new Parent();
        parent.setId("p7");
        parent.setPhone("13900000007");
        UserSession.setParent(parent);
        Token token = new Token();
        token.setToken("tk-7");
        UserSession.setTokenInfos(token);

        UserSession.getParent().setAddress("北京市海淀区");
        // The address is written straight through the ParentDao, not through UserSession, to show
        // that the splash loads the row as it was last stored.
        DaoSessionHelper.getDaoSession().getParentDao().update(UserSession.getParent());
        restart();

        assertEquals("北京市海淀区", UserSession.getAddress());
        assertEquals("tk-7", UserSession.getToken());
    }

    @Test
    public void loggedOutSessionStoresNothing() {
        Parent parent = new Parent();
        parent.setId("p9");
        UserSession.setParent(parent);
        Token token = new Token();
        token.setToken("tk-9");
        UserSession.setTokenInfos(token);

        LogoutHelper.logout();
        restart();

        assertFalse(UserSession.isLoggedIn());
        assertNull(UserSession.getParent());
        assertNull(UserSession.getToken());
        // Both tables must be empty. This proves logout removes the stored rows, not only the
        // in-memory session.
        assertEquals(0, DaoSessionHelper.getDaoSession().getParentDao().count());
        assertEquals(0, DaoSessionHelper.getDaoSession().getTokenDao().count());
    }
}
