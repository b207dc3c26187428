/*
 * Tests the city list under Robolectric, from a fresh install with no signed-in user. open builds
 * the screen with an empty Intent, waits for its six rows, then measures and lays out the
 * RecyclerView so rows can be reached by adapter position. Whether a city was saved before decides
 * what a tap does: the first choice starts MainActivity, while a later one finishes with a result.
 * The last test opens the list twice and cuts the server off in between.
 */
package com.renteto.parents.x.ui.homepage.activity;

import static com.renteto.parents.testing.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeCityActivityTest {
    /**
     * Public as JUnit requires. The last test makes this instance's server unreachable between two
     * opens.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @org.junit.Before
    public void fresh() throws Exception {
        // Resets the preference store before each test, so a city saved by one test cannot leak
        // into the next.
        freshSettings();
        com.renteto.parents.jerryschool.UserSession.clear();
    }

    /** As SplashPresenter starts it: by class. Waits for the server's cities (3) plus the first row and 2 headers. */
    private RecyclerView open(ChangeCityActivity[] activity) throws Exception {
        // The array is an out parameter: it hands back the activity while the method returns the
        // list.
        activity[0] = Robolectric.buildActivity(ChangeCityActivity.class, new Intent()).setup().visible().get();
        final RecyclerView list = (RecyclerView) activity[0].findViewById(R.id.cities);
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null for every row.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static String textAt(RecyclerView list, int position) {
        // Throws a NullPointerException if the row at position has not been laid out by open.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cityName)).getText().toString();
    }

    @Test
    public void firstChoiceIsSavedAndOpensTheMainScreen() throws Exception {
        ChangeCityActivity[] activity = new ChangeCityActivity[1];
        RecyclerView list = open(activity);
        // With no saved city, the first two server cities sit at positions 3 and 4.
        assertEquals("北京市", textAt(list, 3));
        assertEquals("上海市", textAt(list, 4));

        tap(list.findViewHolderForAdapterPosition(1).itemView);
        // Tapping position 1 saves no city.
        assertNull(CacheUtils.getLastCity());

        tap(list.findViewHolderForAdapterPosition(4).itemView);
        // Shanghai is saved with id "107". No city was saved before this choice, so it starts
        // MainActivity.
        assertEquals("107", CacheUtils.getLastCityId(null));
        assertEquals("上海市", CacheUtils.getLastCityName(null));
        Intent next = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterChoiceReturnsToTheCaller() throws Exception {
        CacheUtils.saveLastCity("北京市", "35");
        ChangeCityActivity[] activity = new ChangeCityActivity[1];
        RecyclerView list = open(activity);
        // With a saved city, position 1 shows that city.
        assertEquals("北京市", textAt(list, 1));

        tap(list.findViewHolderForAdapterPosition(5).itemView);
        assertEquals("213", CacheUtils.getLastCityId(null));
        assertTrue(activity[0].isFinishing());
        // Once a city was saved, a choice finishes the screen with result code 2 instead of
        // starting MainActivity.
        assertEquals(2, shadowOf(activity[0]).getResultCode());
    }

    @Test
    public void reopenedWithinTheHourListsTheStoredCities() throws Exception {
        open(new ChangeCityActivity[1]);
        // Cut off after the first open has loaded the cities. The second open must still list
        // them, ending with Hangzhou at position 5.
        server.makeUnreachable();
        ChangeCityActivity[] again = new ChangeCityActivity[1];
        RecyclerView list = open(again);
        assertEquals("杭州市", textAt(list, 5));
    }

    /** The app's settings as after a fresh install (the store keeps the first test's preferences). */
    static void freshSettings() throws Exception {
        // Clears the static "instance" field through reflection, so the next use of
        // PreferenceStore has to build a new store.
        java.lang.reflect.Field store = com.renteto.parents.common.utils.PreferenceStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        // The null target is allowed because the field is static.
        store.set(null, null);
    }
}
