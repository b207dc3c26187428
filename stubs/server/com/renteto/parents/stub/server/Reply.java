package com.renteto.parents.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A handler's answer: success with payload fields, or failure with code and message. The server
 * wraps it in the envelope of the stack that asked.
 */
public class Reply {
    private static final Gson GSON = new Gson();
    final boolean ok;
    final String code;
    final String message;
    final JsonObject fields = new JsonObject();

    private Reply(boolean ok, String code, String message) {
        this.ok = ok;
        this.code = code;
        this.message = message;
    }

    /** Success; REST replies carry the payload as "result". */
    public static Reply ok(Object result) {
        return new Reply(true, "", "").put("result", result);
    }

    public static Reply ok() {
        return new Reply(true, "", "");
    }

    /** Failure: REST code/code_msg; RPC message (the message, or the code when it is empty). */
    public static Reply fail(String code, String message) {
        return new Reply(false, code, message);
    }

    /** Adds a payload field (an RPC result class reads e.g. "data" or "result"). */
    public Reply put(String name, Object value) {
        fields.add(name, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return this;
    }

    JsonObject restEnvelope() {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("code", code);
        o.addProperty("code_msg", message);
        o.addProperty("code_user_msg", message);
        for (String name : fields.keySet()) {
            o.add(name, fields.get(name));
        }
        return o;
    }

    JsonObject rpcEnvelope() {
        JsonObject o = new JsonObject();
        o.addProperty("success", ok);
        o.addProperty("message", message == null || message.isEmpty() ? code : message);
        for (String name : fields.keySet()) {
            o.add(name, fields.get(name));
        }
        return o;
    }
}
