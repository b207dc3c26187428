package com.renteto.parents.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.ApiManager;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.utils.ActivityStack;
import com.renteto.parents.jerryschool.utils.ProgressDialogs;
import com.renteto.parents.stub.server.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Starts the stand-in server (once per class loader), puts it back to its seed before each test
 * and points the app at it. Use as {@code @Rule public ServerRule server = new ServerRule();}.
 */
public class ServerRule extends ExternalResource {

    private static StubServer running;

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        if (running == null) {
            running = new StubServer().start();
        }
        running.reset();
        // ButterKnife's click debouncer re-enables clicks from a message on the main looper; a test
        // that ends right after a click leaves that message behind when the looper is reset, and
        // every later bound click would be ignored.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // The app's stack of open screens is static: screens of an earlier test, never destroyed,
        // would count as the current one.
        android.app.Activity stale;
        while ((stale = ActivityStack.getInstance().currentActivity()) != null) {
            ActivityStack.removeActivity(stale);
        }
        System.setProperty(ApiConfig.SERVER_URL_PROPERTY, running.url());
        if (ApiInitializer.appContext == null) {
            ApiManager.init(RuntimeEnvironment.getApplication(), "YOUR_API_APP_KEY", "YOUR_API_APP_SECRET",
                    ApiConfig.Environment.OnLine, false);
        }
    }

    @Override
    protected void after() {
        settle();
        // The screens are closed, so their presenters leave the event bus (it outlives each test).
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        System.clearProperty(ApiConfig.SERVER_URL_PROPERTY);
        System.clearProperty(LocationClient.PROPERTY_LATITUDE);
        System.clearProperty(LocationClient.PROPERTY_LONGITUDE);
    }

    /**
     * Lets the replies still under way reach the main looper, so that they land in this test and
     * not in the next one's screens.
     */
    private static void settle() {
        ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            looper.idle();
            if (running.idleFor(100)) {
                looper.idle();
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public StubServer server() {
        return running;
    }

    /**
     * Sets the screen up; it is closed after the test.
     */
    public <T extends Activity> T started(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
    }

    /**
     * Signs the parent with this phone in, as the login screen does: a session on the server, its
     * token and the parent in UserSession.
     */
    public Parent signIn(String phone) {
        JsonObject row = running.state.find("parents", "phone", phone);
        Token token = new Token();
        token.setToken(running.openSession(row.get("id").getAsString()));
        UserSession.setTokenInfos(token);
        Parent parent = new Gson().fromJson(row, Parent.class);
        UserSession.setParent(parent);
        return parent;
    }

    /**
     * The location the device reports until the test ends.
     */
    public void locatedAt(String latitude, String longitude) {
        System.setProperty(LocationClient.PROPERTY_LATITUDE, latitude);
        System.setProperty(LocationClient.PROPERTY_LONGITUDE, longitude);
    }

    /**
     * The latest SMS code the server sent to this phone, or null.
     */
    public JsonObject lastSmsCode(String phone) {
        List<JsonObject> sent = running.state.rows("sms_codes", "phone", phone);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /**
     * Types the phone into the screen's field, taps its send-code button and waits for the code;
     * returns the code the server sent.
     */
    public String requestSmsCode(TextView phoneField, View sendButton, String phone) throws Exception {
        phoneField.setText(phone);
        sendButton.performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return lastSmsCode(phone).get("code").getAsString();
    }

    /**
     * The pay service's notice to the merchant server that the payment with this serial number
     * was made (service: Alipay for an order, Recharge for a top-up), as the service sends it.
     */
    public void paymentNotifies(String service, String serialNumber) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(running.url() + "app/pay/" + service + "/notify").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"out_trade_no\":\"" + serialNumber + "\",\"trade_status\":\"TRADE_SUCCESS\"}").getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new AssertionError("notify answered " + connection.getResponseCode());
        }
    }

    /**
     * Points the app at a local port nothing listens on.
     */
    public void makeUnreachable() throws IOException {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        System.setProperty(ApiConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
    }

    /**
     * Runs the main looper until the condition holds (replies arrive on other threads and are
     * handed to the main looper), failing after 10 s.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        while (true) {
            looper.idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's reply");
            }
            Thread.sleep(10);
        }
    }

    /**
     * A tap as the user makes it: only on a view that shows, is enabled and lies under no other
     * dialog; ButterKnife's click listeners take one tap until the main looper has run, so the
     * looper runs after each tap.
     */
    public static void tap(View view) {
        // As a person does, wait (up to the reply time-out) for the screen's progress to close.
        long end = System.currentTimeMillis() + 10000;
        while (underProgress(view) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
        }
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("disabled: " + view, view.isEnabled());
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue("under a dialog: " + view, !dialog.isShowing() || view.getRootView() == dialog.getWindow().getDecorView()
                    || activity(dialog.getContext()) != activity(view.getContext()));
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean underProgress(View view) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialogs.ProgressDialog && dialog.isShowing()
                    && view.getRootView() != dialog.getWindow().getDecorView()
                    && activity(dialog.getContext()) == activity(view.getContext())) {
                return true;
            }
        }
        return false;
    }

    private static Activity activity(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Taps the view under root that shows this text (a button of a picker dialog, which has no id).
     */
    public static void tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /**
     * Waits for the next screen this one starts and checks that it is of this class; returns its
     * Intent.
     */
    public static Intent nextStarted(Activity from, Class<?> screen) throws Exception {
        try {
            await(() -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError("no screen started");
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The screen's fragment of this type, or null while it has none.
     */
    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Taps the digits on the pay password keypad of the popup that is showing.
     */
    public static void enterPayPassword(String digits) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no keypad shown", popup);
        int[] keys = {R.id.number0, R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5,
                R.id.number6, R.id.number7, R.id.number8, R.id.number9};
        for (char digit : digits.toCharArray()) {
            tap(popup.getContentView().findViewById(keys[digit - '0']));
        }
    }

    public static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper until this text is the latest toast.
     */
    public static void awaitToast(String expected) throws Exception {
        try {
            await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + expected + ", last was " + ShadowToast.getTextOfLatestToast());
        }
    }
}
