/*
 * Exercises the app's API client layers against the server run by ServerRule. ParentApi2 calls
 * report to a Recorder callback, ApiClient2 calls to an ErrorCallback, and the verify-code RPC
 * posts its outcome as an Otto event. The cases cover success, a false-status reply, an
 * unreachable server and a session taken on the server, checking which hooks fire, in what order,
 * with what data. The last two cases check that categories come from the server once and then from
 * a local store. Every asynchronous reply is awaited with ServerRule.await before its asserts.
 */
package com.renteto.parents.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.renteto.parents.api.event.ForceLogoutEvent;
import com.renteto.parents.api.event.LogoutEvent;
import com.renteto.parents.api.params.CampusCityParams;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.params.VerificationCodeParams;
import com.renteto.parents.api.response.CampusCityResponse;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.service.CategoryApi;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.VerificationCodeResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.event.ReviewOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.squareup.otto.Subscribe;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * The client stacks against the stand-in server: success, failure reply, unreachable server, taken
 * session.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerClientTest {

    /**
     * A JUnit rule, so every test runs with the server from ServerRule, which the tests also
     * change and read.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Records what reaches the x callback's hooks. */
    static class Recorder<T> extends ErrorHandlingCallback<T> {
        /**
         * Hook names appended in call order, so a test compares the whole sequence as one string
         * such as "[success, finally]".
         */
        final List<String> hooks = new ArrayList<>();
        T reply;
        String code;
        String message;

        @Override
        public void onSuccess(T t) {
            reply = t;
            hooks.add("success");
        }

        @Override
        public void onErrorMessage(String code, String message) {
            this.code = code;
            this.message = message;
            hooks.add("failure");
        }

        @Override
        public void onNetworkError(String msg) {
            hooks.add("network");
        }

        @Override
        public void onLogout() {
            hooks.add("logout");
        }

        @Override
        public void onFinally() {
            hooks.add("finally");
        }
    }

    /** Receives the Otto outcome of the RPC call. */
    public static class OttoReceiver {
        /**
         * Set by the Otto subscriber; loadVerifyCode polls it until it is not null.
         */
        ReviewOutcome outcome;

        @Subscribe
        public void on(ReviewOutcome outcome) {
            this.outcome = outcome;
        }
    }

    /**
     * Builds the getVerifyCode request for the SmsConsume service of hpsCenter; the LinkedHashMap
     * keeps the fields in insertion order.
     */
    private static LinkedHashMap verifyCodeRequest(String phone) {
        LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();
        fields.put("phone", phone);
        return RequestBuilder.buildParams(ServiceNames.hpsCenter, "SmsConsume", "getVerifyCode", fields);
    }

    private static ReviewOutcome loadVerifyCode(String phone) throws Exception {
        final OttoReceiver receiver = new OttoReceiver();
        // Registered only for this one call; unregistering in finally keeps a failed await from
        // leaving the receiver on the bus for later tests.
        com.renteto.parents.jerryschool.utils.EventBus.getInstance().register(receiver);
        try {
            // The URL and the request body name the same service and method group.
            ParentApiRequests.loadVerifyCode(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "SmsConsume"), verifyCodeRequest(phone));
            ServerRule.await(() -> receiver.outcome != null);
            return receiver.outcome;
        } finally {
            com.renteto.parents.jerryschool.utils.EventBus.getInstance().unregister(receiver);
        }
    }

    @Test
    public void successReachesOnSuccessWithTheServersData() throws Exception {
        final Recorder<LoginResponse> login = new Recorder<>();
        ParentApi2.login(new LoginParams.Builder().phone("13800000001").password("abc12345").build()).subscribe(login);
        // finally is the last hook, so once it appears every other hook has already run.
        ServerRule.await(() -> login.hooks.contains("finally"));
        assertEquals("[success, finally]", login.hooks.toString());
        assertEquals("p1", login.reply.result.parent.getId());
        assertEquals("王丽", login.reply.result.parent.getName());
        assertNotNull(login.reply.result.token_infos.getToken());

        // A one-element array lets the anonymous callback hand the reply back to the test.
        final CampusCityResponse[] cities = new CampusCityResponse[1];
        ApiClient2.loadCampusCities(new CampusCityParams.Builder().build()).subscribe(new ErrorCallback<CampusCityResponse>() {
            @Override
            public void onSuccess(CampusCityResponse response) {
                cities[0] = response;
            }
        });
        ServerRule.await(() -> cities[0] != null);
        // The server's city table gives three entries, and the first one's name is checked.
        assertEquals(3, cities[0].result.data.size());
        assertEquals("北京市", cities[0].result.data.get(0).getName());

        ReviewOutcome outcome = loadVerifyCode("13800000002");
        assertEquals(Usefulness.UseFul, outcome.getUsefulness());
        // The code the server stored for this phone must equal the value the RPC reply carries.
        JsonObject sent = server.server().state.find("sms_codes", "phone", "13800000002");
        assertEquals(sent.get("code").getAsString(), outcome.getReview().getData().getValue());
    }

    @Test
    public void statusFalseReachesTheFailureHookWithCodeAndMessage() throws Exception {
        final Recorder<LoginResponse> login = new Recorder<>();
        ParentApi2.login(new LoginParams.Builder().phone("13800000001").password("wrong").build()).subscribe(login);
        ServerRule.await(() -> login.hooks.contains("finally"));
        // A wrong password reaches the failure hook instead of success, with the server's code and
        // message.
        assertEquals("[failure, finally]", login.hooks.toString());
        assertEquals("API_COMM_015", login.code);
        assertEquals("账号或密码错误", login.message);

        final String[] failure = new String[2];
        // The ApiClient2 login with a wrong verification code reports through onFailure with its
        // own code and message.
        ApiClient2.login(new LoginParams.Builder().phone("13800000001").verificationCode("000000").build()).subscribe(new ErrorCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
            }

            @Override
            public void onFailure(String code, String msg) {
                failure[0] = code;
                failure[1] = msg;
            }
        });
        ServerRule.await(() -> failure[0] != null);
        assertEquals("API_COMM_016", failure[0]);
        assertEquals("验证码错误", failure[1]);

        // A malformed phone gives a UseLess outcome that carries the server's message.
        ReviewOutcome outcome = loadVerifyCode("12345");
        assertEquals(Usefulness.UseLess, outcome.getUsefulness());
        assertEquals("手机号格式不正确", outcome.getMessage());
    }

    @Test
    public void unreachableServerReachesTheNetworkErrorHook() throws Exception {
        // From here on every call fails to connect, so each layer reports a network error rather
        // than a reply.
        server.makeUnreachable();
        final Recorder<VerificationCodeResponse> code = new Recorder<>();
        ParentApi2.requestVerificationCode(new VerificationCodeParams.Builder().phone("13800000001").build()).subscribe(code);
        ServerRule.await(() -> code.hooks.contains("finally"));
        // Only network and finally run: neither success nor failure.
        assertEquals("[network, finally]", code.hooks.toString());

        final boolean[] network = new boolean[1];
        ApiClient2.loadCampusCities(new CampusCityParams.Builder().build()).subscribe(new ErrorCallback<CampusCityResponse>() {
            @Override
            public void onSuccess(CampusCityResponse response) {
            }

            @Override
            public void onNetworkError() {
                network[0] = true;
            }
        });
        ServerRule.await(() -> network[0]);

        ReviewOutcome outcome = loadVerifyCode("13800000001");
        assertEquals(Usefulness.UseLess, outcome.getUsefulness());
        // The RPC path also reports UseLess, and the server stored no SMS code.
        assertTrue(server.server().state.rows("sms_codes", null, null).isEmpty());
    }

    @Test
    public void takenSessionPostsTheForcedLogoutEvent() throws Exception {
        // Signs in first, so the requests below carry a session that the server can later take
        // away.
        server.signIn("13800000001");
        final List<Object> events = new ArrayList<>();
        // Both subscriptions write to one list, so the test can check the order in which the two
        // events arrive.
        EventBus.toObservable(ForceLogoutEvent.class).subscribe(new Action1<ForceLogoutEvent>() {
            @Override
            public void call(ForceLogoutEvent event) {
                events.add(event);
            }
        });
        EventBus.toObservable(LogoutEvent.class).subscribe(new Action1<LogoutEvent>() {
            @Override
            public void call(LogoutEvent event) {
                events.add(event);
            }
        });

        final Recorder<VerificationCodeResponse> before = new Recorder<>();
        ParentApi2.requestVerificationCode(new VerificationCodeParams.Builder().phone("13800000001").build()).subscribe(before);
        ServerRule.await(() -> before.hooks.contains("finally"));
        assertEquals("[success, finally]", before.hooks.toString());
        // While the session holds, the call succeeds and no logout event is posted.
        assertTrue(events.isEmpty());

        // Taking the session makes the next call reach the logout hook, with ForceLogoutEvent
        // posted before LogoutEvent.
        server.server().takeSession("13800000001");
        final Recorder<VerificationCodeResponse> after = new Recorder<>();
        ParentApi2.requestVerificationCode(new VerificationCodeParams.Builder().phone("13800000001").build()).subscribe(after);
        ServerRule.await(() -> after.hooks.contains("finally"));
        assertEquals("[logout, finally]", after.hooks.toString());
        assertEquals(2, events.size());
        assertTrue(events.get(0) instanceof ForceLogoutEvent);
        assertTrue(events.get(1) instanceof LogoutEvent);
        // At most one code is stored, so the request after the session was taken was not served.
        assertFalse(server.server().state.rows("sms_codes", null, null).size() > 1);
    }

    @Test
    public void categoriesComeFromTheServerOnceThenFromTheStore() throws Exception {
        final List<CategoryResponse> replies = new ArrayList<>();
        CategoryApi.loadCategories().subscribe(new ErrorCallback<CategoryResponse>() {
            @Override
            public void onSuccess(CategoryResponse response) {
                replies.add(response);
            }
        });
        ServerRule.await(() -> replies.size() == 1);
        CategoryResponse.Result.Level0Category art = replies.get(0).result.category.get(0);
        assertEquals("艺术", art.name);
        assertEquals("美术", art.child.get(0).name);
        assertEquals("素描", art.child.get(0).child.get(0).name);
        // The twelve categories of all levels are saved to the local store by the first load.
        assertEquals(12, DaoSessionHelper.getDaoSession().getCategoryDao().loadAll().size());

        // Removes the first category on the server; the second reply still has it, marked
        // "offline", so it came from the store.
        server.server().state.table("categories").remove(0);
        CategoryApi.loadCategories().subscribe(new ErrorCallback<CategoryResponse>() {
            @Override
            public void onSuccess(CategoryResponse response) {
                replies.add(response);
            }
        });
        ServerRule.await(() -> replies.size() == 2);
        assertEquals("offline", replies.get(1).code);
        assertEquals("艺术", replies.get(1).result.category.get(0).name);
    }

    @Test
    public void anEmptyStoreOfCategoriesIsFilledFromTheServer() throws Exception {
        // Leaves an empty categories.json in the app's files directory; the load must still go to
        // the server and return its data.
        new java.io.FileWriter(new java.io.File(ApiInitializer.appContext.getFilesDir(), "categories.json")).close();
        final List<CategoryResponse> replies = new ArrayList<>();
        CategoryApi.loadCategories().subscribe(new ErrorCallback<CategoryResponse>() {
            @Override
            public void onSuccess(CategoryResponse response) {
                replies.add(response);
            }
        });
        ServerRule.await(() -> replies.size() == 1);
        assertEquals("艺术", replies.get(0).result.category.get(0).name);
    }
}
