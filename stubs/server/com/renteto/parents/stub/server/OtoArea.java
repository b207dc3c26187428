package com.renteto.parents.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * One-to-one orders. A one-to-one course (home's "oto_goods") is sold in price options
 * ("oto_prices": teaching mode, class hours, price of one hour) at the campuses that offer it
 * ("oto_campuses"). A child bound to campuses ("student_campuses") takes it at one of its own
 * campuses; any other child picks one of the offering campuses. Orders go into trade's "orders"
 * table (order_type "2"), created unpaid, and are paid through trade's payment methods.
 */
class OtoArea implements StubServer.Area {
    static final String ORDER_TYPE_OTO = "2";

    @Override
    public void install(StubServer server) {
        server.on("hps/Oto/getOtoCampus", this::otoCampus);
        server.on("hps/Oto/submitOtoOrder", this::submitOtoOrder);
        server.on("hps/Oto/submitOto", this::submitOto);
    }

    private static String str(JsonObject row, String name) {
        return TradeArea.str(row, name);
    }

    /**
     * What a price option's class hours cost together.
     */
    private static double amount(JsonObject price) {
        return TradeArea.money(str(price, "unit_price")) * TradeArea.money(str(price, "class_hour"));
    }

    /**
     * A course's price systems: its price options grouped by teaching mode, each option with what
     * it costs.
     */
    static JsonArray priceSystems(State state, String otoId) {
        JsonArray systems = new JsonArray();
        LinkedHashMap<String, JsonArray> subs = new LinkedHashMap<>();
        for (JsonObject price : state.rows("oto_prices", "oto_id", otoId)) {
            String mode = str(price, "teaching_mode");
            if (!subs.containsKey(mode)) {
                JsonObject system = new JsonObject();
                system.addProperty("teaching_mode", mode);
                system.addProperty("teaching_mode_name", str(price, "teaching_mode_name"));
                subs.put(mode, new JsonArray());
                system.add("sub", subs.get(mode));
                systems.add(system);
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("oto_son_id", str(price, "oto_son_id"));
            sub.addProperty("class_hour", str(price, "class_hour"));
            sub.addProperty("unit_price", str(price, "unit_price"));
            sub.addProperty("price", TradeArea.money(amount(price)));
            subs.get(mode).add(sub);
        }
        return systems;
    }

    /**
     * The order about to be placed for a price option of the course: its teaching mode, class
     * hours and what they cost.
     */
    private Reply submitOto(Call call) {
        JsonObject goods = call.state().find("oto_goods", "oto_id", call.string("oto_id"));
        JsonObject price = call.state().find("oto_prices", "oto_son_id", call.string("oto_son_id"));
        if (goods == null || price == null || !str(price, "oto_id").equals(str(goods, "oto_id"))) {
            return Reply.fail("API_GOODS_431", "该课时已下架").put("code_user_msg", "请重新选择授课模式和课时");
        }
        JsonObject result = new JsonObject();
        result.addProperty("oto_id", str(goods, "oto_id"));
        result.addProperty("oto_son_id", str(price, "oto_son_id"));
        result.addProperty("oto_name", str(goods, "oto_name"));
        result.addProperty("oto_teaching_mode", str(price, "teaching_mode_name"));
        result.addProperty("teaching_mode", str(price, "teaching_mode"));
        result.addProperty("class_hour", str(price, "class_hour"));
        result.addProperty("unit_price", str(price, "unit_price"));
        result.addProperty("real_amount", TradeArea.money(amount(price)));
        result.addProperty("small_photo", str(goods, "small_photo"));
        return Reply.ok(result);
    }

    private static List<String> campusIds(State state, String table, String field, String value) {
        List<String> ids = new ArrayList<>();
        for (JsonObject row : state.rows(table, field, value == null ? "" : value)) {
            ids.add(str(row, "campus_id"));
        }
        return ids;
    }

    /**
     * The campuses this child may take the course at: its own campuses that offer it (type "1"),
     * or, for a child bound to none, every offering campus (type "2"; no data when none offers it).
     */
    private static JsonObject campusChoice(State state, String otoId, String studentId) {
        List<String> offering = campusIds(state, "oto_campuses", "oto_id", otoId);
        List<String> own = campusIds(state, "student_campuses", "student_id", studentId);
        JsonObject result = new JsonObject();
        List<String> ids = new ArrayList<>();
        if (own.isEmpty()) {
            result.addProperty("type", "2");
            ids.addAll(offering);
            if (ids.isEmpty()) {
                return result;
            }
        } else {
            result.addProperty("type", "1");
            for (String id : own) {
                if (offering.contains(id)) {
                    ids.add(id);
                }
            }
        }
        JsonArray data = new JsonArray();
        for (String id : ids) {
            JsonObject campus = state.find("campuses", "id", id);
            JsonObject item = new JsonObject();
            item.addProperty("campus_id", id);
            item.addProperty("name", str(campus, "name"));
            item.addProperty("address", str(campus, "address"));
            data.add(item);
        }
        result.add("data", data);
        return result;
    }

    private Reply otoCampus(Call call) {
        if (call.state().find("oto_goods", "oto_id", call.string("oto_id")) == null) {
            return Reply.fail("API_GOODS_404", "课程不存在");
        }
        return Reply.ok(campusChoice(call.state(), call.string("oto_id"), call.string("student_id")));
    }

    private static Reply refusal(String code, String message, String field, Object value) {
        JsonObject result = new JsonObject();
        if (value instanceof JsonElement) {
            result.add(field, (JsonElement) value);
        } else {
            result.addProperty(field, String.valueOf(value));
        }
        return Reply.fail(code, message).put("result", result);
    }

    /**
     * An order of the chosen price option for the parent's child at a campus it may take the
     * course at, for the amount the option costs; a child that has paid for this course already is
     * refused.
     */
    private Reply submitOtoOrder(Call call) {
        State state = call.state();
        String parentId = call.string("parent_id");
        String studentId = call.string("student_id");
        if (parentId == null || state.find("parents", "id", parentId) == null) {
            return Reply.fail("API_COMM_001", "请先登录");
        }
        JsonObject student = state.find("students", "id", studentId);
        if (student == null || !parentId.equals(str(student, "parent_id"))) {
            return Reply.fail("API_ORDER_401", "请先添加您的孩子");
        }
        JsonObject goods = state.find("oto_goods", "oto_id", call.string("oto_id"));
        JsonObject price = state.find("oto_prices", "oto_son_id", call.string("oto_son_id"));
        String otoName = goods == null ? call.string("oto_id") : str(goods, "oto_name");
        if (goods == null || price == null || !str(price, "oto_id").equals(str(goods, "oto_id"))
                || !str(price, "teaching_mode").equals(call.string("teaching_mode"))
                || !str(price, "class_hour").equals(call.string("class_hour"))) {
            JsonArray names = new JsonArray();
            names.add(otoName);
            return refusal("API_GOODS_431", "课程已失效", "overdue_goods", names);
        }
        String campusId = call.string("campus_id");
        JsonObject choice = campusChoice(state, str(goods, "oto_id"), studentId);
        boolean allowed = false;
        if (choice.has("data")) {
            for (JsonElement e : choice.getAsJsonArray("data")) {
                allowed |= str(e.getAsJsonObject(), "campus_id").equals(campusId);
            }
        }
        if (!allowed) {
            return refusal("API_ORDER_417", "校区不可选", "msg", "所选校区暂不开设该课程，请重新选择校区");
        }
        double amount = amount(price);
        if (Math.abs(amount - TradeArea.money(call.string("real_amount"))) > 0.001) {
            return refusal("API_ORDER_420", "价格已变动", "msg", "课程价格已变动，请返回重新下单");
        }
        for (JsonObject order : state.rows("orders", "student_id", studentId)) {
            if (ORDER_TYPE_OTO.equals(str(order, "order_type")) && TradeArea.STATUS_PAID.equals(str(order, "status"))
                    && str(order.getAsJsonArray("goods").get(0).getAsJsonObject(), "goods_id").equals(str(goods, "oto_id"))) {
                JsonArray names = new JsonArray();
                names.add(otoName);
                JsonObject result = new JsonObject();
                result.addProperty("student_name", str(student, "name"));
                result.add("goods_ids", names);
                return Reply.fail("API_GOODS_432", "已报过该课程").put("result", result);
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("goods_id", str(goods, "oto_id"));
        item.addProperty("goods_name", otoName);
        item.addProperty("price", TradeArea.money(amount));
        item.addProperty("oto_son_id", str(price, "oto_son_id"));
        item.addProperty("teaching_mode", str(price, "teaching_mode"));
        item.addProperty("teaching_mode_name", str(price, "teaching_mode_name"));
        item.addProperty("photo", str(goods, "small_photo"));
        item.addProperty("class_hour", str(price, "class_hour"));
        item.addProperty("unit_price", str(price, "unit_price"));
        item.addProperty("campus_id", campusId);
        item.addProperty("campus_name", str(state.find("campuses", "id", campusId), "name"));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject order = new JsonObject();
        order.addProperty("parent_id", parentId);
        order.addProperty("student_id", studentId);
        order.addProperty("student_name", call.string("student_name") == null ? str(student, "name") : call.string("student_name"));
        order.addProperty("trade_no", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + state.newId());
        order.addProperty("money", TradeArea.money(amount));
        order.addProperty("status", TradeArea.STATUS_CREATED);
        order.addProperty("order_type", ORDER_TYPE_OTO);
        order.addProperty("created", TradeArea.now());
        order.addProperty("time_length", "30");
        order.add("goods", items);
        state.insert("orders", order);
        return Reply.ok(TradeArea.orderResult(order));
    }
}
