package com.renteto.parents.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * E-invoices (app/finance/Invoice/...): a child's paid courses not yet invoiced (table
 * "invoice_goods") with their campus / year / season filters, issuing an invoice (recorded in
 * "invoices", its courses marked invoiced), the parent's invoices paged, one invoice, and sending
 * an issued invoice's email again.
 */
class InvoiceArea implements StubServer.Area {
    /** An email is taken as still on its way for ten minutes after it was sent. */
    static final long EMAIL_SENDING_MILLIS = 10 * 60 * 1000L;

    @Override
    public void install(StubServer server) {
        server.on("finance/Invoice/getLastInvoiceInfo", this::lastInfo);
        server.on("finance/Invoice/getInvoicingConditions", this::conditions);
        server.on("finance/Invoice/getInvoicingGoodsList", this::goods);
        server.on("finance/Invoice/makeInvoice", this::makeInvoice);
        server.on("finance/Invoice/getInvoiceList", this::list);
        server.on("finance/Invoice/getInvoiceInfo", this::info);
        server.on("finance/Invoice/sendInvoiceEmail", this::sendEmail);
    }

    private static String s(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private String parentId(Call call) {
        JsonObject parent = call.parent();
        return parent == null ? null : s(parent, "id");
    }

    private List<JsonObject> openGoods(Call call, String parentId, String studentId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.state().rows("invoice_goods", "student_id", studentId)) {
            if (parentId.equals(s(row, "parent_id")) && "0".equals(s(row, "invoiced"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private List<JsonObject> invoices(Call call, String parentId) {
        List<JsonObject> rows = call.state().rows("invoices", "parent_id", parentId);
        Collections.reverse(rows);
        return rows;
    }

    private Reply lastInfo(Call call) {
        String parentId = parentId(call);
        if (parentId == null) return Reply.fail("API_COMM_001", "请先登录");
        List<JsonObject> rows = invoices(call, parentId);
        if (rows.isEmpty()) return Reply.ok(null);
        JsonObject last = rows.get(0);
        JsonObject result = new JsonObject();
        for (String f : new String[]{"student_id", "student_name", "email", "type", "invoice_title", "parent_id"}) {
            result.addProperty(f, s(last, f));
        }
        return Reply.ok(result);
    }

    private static JsonObject factor(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private Reply conditions(Call call) {
        String parentId = parentId(call);
        if (parentId == null) return Reply.fail("API_COMM_001", "请先登录");
        String studentId = call.string("student_id");
        if (studentId == null || studentId.isEmpty()) return Reply.fail("API_INVOICE_400", "请选择孩子");
        Map<String, JsonObject> campuses = new LinkedHashMap<>();
        Map<String, JsonObject> years = new LinkedHashMap<>();
        Map<String, JsonObject> seasons = new LinkedHashMap<>();
        for (JsonObject row : openGoods(call, parentId, studentId)) {
            campuses.put(s(row, "campus_id"), factor(s(row, "campus_id"), s(row, "campus_name")));
            years.put(s(row, "year"), factor(s(row, "year"), s(row, "year") + "年"));
            seasons.put(s(row, "season_id"), factor(s(row, "season_id"), s(row, "season_name")));
        }
        JsonObject result = new JsonObject();
        result.add("campus_factors", array(campuses.values()));
        result.add("year_factors", array(years.values()));
        result.add("season_factors", array(seasons.values()));
        if (!campuses.isEmpty()) {
            result.add("default_campus", campuses.values().iterator().next());
            result.add("default_year", years.values().iterator().next());
            result.add("default_season", seasons.values().iterator().next());
        }
        return Reply.ok(result);
    }

    private static JsonArray array(Iterable<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    private static boolean matches(JsonObject row, String field, String value) {
        return value == null || value.isEmpty() || value.equals(s(row, field));
    }

    private Reply goods(Call call) {
        String parentId = parentId(call);
        if (parentId == null) return Reply.fail("API_COMM_001", "请先登录");
        JsonArray data = new JsonArray();
        for (JsonObject row : openGoods(call, parentId, call.string("student_id"))) {
            if (matches(row, "campus_id", call.string("campus_id")) && matches(row, "year", call.string("year"))
                    && matches(row, "season_id", call.string("season_id"))) {
                data.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return Reply.ok(result);
    }

    private Reply makeInvoice(Call call) {
        String parentId = parentId(call);
        if (parentId == null) return Reply.fail("API_COMM_001", "请先登录");
        String studentId = call.string("student_id");
        JsonElement ids = call.element("sub_order_ids");
        if (studentId == null || ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return Reply.fail("API_INVOICE_400", "请选择开票课程");
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject row = call.state().find("invoice_goods", "sub_order_id", id.getAsString());
            if (row == null || !parentId.equals(s(row, "parent_id")) || !studentId.equals(s(row, "student_id"))
                    || !"0".equals(s(row, "invoiced"))) {
                return Reply.fail("API_INVOICE_409", "课程不可开票或已开票");
            }
            goods.add(row);
        }
        double amount = 0;
        StringBuilder names = new StringBuilder();
        JsonArray goodsOrder = new JsonArray();
        for (JsonObject row : goods) {
            amount += Double.parseDouble(s(row, "amount"));
            if (names.length() > 0) names.append("、");
            names.append(s(row, "goods_name"));
            goodsOrder.add(row.deepCopy());
            row.addProperty("invoiced", "1");
        }
        JsonObject student = call.state().find("students", "id", studentId);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject invoice = new JsonObject();
        invoice.addProperty("parent_id", parentId);
        invoice.addProperty("student_id", studentId);
        invoice.addProperty("student_name", student == null ? "" : s(student, "name"));
        invoice.addProperty("amount", String.format("%.2f", amount));
        invoice.addProperty("tax_amount", String.format("%.2f", amount * 0.03));
        invoice.addProperty("type", call.string("type"));
        invoice.addProperty("invoice_title_type", call.string("invoice_title_type"));
        invoice.addProperty("invoice_title", call.string("invoice_title"));
        invoice.addProperty("phone", call.string("phone"));
        invoice.addProperty("email", call.string("email"));
        invoice.addProperty("invoice_goods", names.toString());
        invoice.add("goods_order", goodsOrder);
        invoice.addProperty("invoice_date", now);
        invoice.addProperty("created", now);
        invoice.addProperty("status", "1");
        invoice.addProperty("is_send_email", "1");
        invoice.addProperty("email_sent_at", System.currentTimeMillis());
        call.state().insert("invoices", invoice);
        invoice.addProperty("invoice_id", s(invoice, "id"));
        JsonObject result = new JsonObject();
        result.addProperty("amount", s(invoice, "amount"));
        result.addProperty("invoice_id", s(invoice, "id"));
        return Reply.ok(result);
    }

    private Reply list(Call call) {
        String parentId = parentId(call);
        if (parentId == null) return Reply.fail("API_COMM_001", "请先登录");
        int page = Math.max(1, call.integer("curr_page", 1));
        int size = Math.max(1, call.integer("page_size", 10));
        List<JsonObject> rows = invoices(call, parentId);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return Reply.ok(result);
    }

    private JsonObject invoice(Call call, String parentId, String invoiceId) {
        JsonObject invoice = invoiceId == null ? null : call.state().find("invoices", "id", invoiceId);
        return invoice == null || !parentId.equals(s(invoice, "parent_id")) ? null : invoice;
    }

    private Reply info(Call call) {
        String parentId = parentId(call);
        if (parentId == null) return Reply.fail("API_COMM_001", "请先登录");
        JsonObject invoice = invoice(call, parentId, call.string("invoice_id"));
        return invoice == null ? Reply.fail("API_INVOICE_404", "发票不存在") : Reply.ok(invoice);
    }

    /**
     * is_send_email "1" sends the invoice again to the given email; otherwise only asks: a message
     * comes back while the last email is still on its way.
     */
    private Reply sendEmail(Call call) {
        String parentId = parentId(call);
        if (parentId == null) return Reply.fail("API_COMM_001", "请先登录");
        JsonObject invoice = invoice(call, parentId, call.string("invoice_id"));
        if (invoice == null) return Reply.fail("API_INVOICE_404", "发票不存在");
        if (!"2".equals(s(invoice, "type")) || !"1".equals(s(invoice, "status"))) {
            return Reply.fail("API_INVOICE_409", "该发票不能重发");
        }
        JsonObject result = new JsonObject();
        long sentAt = invoice.has("email_sent_at") ? invoice.get("email_sent_at").getAsLong() : 0;
        if ("1".equals(call.string("is_send_email"))) {
            String email = call.string("email");
            if (email == null || !email.matches("^(\\w)+(\\.\\w+)*@(\\w)+((\\.\\w{2,3}){1,3})$")) {
                return Reply.fail("API_INVOICE_400", "电子邮箱格式不正确");
            }
            invoice.addProperty("email", email);
            invoice.addProperty("is_send_email", "1");
            invoice.addProperty("email_sent_at", System.currentTimeMillis());
            result.addProperty("msg", "发票已发送至" + email);
        } else if (System.currentTimeMillis() - sentAt < EMAIL_SENDING_MILLIS) {
            result.addProperty("msg", "发票邮件正在发送至" + s(invoice, "email") + "，请稍后查收");
        }
        return Reply.ok(result);
    }
}
