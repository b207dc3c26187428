package com.renteto.parents.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Homework: the list of one tab (status "1" new, "2" submitted, "3" commented, "4" unfinished) for
 * one child or all of the parent's children, one homework with its answer, and the multipart
 * upload of an answer (text and photos), which marks the homework submitted.
 */
class HomeworkArea implements StubServer.Area {

    @Override
    public void install(StubServer server) {
        server.on("hps/HomeWork/getHomeWorkList", this::list);
        server.on("hps/HomeWork/getHomeWorkDetails", this::details);
        server.on("hps/HomeWork/uploadHomeWork", this::upload);
    }

    private Reply list(Call call) {
        JsonObject parent = call.parent();
        if (parent == null) {
            return Reply.fail("API_COMM_001", "请先登录");
        }
        String studentId = call.string("student_id");
        String type = call.string("type");
        int page = Math.max(1, call.integer("curr_page", 1));
        int size = Math.max(1, call.integer("page_size", 10));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject work : call.state().rows("homeworks", "status", type)) {
            String sid = work.get("student_id").getAsString();
            JsonObject student = call.state().find("students", "id", sid);
            boolean mine = student != null && parent.get("id").getAsString().equals(student.get("parent_id").getAsString());
            if (mine && (studentId == null || studentId.isEmpty() || studentId.equals(sid))) {
                rows.add(work);
            }
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(rows.size()));
        result.addProperty("total_page", (rows.size() + size - 1) / size);
        result.add("data", data);
        return Reply.ok(result);
    }

    private JsonObject work(Call call, String homeworkId, String studentId) {
        JsonObject work = call.state().find("homeworks", "id", homeworkId);
        if (work == null || (studentId != null && !studentId.equals(work.get("student_id").getAsString()))) {
            return null;
        }
        return work;
    }

    private Reply details(Call call) {
        JsonObject work = work(call, call.string("homework_id"), call.string("student_id"));
        if (work == null) {
            return Reply.fail("API_HOMEWORK_404", "作业不存在");
        }
        JsonObject result = new JsonObject();
        result.add("data", work);
        return Reply.ok(result);
    }

    private Reply upload(Call call) {
        String homeworkId = null;
        String studentId = null;
        String content = null;
        JsonArray files = new JsonArray();
        JsonArray keys = new JsonArray();
        for (Multipart.Part part : Multipart.parse(call.raw, call.contentType)) {
            if (part.fileName != null) {
                JsonObject file = new JsonObject();
                file.addProperty("name", part.name);
                file.addProperty("file_name", part.fileName);
                file.addProperty("size", part.data.length);
                files.add(file);
            } else if ("homework_id".equals(part.name)) {
                homeworkId = part.text();
            } else if ("student_id".equals(part.name)) {
                studentId = part.text();
            } else if ("content".equals(part.name)) {
                content = part.text();
            } else if ("file[]".equals(part.name)) {
                keys.add(part.text());
            }
        }
        JsonObject work = homeworkId == null ? null : work(call, homeworkId, studentId);
        if (work == null) {
            return Reply.fail("API_HOMEWORK_404", "作业不存在");
        }
        if (!"1".equals(work.get("status").getAsString())) {
            return Reply.fail("API_HOMEWORK_409", "作业已提交");
        }
        JsonArray answerImgs = new JsonArray();
        for (int i = 0; i < files.size(); i++) {
            answerImgs.add("http://127.0.0.1/hw/" + homeworkId + "-" + files.get(i).getAsJsonObject().get("file_name").getAsString());
        }
        work.addProperty("answer_content", content == null ? "" : decode(content));
        work.add("answer_imgs", answerImgs);
        work.add("answer_files", files);
        work.add("answer_keys", keys);
        work.addProperty("status", "2");
        return Reply.ok();
    }

    private static String decode(String text) {
        try {
            return java.net.URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
