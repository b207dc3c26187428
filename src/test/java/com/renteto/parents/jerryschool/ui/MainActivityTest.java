/*
 * Drives MainActivity through its five bottom tabs and the double-back exit, against a ServerRule
 * fixture. Each tab's fragment is found by the tag a FragmentPagerAdapter gives it. The fragment's
 * user-visible hint tells which tab is current.
 */
package com.renteto.parents.jerryschool.ui;

import static com.renteto.parents.testing.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.renteto.parents.jerryschool.ui.homepage.fragment.HomePageFragment;
import com.renteto.parents.jerryschool.ui.timetable.fragment.TimeTableFragment;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.fragment.CategoryFragment;
import com.renteto.parents.x.ui.mall.fragment.MallFragment;
import com.renteto.parents.x.ui.mine.fragment.MineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Builds the tag "android:switcher:<container id>:<position>" that FragmentPagerAdapter
     * assigns. The result is null until the pager has created that position.
     */
    private static Fragment tab(MainActivity activity, int index) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.center_layout + ":" + index);
    }

    @Test
    public void movesBetweenTheFiveTabsAndLeavesOnASecondBack() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        final MainActivity activity = controller.get();
        // The lookup waits because the fragment for a position may not exist yet right after setup
        // or a tap.
        ServerRule.await(() -> tab(activity, 0) != null);
        assertTrue(tab(activity, 0) instanceof HomePageFragment);
        assertTrue(tab(activity, 0).getUserVisibleHint());

        tap(activity.findViewById(R.id.category));
        ServerRule.await(() -> tab(activity, 1) != null);
        assertTrue(tab(activity, 1) instanceof CategoryFragment);
        assertTrue(tab(activity, 1).getUserVisibleHint());
        assertFalse(tab(activity, 0).getUserVisibleHint());

        tap(activity.findViewById(R.id.timeTable));
        ServerRule.await(() -> tab(activity, 2) instanceof TimeTableFragment);
        tap(activity.findViewById(R.id.mall));
        // Waits for the mall fragment's view as well as the fragment, because the web view is
        // looked up inside that view below.
        ServerRule.await(() -> tab(activity, 3) instanceof MallFragment && tab(activity, 3).getView() != null);
        assertTrue(tab(activity, 3).getView().isShown());
        assertFalse(tab(activity, 2).getUserVisibleHint());
        // The mall's web page reports it has loaded, as the web view does.
        WebView page = tab(activity, 3).getView().findViewById(R.id.webClient);
        // Calling the chrome client's onProgressChanged with 100 reports the mall page as fully
        // loaded, as a real WebView would.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);

        tap(activity.findViewById(R.id.mine));
        ServerRule.await(() -> tab(activity, 4) instanceof MineFragment);
        assertTrue(tab(activity, 4).getUserVisibleHint());
        assertFalse(tab(activity, 3).getUserVisibleHint());

        // selectTab switches back without a tap, and the home fragment must become the visible one
        // again.
        activity.selectTab(0);
        assertTrue(tab(activity, 0).getUserVisibleHint());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit-hint toast, and the activity must keep running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A second press straight after the first finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
