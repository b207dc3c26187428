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
import java.util.Map;

/**
 * Trial lessons, cart, orders and payment; the timetable. Orders (table "orders") hold their goods
 * and a status: "1" created (unpaid), "2" paid, "3" cancelled. A payment (table "payments") is
 * created unpaid by orderPayment; only the pay service's notice (pay/Alipay/notify, what Alipay
 * sends the merchant server) or the settling of a zero-amount order makes it and its order paid.
 */
class TradeArea implements StubServer.Area {
    static final String STATUS_CREATED = "1";
    static final String STATUS_PAID = "2";
    static final String PAY_TYPE_ALIPAY = "1";
    static final String PAY_TYPE_WECHAT = "2";
    static final String PAY_TYPE_ZERO = "3";

    @Override
    public void install(StubServer server) {
        server.on("hps/Pay/confirmPayment", this::confirmPayment);
        server.on("hps/Pay/orderPayment", this::orderPayment);
        server.on("hps/Pay/checkPayStatus", this::checkPayStatus);
        server.on("pay/Alipay/notify", this::alipayNotify);
        server.on("hps/TimeTable/getTimeTable", this::timeTable);
        server.on("hps/TimeTable/getOpenDate", this::openDates);
        server.on("hps/Audition/addAudition", this::addAudition);
        server.on("hps/ShopCar/addShopCar", this::addShopCar);
        server.on("hps/ShopCar/getShopCarDetail", this::shopCarDetail);
        server.on("hps/ShopCar/editShopCarState", this::editShopCar);
        server.on("hps/Order/verifyOrder", this::verifyOrder);
        server.on("hps/Order/getGoodsOrderList", this::goodsOrderList);
        server.on("hps/Order/addOrder", this::addOrder);
        server.on("user/Student/getParentStudent", this::parentStudents);
        server.on("hps/SearchGoodsClassOtm/getShopGoodsClassOtmDetail", this::classDetail);
        server.on("hps/Order/getOrder", this::payableOrder);
        server.on("hps/ParentAccount/balancePayOrder", this::balancePayOrder);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static double money(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The parent's own order, or null.
     */
    private JsonObject order(Call call, String orderId, String parentId) {
        JsonObject order = call.state().find("orders", "id", orderId);
        if (order == null || parentId == null || !parentId.equals(order.get("parent_id").getAsString())) {
            return null;
        }
        return order;
    }

    /**
     * The order as AddOrderResponse.result shows it on the confirmation page.
     */
    static JsonObject orderResult(JsonObject order) {
        if (!order.has("created") || order.get("created").getAsString().isEmpty()) {
            order.addProperty("created", now());
        }
        JsonObject result = new JsonObject();
        result.addProperty("order_id", order.get("id").getAsString());
        result.addProperty("trade_no", order.get("trade_no").getAsString());
        result.addProperty("money", order.get("money").getAsString());
        result.addProperty("time_length", order.get("time_length").getAsString());
        result.addProperty("created", order.get("created").getAsString());
        result.addProperty("system_time", String.valueOf(System.currentTimeMillis() / 1000));
        result.addProperty("student_name", order.has("student_name") ? order.get("student_name").getAsString() : "");
        JsonArray names = new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goods")) {
            names.add(e.getAsJsonObject().get("goods_name").getAsString());
            ids.add(e.getAsJsonObject().get("goods_id").getAsString());
        }
        result.add("goods_names", names);
        result.add("goods_ids", ids);
        JsonObject payTypes = new JsonObject();
        payTypes.addProperty("wechat_pay", true);
        result.add("merchant_pay_type", payTypes);
        return result;
    }

    private Reply confirmPayment(Call call) {
        JsonObject order = order(call, call.string("order_id"), call.string("parent_id"));
        if (order == null) {
            return Reply.fail("API_ORDER_404", "订单不存在");
        }
        if (!STATUS_CREATED.equals(order.get("status").getAsString())) {
            return Reply.fail("API_ORDER_406", "该订单已支付或已取消");
        }
        return Reply.ok(orderResult(order));
    }

    private Reply orderPayment(Call call) {
        JsonObject order = order(call, call.string("order_id"), call.string("parent_id"));
        if (order == null) {
            return Reply.fail("API_ORDER_404", "订单不存在");
        }
        if (!STATUS_CREATED.equals(order.get("status").getAsString())) {
            return Reply.fail("API_ORDER_406", "该订单已支付或已取消");
        }
        String payType = call.string("pay_type") == null ? PAY_TYPE_ALIPAY : call.string("pay_type");
        double amount = money(order.get("money").getAsString());
        if (PAY_TYPE_ZERO.equals(payType) && amount > 0) {
            return Reply.fail("API_PAY_402", "该订单需要支付");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("serial_number", "SN" + call.state().newId() + System.currentTimeMillis());
        payment.addProperty("order_id", order.get("id").getAsString());
        payment.addProperty("pay_type", payType);
        payment.addProperty("money", order.get("money").getAsString());
        payment.addProperty("paid", false);
        call.state().insert("payments", payment);
        if (PAY_TYPE_ZERO.equals(payType)) {
            setPaid(call.state(), payment);
        }
        String serial = payment.get("serial_number").getAsString();
        String orderInfo = alipayOrder(serial, order.get("money").getAsString(), order.get("trade_no").getAsString());
        JsonObject payInfo = new JsonObject();
        payInfo.addProperty("pay_type", payType);
        payInfo.addProperty("order_info", orderInfo);
        if (PAY_TYPE_WECHAT.equals(payType)) {
            // The WeChat app-pay fields are fixed or made locally. The appid and partnerid are
            // constants and the prepayid is "wx" plus the serial, whereas WeChat Pay hands out the
            // prepay id from its own order call.
            payInfo.addProperty("appid", "wx0000000000000000");
            payInfo.addProperty("partnerid", "1900000000");
            payInfo.addProperty("prepayid", "wx" + serial);
            payInfo.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            payInfo.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            payInfo.addProperty("package_value", "Sign=WXPay");
            // This sign is the upper-case hex of the serial's String hash. It is not the signature
            // WeChat Pay computes over these fields with the merchant key.
            payInfo.addProperty("sign", Integer.toHexString(serial.hashCode()).toUpperCase());
        }
        JsonObject result = new JsonObject();
        result.addProperty("serial_number", serial);
        result.addProperty("data", orderInfo);
        result.add("pay_info", payInfo);
        return Reply.ok(result);
    }

    static void setPaid(State state, JsonObject payment) {
        payment.addProperty("paid", true);
        JsonObject order = state.find("orders", "id", payment.get("order_id").getAsString());
        if (order != null) {
            order.addProperty("status", STATUS_PAID);
            order.addProperty("pay_type", payment.get("pay_type").getAsString());
            order.addProperty("paid_time", now());
        }
    }

    private Reply checkPayStatus(Call call) {
        JsonObject payment = call.state().find("payments", "serial_number", call.string("serial_number"));
        if (payment == null) {
            return Reply.fail("API_PAY_404", "支付记录不存在");
        }
        if (!payment.get("paid").getAsBoolean()) {
            return Reply.fail("API_PAY_401", "订单尚未支付");
        }
        return Reply.ok("1");
    }

    /**
     * The pay service's notice of a payment (out_trade_no = the serial number).
     */
    private Reply alipayNotify(Call call) {
        // Alipay signs its asynchronous notice (sign, sign_type), and the merchant verifies it
        // with Alipay's public key. This handler reads neither field and acts on trade_status
        // alone, so a test can post the notice itself. Any status other than TRADE_SUCCESS or
        // TRADE_FINISHED still answers "success" and leaves the payment unpaid.
        JsonObject payment = call.state().find("payments", "serial_number", call.string("out_trade_no"));
        if (payment == null) {
            return Reply.fail("API_PAY_404", "支付记录不存在");
        }
        if ("TRADE_SUCCESS".equals(call.string("trade_status")) || "TRADE_FINISHED".equals(call.string("trade_status"))) {
            setPaid(call.state(), payment);
        }
        // Alipay looks for the plain text "success" as the merchant's answer. Here that word
        // travels inside the usual JSON envelope as its result.
        return Reply.ok("success");
    }

    /**
     * The parent's children's lessons, optionally of one child, of one day, or between two days
     * (start_date / end_date, both included).
     */
    private List<JsonObject> lessons(Call call) {
        String parentId = call.string("conditions.parent_id");
        String studentId = call.string("conditions.student_id");
        String openDate = call.string("conditions.open_date");
        String startDate = call.string("conditions.start_date");
        String endDate = call.string("conditions.end_date");
        List<JsonObject> rows = call.state().rows("lessons", "parent_id", parentId == null ? "" : parentId);
        rows.removeIf(row -> {
            String date = row.get("open_date").getAsString();
            return (studentId != null && !studentId.isEmpty() && !studentId.equals(row.get("student_id").getAsString()))
                    || (openDate != null && !openDate.isEmpty() && !openDate.equals(date))
                    || (startDate != null && !startDate.isEmpty() && date.compareTo(startDate) < 0)
                    || (endDate != null && !endDate.isEmpty() && date.compareTo(endDate) > 0);
        });
        rows.sort((a, b) -> (a.get("open_date").getAsString() + a.get("start_time").getAsString())
                .compareTo(b.get("open_date").getAsString() + b.get("start_time").getAsString()));
        return rows;
    }

    private Reply timeTable(Call call) {
        JsonArray result = new JsonArray();
        for (JsonObject row : lessons(call)) {
            result.add(row);
        }
        return Reply.ok(result);
    }

    /**
     * The days that have lessons.
     */
    private Reply openDates(Call call) {
        JsonArray result = new JsonArray();
        for (JsonObject row : lessons(call)) {
            boolean seen = false;
            for (JsonElement e : result) {
                seen |= e.getAsString().equals(row.get("open_date").getAsString());
            }
            if (!seen) {
                result.add(row.get("open_date").getAsString());
            }
        }
        return Reply.ok(result);
    }

    /**
     * A free trial lesson: one booking per parent, lesson day and time.
     */
    private Reply addAudition(Call call) {
        String parentId = call.string("parent_id");
        if (parentId == null || call.state().find("parents", "id", parentId) == null) {
            return Reply.fail("API_COMM_001", "请先登录");
        }
        for (JsonObject booked : call.state().rows("auditions", "parent_id", parentId)) {
            if (booked.get("goods_id").getAsString().equals(call.string("goods_id"))
                    && booked.get("audition_date").getAsString().equals(call.string("audition_date"))
                    && booked.get("audition_time").getAsString().equals(call.string("audition_time"))) {
                return Reply.fail("API_AUDITION_401", "您已预约过该课节的试听");
            }
        }
        JsonObject audition = new JsonObject();
        for (String field : new String[]{"parent_id", "goods_id", "campus_id", "class_name", "address",
                "audition_date", "audition_time", "weekday", "phone"}) {
            audition.addProperty(field, call.string(field));
        }
        audition.addProperty("campus_name", str(call.state().find("campuses", "id", call.string("campus_id")), "name"));
        audition.addProperty("status", "1");
        audition.addProperty("created", now());
        call.state().insert("auditions", audition);
        JsonObject result = new JsonObject();
        result.addProperty("id", audition.get("id").getAsString());
        return Reply.ok(result);
    }

    static final int MAX_COURSES_PER_ORDER = 5;

    static String str(JsonObject row, String... names) {
        for (String name : names) {
            if (row != null && row.has(name) && !row.get(name).isJsonNull()) {
                return row.get(name).getAsString();
            }
        }
        return "";
    }

    /**
     * A course as the cart and the order form show it, from the goods table.
     */
    static JsonObject goodsLine(State state, String goodsId) {
        JsonObject goods = state.find("goods", "id", goodsId);
        JsonObject line = new JsonObject();
        line.addProperty("goods_id", goodsId);
        line.addProperty("goods_name", goods == null ? goodsId : str(goods, "goods_name", "name"));
        String price = goods == null ? "0.00" : str(goods, "mall_cost", "mall_price", "price", "cost");
        line.addProperty("mall_price", price.isEmpty() ? "0.00" : price);
        line.addProperty("cost", price.isEmpty() ? "0.00" : price);
        line.addProperty("pay_amount", price.isEmpty() ? "0.00" : price);
        line.addProperty("campus_id", str(goods, "campus_id"));
        JsonObject campus = goods == null ? null : state.find("campuses", "id", str(goods, "campus_id"));
        line.addProperty("campus_name", str(goods, "campus_name").isEmpty() ? str(campus, "name") : str(goods, "campus_name"));
        line.addProperty("address", str(goods, "address").isEmpty() ? str(campus, "address") : str(goods, "address"));
        line.addProperty("start_date", str(goods, "start_date", "open_date"));
        line.addProperty("end_date", str(goods, "end_date"));
        String endDate = str(goods, "end_date");
        boolean overdue = !endDate.isEmpty() && endDate.compareTo(now().substring(0, 10)) < 0;
        line.addProperty("is_overdue", overdue ? "1" : "0");
        return line;
    }

    private Reply addShopCar(Call call) {
        String parentId = call.string("parent_id");
        String goodsId = call.string("goods_id");
        if (parentId == null || call.state().find("parents", "id", parentId) == null) {
            return Reply.fail("API_COMM_001", "请先登录");
        }
        for (JsonObject row : call.state().rows("cart", "parent_id", parentId)) {
            if (str(row, "goods_id").equals(goodsId)) {
                return Reply.fail("API_GOODS_429", "该课程已在购物车中");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("parent_id", parentId);
        row.addProperty("goods_id", goodsId);
        row.addProperty("number", call.string("number") == null ? "1" : call.string("number"));
        row.addProperty("created", now());
        call.state().insert("cart", row);
        return Reply.ok(true);
    }

    /**
     * The parent's cart lines grouped by campus; each line's id is its cart id.
     */
    private Reply shopCarDetail(Call call) {
        Map<String, JsonObject> campuses = new LinkedHashMap<>();
        for (JsonObject row : call.state().rows("cart", "parent_id", call.string("parent_id") == null ? "" : call.string("parent_id"))) {
            JsonObject line = goodsLine(call.state(), str(row, "goods_id"));
            line.addProperty("id", str(row, "id"));
            String campusId = str(line, "campus_id");
            JsonObject campus = campuses.get(campusId);
            if (campus == null) {
                campus = new JsonObject();
                campus.addProperty("campus_id", campusId);
                campus.addProperty("campus_name", str(line, "campus_name"));
                JsonObject group = new JsonObject();
                group.addProperty("type", "3");
                group.add("sub_goods", new JsonArray());
                JsonArray groups = new JsonArray();
                groups.add(group);
                campus.add("campus_sub_goods", groups);
                campuses.put(campusId, campus);
            }
            campus.getAsJsonArray("campus_sub_goods").get(0).getAsJsonObject().getAsJsonArray("sub_goods").add(line);
        }
        JsonArray result = new JsonArray();
        for (JsonObject campus : campuses.values()) {
            result.add(campus);
        }
        return Reply.ok(result);
    }

    private Reply editShopCar(Call call) {
        JsonElement ids = call.element("shopping_cart_id");
        if (ids == null || !ids.isJsonArray()) {
            return Reply.fail("API_GOODS_401", "请选择要删除的课程");
        }
        JsonArray cart = call.state().table("cart");
        for (JsonElement id : ids.getAsJsonArray()) {
            for (int i = cart.size() - 1; i >= 0; i--) {
                if (str(cart.get(i).getAsJsonObject(), "id").equals(id.getAsString())) {
                    cart.remove(i);
                }
            }
        }
        return Reply.ok(true);
    }

    /**
     * The courses an order of these ids would hold: cart ids of the parent's cart, else goods ids.
     */
    private List<JsonObject> orderLines(Call call, String parentId) {
        List<JsonObject> lines = new ArrayList<>();
        JsonElement ids = call.element("shopping_cart_ids");
        if (ids == null || !ids.isJsonArray()) {
            return lines;
        }
        for (JsonElement e : ids.getAsJsonArray()) {
            JsonObject cartRow = call.state().find("cart", "id", e.getAsString());
            JsonObject line;
            if (cartRow != null && str(cartRow, "parent_id").equals(parentId)) {
                line = goodsLine(call.state(), str(cartRow, "goods_id"));
                line.addProperty("id", e.getAsString());
            } else {
                line = goodsLine(call.state(), e.getAsString());
                line.addProperty("id", e.getAsString());
            }
            lines.add(line);
        }
        return lines;
    }

    /**
     * Why these lines cannot make one order (the reply to send), or null.
     */
    private Reply refusal(List<JsonObject> lines) {
        JsonArray repeated = new JsonArray();
        JsonArray overdue = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject line : lines) {
            if (seen.contains(str(line, "goods_id"))) {
                repeated.add(str(line, "goods_name"));
            }
            seen.add(str(line, "goods_id"));
            if ("1".equals(str(line, "is_overdue"))) {
                overdue.add(str(line, "goods_name"));
            }
        }
        JsonObject result = new JsonObject();
        if (repeated.size() > 0) {
            result.add("repeat_course", repeated);
            return Reply.fail("API_GOODS_429", "课程选择重复").put("result", result);
        }
        if (overdue.size() > 0) {
            result.add("overdue_goods", overdue);
            return Reply.fail("API_GOODS_431", "课程已失效").put("result", result);
        }
        if (lines.size() > MAX_COURSES_PER_ORDER) {
            result.addProperty("max_number", String.valueOf(MAX_COURSES_PER_ORDER));
            return Reply.fail("API_GOODS_430", "超过一次可报课程数").put("result", result);
        }
        return null;
    }

    private Reply verifyOrder(Call call) {
        List<JsonObject> lines = orderLines(call, call.string("parent_id"));
        if (lines.isEmpty()) {
            return Reply.fail("API_GOODS_401", "您还没有选择结算商品");
        }
        Reply refusal = refusal(lines);
        // A passed check has no reasons to give: an empty result (OrderVerificationResponse.result).
        return refusal != null ? refusal : Reply.ok(new JsonObject());
    }

    static String money(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }

    private Reply goodsOrderList(Call call) {
        List<JsonObject> lines = orderLines(call, call.string("parent_id"));
        if (lines.isEmpty()) {
            return Reply.fail("API_GOODS_401", "没有可结算的课程");
        }
        Reply refusal = refusal(lines);
        if (refusal != null) {
            return refusal;
        }
        double total = 0;
        JsonArray subGoods = new JsonArray();
        for (JsonObject line : lines) {
            total += money(str(line, "mall_price"));
            subGoods.add(line);
        }
        JsonObject group = new JsonObject();
        group.addProperty("type", "3");
        group.add("sub_goods", subGoods);
        JsonArray data = new JsonArray();
        data.add(group);
        JsonObject result = new JsonObject();
        result.addProperty("order_original_price", money(total));
        result.addProperty("order_books_price", "0.00");
        result.addProperty("order_discount_price", "0.00");
        result.addProperty("order_actual_price", money(total));
        result.add("data", data);
        return Reply.ok(result);
    }

    /**
     * An order of the parent's child for the given cart lines (type "1", which leave the cart) or
     * goods (type "2"), created unpaid.
     */
    private Reply addOrder(Call call) {
        if (call.rpc) {
            return addClassOrder(call);
        }
        String parentId = call.string("parent_id");
        String studentId = call.string("student_id");
        if (parentId == null || call.state().find("parents", "id", parentId) == null) {
            return Reply.fail("API_COMM_001", "请先登录");
        }
        if (studentId == null || studentId.isEmpty()) {
            return Reply.fail("API_ORDER_401", "请先添加您的孩子");
        }
        List<JsonObject> lines = orderLines(call, parentId);
        if (lines.isEmpty()) {
            return Reply.fail("API_GOODS_401", "没有可结算的课程");
        }
        Reply refusal = refusal(lines);
        if (refusal != null) {
            return refusal;
        }
        JsonArray goods = new JsonArray();
        JsonArray names = new JsonArray();
        double total = 0;
        for (JsonObject line : lines) {
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", str(line, "goods_id"));
            item.addProperty("goods_name", str(line, "goods_name"));
            item.addProperty("price", str(line, "mall_price"));
            goods.add(item);
            names.add(str(line, "goods_name"));
            total += money(str(line, "mall_price"));
        }
        for (JsonObject order : call.state().rows("orders", "student_id", studentId)) {
            for (JsonElement e : order.getAsJsonArray("goods")) {
                String goodsId = str(e.getAsJsonObject(), "goods_id");
                boolean ordered = false;
                for (JsonObject line : lines) {
                    ordered |= str(line, "goods_id").equals(goodsId);
                }
                if (!ordered) {
                    continue;
                }
                JsonObject result = new JsonObject();
                if (STATUS_PAID.equals(str(order, "status"))) {
                    result.addProperty("student_name", str(order, "student_name"));
                    result.add("goods_ids", names);
                    return Reply.fail("API_GOODS_432", "已报过该课程").put("result", result);
                }
                if (STATUS_CREATED.equals(str(order, "status")) && !"2".equals(call.string("order_submit_type"))) {
                    result.addProperty("order_id", str(order, "id"));
                    result.addProperty("msg", "您已有该课程的待支付订单，是否去支付原订单？");
                    return Reply.fail("API_ORDER_418", "存在待支付订单").put("result", result);
                }
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("parent_id", parentId);
        order.addProperty("student_id", studentId);
        order.addProperty("student_name", call.string("student_name") == null ? "" : call.string("student_name"));
        order.addProperty("trade_no", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + call.state().newId());
        order.addProperty("money", money(total));
        order.addProperty("status", STATUS_CREATED);
        order.addProperty("order_type", "1");
        order.addProperty("created", now());
        order.addProperty("time_length", "30");
        order.add("goods", goods);
        call.state().insert("orders", order);
        if ("1".equals(call.string("type"))) {
            JsonArray cart = call.state().table("cart");
            for (JsonObject line : lines) {
                for (int i = cart.size() - 1; i >= 0; i--) {
                    if (str(cart.get(i).getAsJsonObject(), "id").equals(str(line, "id"))) {
                        cart.remove(i);
                    }
                }
            }
        }
        return Reply.ok(orderResult(order));
    }

    static final String ALIPAY_APP_ID = "2016000000000001";
    static final String ALIPAY_SELLER_ID = "2088000000000001";

    /**
     * The signed order string of Alipay's app payment (its pay service reads out_trade_no and
     * total_amount from biz_content).
     */
    static String alipayOrder(String serial, String amount, String subject) {
        String biz = "{\"out_trade_no\":\"" + serial + "\",\"total_amount\":\"" + amount
                + "\",\"subject\":\"" + subject + "\",\"seller_id\":\"" + ALIPAY_SELLER_ID
                + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        try {
            // This follows the layout of Alipay's app-pay order string, but sign is the hex String
            // hash of serial plus amount. Alipay instead expects an RSA2 signature over the sorted
            // parameters, as sign_type states.
            return "app_id=" + ALIPAY_APP_ID
                    + "&biz_content=" + java.net.URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2"
                    + "&timestamp=" + java.net.URLEncoder.encode(now(), "UTF-8")
                    + "&version=1.0&sign=" + Integer.toHexString((serial + amount).hashCode());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the old order form (RPC): one class with its textbooks and a coupon, paid from the
    // balance or through a top-up of the pay service

    static final String CODE_ORDERED = "HPS_CENTER_164";

    /**
     * The signed-in parent's row when the id is theirs, else null.
     */
    private static JsonObject self(Call call, String parentId) {
        JsonObject parent = call.parent();
        return parent != null && parentId != null && parentId.equals(str(parent, "id")) ? parent : null;
    }

    private static int number(String value) {
        try {
            return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The parent's children, the default child first: info {id, avatar, name, gender, birthday},
     * extra {studentId, relation}.
     */
    private Reply parentStudents(Call call) {
        String parentId = call.string("conditions.parent_id");
        if (self(call, parentId) == null) {
            return Reply.fail("API_COMM_011", "请先登录");
        }
        List<JsonObject> students = call.state().rows("students", "parent_id", parentId);
        students.sort((a, b) -> str(b, "is_default").compareTo(str(a, "is_default")));
        JsonArray items = new JsonArray();
        for (JsonObject student : students) {
            JsonObject info = new JsonObject();
            info.addProperty("id", str(student, "id"));
            info.addProperty("avatar", str(student, "avatar"));
            info.addProperty("name", str(student, "name"));
            info.addProperty("gender", number(str(student, "sex")));
            info.addProperty("birthday", str(student, "birthday"));
            JsonObject extra = new JsonObject();
            extra.addProperty("studentId", str(student, "id"));
            extra.addProperty("relation", number(str(student, "relation")));
            JsonObject item = new JsonObject();
            item.add("info", info);
            item.add("extra", extra);
            items.add(item);
        }
        JsonObject page = new JsonObject();
        page.add("items", items);
        return Reply.ok().put("courseListPage", page);
    }

    /**
     * The lessons of a class already given (distinct past lesson days).
     */
    private static int lessonsGiven(State state, String goodsId) {
        String today = now().substring(0, 10);
        List<String> days = new ArrayList<>();
        for (JsonObject lesson : state.rows("lessons", "goods_id", goodsId)) {
            String day = str(lesson, "open_date");
            if (day.compareTo(today) < 0 && !days.contains(day)) {
                days.add(day);
            }
        }
        return days.size();
    }

    /**
     * The fee of the lessons still to come: the class price split over its lessons.
     */
    private static double remainingFee(State state, JsonObject goods) {
        int lessons = number(str(goods, "lesson_count"));
        if (lessons == 0) {
            return money(str(goods, "mall_cost"));
        }
        return new java.math.BigDecimal(money(str(goods, "mall_cost")) / lessons * (lessons - lessonsGiven(state, str(goods, "id"))))
                .setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A class as the old order form reads it (MerchantDetail): address the class name, city the
     * teacher's photo, price the teacher's name, merchantId / merchantName the first and last day,
     * startTime the campus address, status the lessons, count the lessons given, score the price,
     * evaluations the textbooks (label id, rating price), phone the merchant, endTime the class id,
     * district the campus.
     */
    private Reply classDetail(Call call) {
        JsonObject goods = call.state().find("goods", "id", call.string("goods_id"));
        if (goods == null) {
            return Reply.fail("HPS_GOODS_404", "课程不存在");
        }
        JsonObject teacher = call.state().find("teachers", "id", str(goods, "teacher_id"));
        JsonObject campus = call.state().find("campuses", "id", str(goods, "campus_id"));
        JsonObject detail = new JsonObject();
        detail.addProperty("address", str(goods, "name"));
        detail.addProperty("city", str(teacher, "photo"));
        detail.addProperty("price", str(teacher, "realname"));
        detail.addProperty("merchantId", str(goods, "open_date"));
        detail.addProperty("merchantName", str(goods, "end_date"));
        detail.addProperty("startTime", str(campus, "address"));
        detail.addProperty("status", number(str(goods, "lesson_count")));
        detail.addProperty("count", lessonsGiven(call.state(), str(goods, "id")));
        detail.addProperty("score", money(str(goods, "mall_cost")));
        JsonArray textbooks = new JsonArray();
        for (JsonObject book : call.state().rows("textbooks", "goods_id", str(goods, "id"))) {
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("label", str(book, "id"));
            evaluation.addProperty("rating", money(str(book, "price")));
            textbooks.add(evaluation);
        }
        detail.add("evaluations", textbooks);
        List<JsonObject> merchants = call.state().rows("merchant_info", "id", null);
        detail.addProperty("phone", merchants.isEmpty() ? "" : str(merchants.get(0), "id"));
        detail.addProperty("endTime", str(goods, "id"));
        detail.addProperty("district", str(goods, "campus_id"));
        return Reply.ok().put("detail", detail);
    }

    /**
     * The old order form's order: {orders, order_details {"0": the class, "1".. its textbooks},
     * merchant_parent, merchant_student}. The server prices it itself (the lessons to come, the
     * textbooks, less the coupon up to the lesson fee); a child with an order of this class already
     * gets HPS_CENTER_164 with that order (status 2: paid).
     */
    private Reply addClassOrder(Call call) {
        String parentId = call.string("orders.parent_id");
        if (self(call, parentId) == null) {
            return Reply.fail("API_COMM_011", "请先登录");
        }
        JsonObject student = call.state().find("students", "id", call.string("orders.student_id"));
        if (student == null || !parentId.equals(str(student, "parent_id"))) {
            return Reply.fail("HPS_CENTER_401", "请选择上课孩子");
        }
        JsonObject goods = call.state().find("goods", "id", call.string("order_details.0.goods_id"));
        if (goods == null) {
            return Reply.fail("HPS_GOODS_404", "课程不存在");
        }
        for (JsonObject order : call.state().rows("orders", "student_id", str(student, "id"))) {
            boolean open = STATUS_CREATED.equals(str(order, "status")) || STATUS_PAID.equals(str(order, "status"));
            for (JsonElement e : order.getAsJsonArray("goods")) {
                if (open && str(goods, "id").equals(str(e.getAsJsonObject(), "goods_id"))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("orderId", str(order, "id"));
                    data.addProperty("status", number(str(order, "status")));
                    return Reply.fail(CODE_ORDERED, "").put("data", data);
                }
            }
        }
        double fee = remainingFee(call.state(), goods);
        double books = 0;
        for (JsonObject book : call.state().rows("textbooks", "goods_id", str(goods, "id"))) {
            books += money(str(book, "price"));
        }
        double discount = 0;
        String couponNum = call.string("order_details.0.coupon_num");
        JsonObject coupon = null;
        if (couponNum != null && !couponNum.isEmpty()) {
            for (JsonObject row : call.state().rows("coupons", "num", couponNum)) {
                if (parentId.equals(str(row, "parentId")) && str(row, "useDate").isEmpty()
                        && str(row, "endDate").compareTo(now()) >= 0 && number(str(row, "condition")) <= fee) {
                    coupon = row;
                }
            }
            if (coupon == null) {
                return Reply.fail("HPS_COUPON_401", "优惠券不可用");
            }
            discount = Math.min(money(str(coupon, "money")), fee);
        }
        double total = fee + books - discount;
        JsonObject item = new JsonObject();
        item.addProperty("goods_id", str(goods, "id"));
        item.addProperty("goods_name", str(goods, "name"));
        item.addProperty("price", money(total));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject order = new JsonObject();
        order.addProperty("parent_id", parentId);
        order.addProperty("student_id", str(student, "id"));
        order.addProperty("student_name", str(student, "name"));
        order.addProperty("trade_no", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + call.state().newId());
        order.addProperty("money", money(total));
        order.addProperty("status", STATUS_CREATED);
        order.addProperty("order_type", call.string("orders.order_type"));
        order.addProperty("created", now());
        order.addProperty("time_length", "45");
        order.add("goods", items);
        order.addProperty("lesson_amount", money(fee));
        order.addProperty("books_amount", money(books));
        order.addProperty("discount_amount", money(discount));
        order.addProperty("coupon_num", coupon == null ? "" : str(coupon, "num"));
        order.addProperty("merchant_id", call.string("orders.merchant_id"));
        call.state().insert("orders", order);
        if (coupon != null) {
            coupon.addProperty("useDate", now());
            coupon.addProperty("orderNum", str(order, "trade_no"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", str(order, "id"));
        data.addProperty("status", number(STATUS_CREATED));
        return Reply.ok().put("data", data);
    }

    /**
     * The parent's order while it waits for payment, as the old pay screen reads it (title the
     * trade number, subtitle the id, remark the amount, url the creation time, time the server's
     * clock in ms); none once paid or cancelled.
     */
    private Reply payableOrder(Call call) {
        JsonObject parent = call.parent();
        JsonObject order = parent == null ? null : order(call, call.string("conditions.id"), str(parent, "id"));
        JsonArray list = new JsonArray();
        if (order != null && STATUS_CREATED.equals(str(order, "status"))) {
            if (str(order, "created").isEmpty()) {
                order.addProperty("created", now());
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("title", str(order, "trade_no"));
            entry.addProperty("subtitle", str(order, "id"));
            entry.addProperty("remark", str(order, "money"));
            entry.addProperty("url", str(order, "created"));
            entry.addProperty("time", System.currentTimeMillis());
            list.add(entry);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.add("list", list);
        return Reply.ok().put("data", data);
    }

    /**
     * Pays the order from the balance (which must cover it) and writes the pay record.
     */
    static Reply payFromBalance(State state, JsonObject order, String payType) {
        String parentId = str(order, "parent_id");
        java.math.BigDecimal amount = new java.math.BigDecimal(str(order, "money"));
        java.math.BigDecimal balance = WalletArea.balanceOf(state, parentId);
        if (amount.compareTo(balance) > 0) {
            return Reply.fail("HPS_ACCOUNT_402", "余额不足");
        }
        WalletArea.setBalance(state, parentId, balance.subtract(amount));
        JsonObject record = WalletArea.addRecord(state, parentId, 2, str(order, "id"), amount);
        record.addProperty("order_number", str(order, "trade_no"));
        JsonArray goods = order.getAsJsonArray("goods");
        record.addProperty("lesson_name", goods.size() == 0 ? "" : str(goods.get(0).getAsJsonObject(), "goods_name"));
        order.addProperty("status", STATUS_PAID);
        order.addProperty("pay_type", payType);
        order.addProperty("paid_time", now());
        return Reply.ok();
    }

    /**
     * The pay password travels as md5(md5(sha1(password))); the server keeps sha1(password).
     */
    private Reply balancePayOrder(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return Reply.fail("API_COMM_011", "请先登录");
        }
        JsonObject order = order(call, call.string("order_id"), parentId);
        if (order == null) {
            return Reply.fail("API_ORDER_404", "订单不存在");
        }
        if (!STATUS_CREATED.equals(str(order, "status"))) {
            return Reply.fail("API_ORDER_406", "该订单已支付或已取消");
        }
        JsonObject password = call.state().find("pay_passwords", "parent_id", parentId);
        if (password == null) {
            return Reply.fail("HPS_ACCOUNT_403", "请先设置支付密码");
        }
        if (!md5(md5(str(password, "hash"))).equals(call.string("encrypt_pay_password"))) {
            return Reply.fail("HPS_ACCOUNT_401", "支付密码错误");
        }
        return payFromBalance(call.state(), order, "balance");
    }

    /**
     * A top-up made to pay an order (its trades_name is the order id) pays that order once the pay
     * service has paid the top-up.
     */
    static void rechargePaid(State state, JsonObject recharge) {
        JsonObject order = state.find("orders", "id", str(recharge, "trades_name"));
        if (order != null && str(order, "parent_id").equals(str(recharge, "parent_id"))
                && STATUS_CREATED.equals(str(order, "status"))) {
            payFromBalance(state, order, str(recharge, "pay_type"));
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
