package com.renteto.parents.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

/**
 * Start and sign-in: SMS codes (REST for sign-in, RPC for the phone binding of jerryschool), login by password or by code, password reset, campus cities,
 * categories.
 */
class StartArea implements StubServer.Area {

    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    static final int CODES_PER_PHONE = 5;
    private final Random random = new Random();

    @Override
    public void install(StubServer server) {
        server.on("user/SmsConsume/getVerifyCode", this::verificationCode);
        server.on("hps/SmsConsume/getVerifyCode", this::verificationCode);
        server.on("user/Parent/login", this::login);
        server.on("user/Parent/findParentPwd", this::findParentPassword);
        server.on("hps/Campus/getCampusCities", call -> Reply.ok(data(call.state().table("campus_cities"))));
        server.on("hps/Category/getCategories", this::categories);
    }

    private Reply verificationCode(Call call) {
        String phone = call.string("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail("API_COMM_013", "手机号格式不正确");
        }
        if (call.state().rows("sms_codes", "phone", phone).size() >= CODES_PER_PHONE) {
            return Reply.fail("API_COMM_014", "");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        // No text message is sent here. The six-digit code is stored and also returned in the
        // reply (data.value over RPC, result.code over REST), so whoever drives the app reads it
        // from the reply rather than from a phone.
        sms.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        sms.addProperty("time", System.currentTimeMillis());
        call.state().insert("sms_codes", sms);
        if (call.rpc) {
            JsonObject data = new JsonObject();
            data.addProperty("value", sms.get("code").getAsString());
            return Reply.ok().put("data", data);
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", sms.get("code").getAsString());
        return Reply.ok(result);
    }

    /**
     * The last code sent to the phone, checked: null when it matches and is fresh, else the failure.
     */
    static Reply checkCode(Call call, String phone, String code) {
        List<JsonObject> sent = call.state().rows("sms_codes", "phone", phone);
        if (sent.isEmpty() || !sent.get(sent.size() - 1).get("code").getAsString().equals(code)) {
            return Reply.fail("API_COMM_016", "验证码错误");
        }
        if (System.currentTimeMillis() - sent.get(sent.size() - 1).get("time").getAsLong() > CODE_LIFETIME_MS) {
            return Reply.fail("API_COMM_017", "验证码已过期");
        }
        return null;
    }

    private Reply login(Call call) {
        String phone = call.string("phone");
        String password = call.string("password");
        JsonObject parent = call.state().find("parents", "phone", phone);
        if ("2".equals(call.string("type"))) {
            Reply failure = checkCode(call, phone, password);
            if (failure != null) {
                return failure;
            }
            if (parent == null) {
                parent = new JsonObject();
                parent.addProperty("phone", phone);
                parent.addProperty("name", "");
                parent.addProperty("username", phone);
                call.state().insert("parents", parent);
            }
        } else if (parent == null || password == null || !password.equals(string(parent, "password"))) {
            return Reply.fail("API_COMM_015", "账号或密码错误");
        }
        JsonObject token = new JsonObject();
        token.addProperty("token", call.server.openSession(parent.get("id").getAsString()));
        token.addProperty("expire_time", String.valueOf(System.currentTimeMillis() / 1000 + 30 * 24 * 3600));
        JsonObject result = new JsonObject();
        result.add("token_infos", token);
        result.add("parent", publicParent(parent));
        return Reply.ok(result);
    }

    private Reply findParentPassword(Call call) {
        String phone = call.string("phone");
        JsonObject parent = call.state().find("parents", "phone", phone);
        if (parent == null) {
            return Reply.fail("API_COMM_018", "该手机号未注册");
        }
        Reply failure = checkCode(call, phone, call.string("verify_code"));
        if (failure != null) {
            return failure;
        }
        parent.addProperty("password", call.string("password"));
        return Reply.ok();
    }

    /**
     * The category rows as a tree: top level (pid "0"), each with its child list, two levels down.
     */
    private Reply categories(Call call) {
        JsonObject result = new JsonObject();
        result.add("category", children(call.state(), "0", 0));
        return Reply.ok(result);
    }

    private static JsonArray children(State state, String pid, int level) {
        JsonArray list = new JsonArray();
        for (JsonObject row : state.rows("categories", "pid", pid)) {
            JsonObject node = row.deepCopy();
            if (level < 2) {
                node.add("child", children(state, row.get("id").getAsString(), level + 1));
            }
            list.add(node);
        }
        return list;
    }

    /** A parent row as the app may see it: no password; pay_password only says whether one is set. */
    static JsonObject publicParent(JsonObject parent) {
        JsonObject copy = parent.deepCopy();
        copy.remove("password");
        return copy;
    }

    static JsonObject data(JsonArray rows) {
        JsonObject result = new JsonObject();
        result.add("data", rows);
        return result;
    }

    static String string(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }
}
