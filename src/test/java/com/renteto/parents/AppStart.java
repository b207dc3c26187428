/*
 * Starts the app under Robolectric from the manifest's launcher intent. It then follows each
 * activity that the current screen or the application starts, for up to ten hops, advancing the
 * main looper clock between checks. When no start comes, it lets two more seconds pass and prints
 * the chain of activity class names and the visible texts of the last screen. It also saves a PNG
 * of that screen under target. The helpers share only the main looper: open builds a screen,
 * waitForNextStart polls for started intents, settle advances time, texts walks the view tree and
 * write renders it.
 */
package com.renteto.parents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way a device does (not a test: run it with {@code mvn -B test -Dtest=AppStart}):
 * the stand-in server, the Application from the manifest, the manifest's launcher activity; then it
 * lets the splash run, follows each screen the app starts, prints the one it reaches and writes a
 * picture of it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * A JUnit rule, so ServerRule wraps the whole start.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Resolves the launcher activity from the manifest; the result is null when none is
        // declared.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch == null) {
            throw new AssertionError("the manifest declares no launcher activity");
        }
        Activity screen = open(launch);
        List<String> path = new ArrayList<>();
        path.add(screen.getClass().getName());
        // At most ten hops, so screens that keep starting each other still end the loop.
        for (int step = 0; step < 10; step++) {
            // Null means 15 s of app time passed with no start, so the current screen is where the
            // app stays.
            Intent next = waitForNextStart(screen);
            if (next == null) {
                break;
            }
            screen = open(next);
            path.add(screen.getClass().getName());
        }
        // Gives the last screen two more seconds for its own loading before its texts and picture
        // are taken.
        settle(Duration.ofSeconds(2));

        System.out.println("App start: " + String.join(" -> ", path));
        System.out.println("Screen reached: " + screen.getClass().getName()
                + (screen.isFinishing() ? " (finishing)" : ""));
        System.out.println("Texts on it: " + texts(screen.getWindow().getDecorView()));
        File png = new File("target", "app-start.png");
        write(screen.getWindow().getDecorView(), png);
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static Activity open(Intent intent) throws Exception {
        // Loads the class named by the intent's component; waitForNextStart returns only intents
        // that have one.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the create, start and resume steps, and visible attaches the window so views
        // are laid out and can be drawn.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().visible();
        settle(Duration.ofMillis(100));
        return controller.get();
    }

    /**
     * Lets the clock run in small steps (splash animation, countdowns, server replies) until the
     * screen starts another one, or 15 s of app time pass.
     */
    private static Intent waitForNextStart(Activity screen) throws Exception {
        // 150 steps of 100 ms give the 15 s of looper time.
        for (int i = 0; i < 150; i++) {
            // Checks the screen first, then the application, since starts made from the
            // application context are recorded on it.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                return next;
            }
            settle(Duration.ofMillis(100));
        }
        return null;
    }

    private static void settle(Duration time) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        // A real 20 ms sleep lets work on other threads post back to the main looper before idle
        // runs what is queued.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Views that are not VISIBLE are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                // Empty text falls back to the hint, so empty input fields still report their
                // prompt.
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    private static void write(View view, File file) throws Exception {
        // Falls back to 720 by 1280 when the view has no size, the same as the 360 by 640 dp
        // qualifier at xhdpi's factor of 2.
        int width = view.getWidth() > 0 ? view.getWidth() : 720;
        int height = view.getHeight() > 0 ? view.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates target if it does not yet exist.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
