package com.renteto.parents.testing;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.ApiManager;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.stub.server.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

/**
 * Starts the stand-in server (once per class loader), puts it back to its seed before each test
 * and points the app at it. Use as {@code @Rule public ServerRule server = new ServerRule();}.
 */
public class ServerRule extends ExternalResource {

    private static StubServer running;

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
        System.setProperty(ApiConfig.SERVER_URL_PROPERTY, running.url());
        if (ApiInitializer.appContext == null) {
            ApiManager.init(RuntimeEnvironment.getApplication(), "YOUR_API_APP_KEY", "YOUR_API_APP_SECRET",
                    ApiConfig.Environment2.OnLine, false);
        }
    }

    @Override
    protected void after() {
        System.clearProperty(ApiConfig.SERVER_URL_PROPERTY);
    }

    public StubServer server() {
        return running;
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
}
