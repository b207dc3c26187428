/*
 * Tests the guide pages: there are four, the dot indicator is hidden on the last, and a tap on the
 * last page opens the main screen on tab 0 and closes the guide.
 */
package com.renteto.parents.x.ui.enter.activity;

import static com.renteto.parents.testing.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.renteto.parents.jerryschool.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndicatorActivityTest {

    @Test
    public void guidePagesEndInTheHomeTab() {
        IndicatorActivity activity = Robolectric.buildActivity(IndicatorActivity.class, new Intent()).setup().visible().get();
        assertEquals(4, activity.indicatorPage.getAdapter().getCount());

        activity.indicatorPage.setCurrentItem(3, false);
        // Idling the main looper delivers the page-change callback that hides the indicator.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.indicator.getVisibility());

        // A ViewPager may keep several pages as children in any order, so the last child is only a
        // fallback. Any child with a click listener is taken as the clickable last page.
        View lastPage = activity.indicatorPage.getChildAt(activity.indicatorPage.getChildCount() - 1);
        for (int i = 0; i < activity.indicatorPage.getChildCount(); i++) {
            View page = activity.indicatorPage.getChildAt(i);
            if (page.hasOnClickListeners()) {
                lastPage = page;
            }
        }
        tap(lastPage);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, next.getIntExtra("MAIN_PAGE_INDEX", -1));
        assertTrue(activity.isFinishing());
    }
}
