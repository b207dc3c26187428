/*
 * Tests the advert screen that follows the welcome page. Before each test, a 36x64 PNG and an
 * adverts XML are written to app files: one advert off (status 0) and one on (status 1), both
 * pointing at that image. The welcome page picks the advert that is on and hands it to
 * SplashAdvActivity. That screen can be skipped to the city picker, tapped to open the advert page
 * over the main screen, or passed over when its image file is gone. Preferences and session are
 * reset first, so the first-start path ends at the city picker.
 */
package com.renteto.parents.x.ui.enter.activity;

import static com.renteto.parents.testing.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.AdvertWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdvActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The image path written into the XML; the last test deletes it so the advert cannot load.
     */
    private File image;

    @Before
    public void storedAdvert() throws Exception {
        freshSettings();
        UserSession.clear();
        Application app = RuntimeEnvironment.getApplication();
        image = new File(app.getFilesDir(), "adv.png");
        // A small real bitmap saved as PNG so the stored path decodes to an image; the quality of
        // 100 has no effect on lossless PNG.
        Bitmap bitmap = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Mode 0 is MODE_PRIVATE, which replaces any file left by an earlier test.
        try (OutputStream out = app.openFileOutput("splashAdv.xml", 0)) {
            // The advert that is off comes first, so picking the one that is on proves the status
            // filter and not list order.
            out.write(("<adverts>"
                    + "<advert><status>0</status><filePath>" + image.getPath() + "</filePath><jump_link>http://m.example/off</jump_link></advert>"
                    + "<advert><status>1</status><filePath>" + image.getPath() + "</filePath><jump_link>http://m.example/adv</jump_link></advert>"
                    + "</adverts>").getBytes("UTF-8"));
        }
    }

    /** The welcome page picks the stored advert that is on and hands it to the advert screen. */
    private SplashAdvActivity openFromTheWelcomePage() throws Exception {
        final FiringActivity firing = Robolectric.buildActivity(FiringActivity.class, new Intent()).setup().get();
        final Intent[] next = new Intent[1];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ServerRule.await(() -> (next[0] = shadowOf(firing).getNextStartedActivity()) != null);
        assertEquals(SplashAdvActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(firing.isFinishing());
        AdvertResponse.ResultBean.DataBean advert = (AdvertResponse.ResultBean.DataBean) next[0].getSerializableExtra("splashAdvert");
        assertEquals("http://m.example/adv", advert.jump_link);
        return server.started(Robolectric.buildActivity(SplashAdvActivity.class, next[0]));
    }

    /** Skipped at once, before the advert shows: the advert that shows later starts no countdown. */
    @Test
    public void skippingTheAdvertGoesOn() throws Exception {
        SplashAdvActivity activity = openFromTheWelcomePage();
        // Tapping the countdown area at once, before the image has loaded.
        tap(activity.findViewById(R.id.rlCountDown));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeCityActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The image still loads after the screen has moved on, and the test waits for that late
        // load to finish inside it.
        ServerRule.await(() -> activity.splashImage.getDrawable() != null);
    }

    @Test
    public void tappingTheAdvertOpensItsPageOverTheMainScreen() throws Exception {
        SplashAdvActivity activity = openFromTheWelcomePage();
        // The tap waits until the image shows, so the advert is live.
        ServerRule.await(() -> activity.splashImage.getDrawable() != null);
        tap(activity.splashImage);

        // The latest start comes first: the advert page, over the main screen started before it.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvertWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(page.getExtras());
        // The link is checked through the extras' string form, so it passes whichever key carries
        // it.
        assertTrue(page.getExtras().toString().contains("http://m.example/adv"));
        assertTrue(activity.isFinishing());
    }

    /** The app's settings as after a fresh install (the store keeps the first test's preferences). */
    static void freshSettings() throws Exception {
        java.lang.reflect.Field store = com.renteto.parents.common.utils.PreferenceStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
    }

    @Test
    public void anAdvertThatCannotBeShownIsPassedOver() throws Exception {
        // With the image deleted, the advert that is on is still picked but cannot load. The
        // screen then moves on to the city picker by itself, with no tap and no drawable set.
        image.delete();
        final SplashAdvActivity activity = openFromTheWelcomePage();
        final Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ChangeCityActivity.class.getName(), next[0].getComponent().getClassName());
        assertNull(activity.splashImage.getDrawable());
    }
}
