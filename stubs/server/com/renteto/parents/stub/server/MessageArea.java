package com.renteto.parents.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Push messages: the signed-in parent's messages, newest first, one page as the client asks
 * (page_infos.curr_page from 1, page_infos.page_size).
 */
class MessageArea implements StubServer.Area {

    @Override
    public void install(StubServer server) {
        server.on("user/Message/getMessageList", this::list);
    }

    private Reply list(Call call) {
        JsonObject parent = call.parent();
        String parentId = call.string("parent_id");
        if (parent == null || parentId == null || !parentId.equals(parent.get("id").getAsString())) {
            return Reply.fail("API_COMM_001", "请先登录");
        }
        List<JsonObject> rows = new ArrayList<>(call.state().rows("messages", "parent_id", parentId));
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("created").getAsString().compareTo(a.get("created").getAsString());
            }
        });
        int page = Math.max(1, call.integer("page_infos.curr_page", 1));
        int size = Math.max(1, call.integer("page_infos.page_size", 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.add("data", data);
        return Reply.ok(result);
    }
}
