package com.renteto.parents.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One request to the stand-in server, as a handler sees it.
 */
public class Call {
    public final StubServer server;
    /** "center/Class/method" */
    public final String method;
    /** true for an RPC call (jerryschool ParentApiRequests), false for REST (ApiClient2). */
    public final boolean rpc;
    /** REST: the Params object; RPC: the "params" map. */
    public final JsonObject params;
    /** The body as sent (for multipart uploads). */
    public final byte[] raw;
    public final String contentType;
    /** The "token" header, or null. */
    public final String token;

    Call(StubServer server, String method, boolean rpc, JsonObject params, byte[] raw, String contentType, String token) {
        this.server = server;
        this.method = method;
        this.rpc = rpc;
        this.params = params;
        this.raw = raw;
        this.contentType = contentType;
        this.token = token;
    }

    public State state() {
        return server.state;
    }

    /**
     * The signed-in parent's row (by the token), or null.
     */
    public JsonObject parent() {
        String id = token == null ? null : server.parentOf(token);
        return id == null ? null : state().find("parents", "id", id);
    }

    /**
     * A string field of the params (nested names with dots: "conditions.parent_id"), or null.
     */
    public String string(String path) {
        JsonElement e = element(path);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public JsonElement element(String path) {
        JsonElement e = params;
        for (String name : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) {
                return null;
            }
            e = e.getAsJsonObject().get(name);
        }
        return e;
    }

    public int integer(String path, int defaultValue) {
        String s = string(path);
        try {
            return s == null ? defaultValue : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
