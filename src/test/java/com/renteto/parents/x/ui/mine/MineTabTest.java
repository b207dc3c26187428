/*
 * Robolectric test of the mine tab, page 4 of the main screen, first signed out and then signed
 * in. The test keeps the tab's root view and checks which of the visitor and user areas is
 * visible. It also checks which screen each tap starts. Switching to tab 0 and back to tab 4 after
 * signing in lets the same view reload the parent's name from the server state.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.testing.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.app.business.students.ui.MyChildrenActivity;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.fragment.MineFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The mine tab (tab 4 of the main screen): a login entry when signed out, the parent when signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>", so
     * this finds page 4. It returns null until that page has been created.
     */
    private static MineFragment mineTab(MainActivity main) {
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.center_layout + ":4");
    }

    @Before
    public void signedOut() {
        // Each test starts with no session, so the tab first shows its signed-out state.
        UserSession.clear();
    }

    @Test
    public void signedOutLeadsToLoginAndSignedInShowsTheParent() throws Exception {
        // The controller is kept so the screen can be paused, stopped and destroyed at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        final MainActivity main = controller.get();
        main.selectTab(4);
        ServerRule.await(() -> mineTab(main) != null && mineTab(main).getView() != null);
        View tab = mineTab(main).getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.visitorArea).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.userArea).getVisibility());

        // Signed out, the manage-children entry opens login. The login target names
        // MyChildrenActivity as the screen to continue to afterwards.
        tap(tab.findViewById(R.id.rl_manage_child));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity.Target target = login.getParcelableExtra("LOGIN_TARGET");
        assertEquals(MyChildrenActivity.class, target.activityClass);
        tap(tab.findViewById(R.id.login));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        server.signIn("13800000001");
        // The nickname is changed on the server after sign-in, so the name shown must come from a
        // fresh load, not from the session.
        server.server().state.find("parents", "id", "p1").addProperty("username", "丽丽妈妈");
        // Leaving tab 4 and selecting it again makes the tab refresh, and `tab` is still the same
        // page view being checked.
        main.selectTab(0);
        main.selectTab(4);
        final TextView name = tab.findViewById(R.id.userName);
        ServerRule.await(() -> "丽丽妈妈".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.userArea).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.visitorArea).getVisibility());

        // Signed in, the same entry opens MyChildrenActivity directly, and the toolbar's right
        // button opens the settings screen.
        tap(tab.findViewById(R.id.rl_manage_child));
        assertEquals(MyChildrenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(((com.renteto.parents.x.widget.ToolbarWrapper) tab.findViewById(R.id.toolbar)).getRightImageButton());
        assertEquals(AppSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
