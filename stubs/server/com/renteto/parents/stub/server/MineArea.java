package com.renteto.parents.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The mine tab: the parent's profile, children (table "students") and their schools, the merchant's
 * address; the parent's orders (table "orders", shared with TradeArea) as the order list shows them,
 * cancelling and deleting them; quitting a class (table "refunds"); lesson comments given (table
 * "parent_comments") and received ("teacher_comments"); trial lessons ("auditions", booked through
 * TradeArea); each child's courses (from the paid orders and TradeArea's "lessons") and attendance.
 */
class MineArea implements StubServer.Area {
    /** Stored order states (TradeArea): 1 created, 2 paid, 3 cancelled; set here: 4 quit. */
    static final String ORDER_QUIT = "4";
    /** The order list's states: 1 paid, 2 to pay, 3 quit, 4 cancelled. */
    static final String[] LIST_STATUS = {"", "2", "1", "4", "3"};
    static final String AUDITION_CANCELLED = "4";

    @Override
    public void install(StubServer server) {
        server.on("user/Parent/getParentDetail", this::parentDetail);
        server.on("user/Parent/editParent", this::editParent);
        server.on("user/Merchant/getMerchantDefaultInfo", this::merchantDefaultInfo);
        server.on("user/Feedback/addFeedback", this::addFeedback);
        server.on("user/Student/getStudents", this::students);
        server.on("user/Student/addStudent", this::addStudent);
        server.on("user/Student/editStudent", this::editStudent);
        server.on("user/Student/getChildSchools", call -> Reply.ok(StartArea.data(call.state().table("schools"))));
        server.on("hps/Order/getParentOrders", this::parentOrders);
        server.on("hps/Order/cancelOrder", this::cancelOrder);
        server.on("hps/Order/deleteOrder", this::deleteOrder);
        server.on("hps/Order/getMyOrderDetails", this::myOrderDetails);
        server.on("hps/ParentOrder/getParentOrder", this::oldParentOrders);
        server.on("hps/ParentOrder/cancelOrder", this::cancelOrder);
        server.on("hps/ParentOrder/deleteOrder", this::deleteOrder);
        server.on("hps/Refund/getOrderRefundList", this::refundList);
        server.on("hps/Refund/getOrderRefundDetails", this::refundDetails);
        server.on("hps/Refund/addOrderRefund", this::addRefund);
        server.on("hps/Refund/getOrderRefundRecordList", this::refundRecords);
        server.on("hps/Refund/getRefundDetails", this::refundProgress);
        server.on("hps/Refund/cancelRefund", this::cancelRefund);
        server.on("hps/Comment/getCommentGoodsDetail", this::commentGoodsDetail);
        server.on("hps/Comment/addParentComment", this::addParentComment);
        server.on("hps/Comment/editParentComment", this::editParentComment);
        server.on("hps/Comment/getParentComments", this::parentComments);
        server.on("hps/Comment/getTeacherComments", this::teacherComments);
        server.on("hps/Audition/getParentAuditions", this::parentAuditions);
        server.on("hps/Audition/cancelAudition", this::cancelAudition);
        server.on("hps/TimeTable/getStudentCourses", this::studentCourses);
        server.on("hps/Attendance/getAttendanceDetails", this::attendanceDetails);
        server.on("hps/Attendance/getAttendance", this::lessonAttendance);
    }

    // ---- helpers

    static String str(JsonObject row, String field) {
        String value = StartArea.string(row, field);
        return value == null ? "" : value;
    }

    /**
     * The signed-in parent when the request names that parent, else null.
     */
    private static JsonObject self(Call call, String parentId) {
        JsonObject parent = call.parent();
        if (parent == null || parentId == null || !parentId.equals(str(parent, "id"))) {
            return null;
        }
        return parent;
    }

    private static Reply notSignedIn() {
        return Reply.fail("API_COMM_001", "请先登录");
    }

    /**
     * One page of rows as {total, total_page, page_size, data}; page_infos.curr_page counts from 1.
     */
    private static JsonObject page(Call call, List<JsonObject> rows) {
        int page = Math.max(1, call.integer("page_infos.curr_page", call.integer("page", 1)));
        int size = Math.max(1, call.integer("page_infos.page_size", call.integer("page_size", 10)));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.addProperty("total_page", (rows.size() + size - 1) / size);
        result.addProperty("page_size", size);
        result.add("data", data);
        return result;
    }

    /**
     * A picture sent as Base64 is kept and answered with the address it is served under.
     */
    private static String storePicture(Call call, String kind, String base64) {
        String id = call.state().newId();
        JsonObject file = new JsonObject();
        file.addProperty("id", id);
        file.addProperty("kind", kind);
        file.addProperty("data", base64);
        call.state().insert("pictures", file);
        return call.server.url() + "files/" + kind + "/" + id + ".jpg";
    }

    private static void copy(Call call, JsonObject row, String... fields) {
        for (String field : fields) {
            String value = call.string(field);
            if (value != null) {
                row.addProperty(field, value);
            }
        }
    }

    // ---- profile

    private Reply parentDetail(Call call) {
        JsonObject parent = self(call, call.string("parent_id"));
        if (parent == null) {
            return notSignedIn();
        }
        return Reply.ok(StartArea.publicParent(parent));
    }

    /**
     * Changes the fields sent; an avatar comes as Base64 and is answered with its address.
     */
    private Reply editParent(Call call) {
        if (call.element("parents") != null) {
            return WalletArea.editOpenIds(call);
        }
        JsonObject parent = self(call, call.string("parent_id"));
        if (parent == null) {
            return notSignedIn();
        }
        String username = call.string("username");
        if (username != null && username.trim().isEmpty()) {
            return Reply.fail("API_PARENT_401", "昵称不能为空");
        }
        copy(call, parent, "name", "username", "sex", "birthday", "address", "industry");
        String avatar = call.string("avatar");
        if (avatar != null) {
            parent.addProperty("avatar", storePicture(call, "avatar", avatar));
            return Reply.ok(str(parent, "avatar"));
        }
        return Reply.ok("");
    }

    private Reply merchantDefaultInfo(Call call) {
        List<JsonObject> rows = call.state().rows("merchant_info", "id", null);
        if (rows.isEmpty()) {
            return Reply.fail("API_MERCHANT_404", "暂无校区地址");
        }
        JsonObject result = new JsonObject();
        JsonObject addr = new JsonObject();
        addr.addProperty("address", str(rows.get(0), "address"));
        result.add("addr", addr);
        return Reply.ok(result);
    }

    /**
     * A parent's feedback (signed in or not) with the phone to answer on, kept in "feedback".
     */
    private Reply addFeedback(Call call) {
        String content = call.string("content");
        String phone = call.string("phone");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail("API_FEEDBACK_401", "请输入反馈内容");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail("API_FEEDBACK_402", "请输入正确的手机号码");
        }
        JsonObject row = new JsonObject();
        row.addProperty("parent_id", str(call.params, "parent_id"));
        row.addProperty("content", content);
        row.addProperty("phone", phone);
        call.state().insert("feedback", row);
        return Reply.ok();
    }

    // ---- children

    private Reply students(Call call) {
        if (self(call, call.string("parent_id")) == null) {
            return notSignedIn();
        }
        boolean defaultOnly = "1".equals(call.string("is_default"));
        JsonArray result = new JsonArray();
        for (JsonObject student : call.state().rows("students", "parent_id", call.string("parent_id"))) {
            if (!defaultOnly || "1".equals(str(student, "is_default"))) {
                result.add(student);
            }
        }
        return Reply.ok(result);
    }

    private static final String[] STUDENT_FIELDS = {"name", "sex", "birthday", "relation", "grade",
            "student_school_id", "student_school_name", "telephone", "contacter"};

    /**
     * A new child, made the default when asked (every other child of the parent then is not).
     */
    private Reply addStudent(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        String name = call.string("name");
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail("API_STUDENT_401", "请输入孩子的姓名");
        }
        JsonObject student = new JsonObject();
        student.addProperty("parent_id", parentId);
        copy(call, student, STUDENT_FIELDS);
        String avatar = call.string("avatar");
        student.addProperty("avatar", avatar == null ? "" : storePicture(call, "student", avatar));
        student.addProperty("is_new_old_student", "0");
        student.addProperty("is_default", "0");
        call.state().insert("students", student);
        if ("1".equals(call.string("is_default"))) {
            makeDefault(call, student);
        }
        return Reply.ok(str(student, "id"));
    }

    private Reply editStudent(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        JsonObject student = call.state().find("students", "id", call.string("student_id"));
        if (student == null || !parentId.equals(str(student, "parent_id"))) {
            return Reply.fail("API_STUDENT_404", "孩子不存在");
        }
        copy(call, student, STUDENT_FIELDS);
        String avatar = call.string("avatar");
        if (avatar != null) {
            student.addProperty("avatar", storePicture(call, "student", avatar));
        }
        if ("1".equals(call.string("is_default"))) {
            makeDefault(call, student);
        }
        return Reply.ok(str(student, "id"));
    }

    private static void makeDefault(Call call, JsonObject student) {
        for (JsonObject other : call.state().rows("students", "parent_id", str(student, "parent_id"))) {
            other.addProperty("is_default", other == student ? "1" : "0");
        }
    }

    // ---- orders

    private static boolean commented(Call call, JsonObject order, JsonObject goods) {
        return !call.state().rows("parent_comments", "order_id", subOrderId(order, goods)).isEmpty();
    }

    static String subOrderId(JsonObject order, JsonObject goods) {
        return str(order, "id") + "_" + str(goods, "goods_id");
    }

    /**
     * The order list's state of a stored order.
     */
    private static String listStatus(JsonObject order) {
        switch (str(order, "status")) {
            case TradeArea.STATUS_CREATED:
                return LIST_STATUS[1];
            case TradeArea.STATUS_PAID:
                return LIST_STATUS[2];
            case ORDER_QUIT:
                return LIST_STATUS[4];
            default:
                return LIST_STATUS[3];
        }
    }

    /**
     * An order as the order list shows it, with one sub-order per course.
     */
    private static JsonObject parentOrder(Call call, JsonObject order) {
        if (str(order, "created").isEmpty()) {
            order.addProperty("created", TradeArea.now());
        }
        JsonObject row = new JsonObject();
        String status = listStatus(order);
        row.addProperty("order_id", str(order, "id"));
        row.addProperty("trade_no", str(order, "trade_no"));
        row.addProperty("real_amount", str(order, "money"));
        row.addProperty("status", status);
        row.addProperty("sub_status", ORDER_QUIT.equals(str(order, "status")) ? "3" : "0");
        row.addProperty("created", str(order, "created"));
        row.addProperty("modified", str(order, "created"));
        row.addProperty("system_time", String.valueOf(System.currentTimeMillis() / 1000));
        row.addProperty("student_id", str(order, "student_id"));
        row.addProperty("parent_id", str(order, "parent_id"));
        JsonArray subGoods = new JsonArray();
        JsonArray goodsList = order.has("goods") ? order.getAsJsonArray("goods") : new JsonArray();
        for (JsonElement e : goodsList) {
            JsonObject goods = e.getAsJsonObject();
            JsonObject sub = new JsonObject();
            sub.addProperty("sub_order_id", subOrderId(order, goods));
            sub.addProperty("sub_goods_id", str(goods, "goods_id"));
            sub.addProperty("sub_goods_name", str(goods, "goods_name"));
            sub.addProperty("sub_real_amount", str(goods, "price"));
            sub.addProperty("real_amount", str(goods, "price"));
            sub.addProperty("order_id", str(order, "id"));
            sub.addProperty("trade_no", str(order, "trade_no"));
            sub.addProperty("student_id", str(order, "student_id"));
            sub.addProperty("student_name", str(order, "student_name"));
            sub.addProperty("parent_id", str(order, "parent_id"));
            sub.addProperty("status", status);
            sub.addProperty("sub_status", row.get("sub_status").getAsString());
            sub.addProperty("is_online", "0");
            sub.addProperty("is_finished", TradeArea.STATUS_PAID.equals(str(order, "status")) ? "1" : "0");
            sub.addProperty("sub_comment_num", commented(call, order, goods) ? "1" : "0");
            sub.addProperty("created", str(order, "created"));
            String[] dates = courseDates(call.state(), str(goods, "goods_id"));
            sub.addProperty("sub_start_date", dates[0]);
            sub.addProperty("sub_end_date", dates[1]);
            JsonObject course = call.state().find("goods", "id", str(goods, "goods_id"));
            JsonObject campus = course == null ? null : call.state().find("campuses", "id", str(course, "campus_id"));
            if (campus != null) {
                sub.addProperty("sub_campus_name", str(campus, "name"));
                sub.addProperty("sub_address", str(campus, "address"));
            }
            subGoods.add(sub);
        }
        row.add("sub_goods", subGoods);
        return row;
    }

    /**
     * The parent's orders, newest first, filtered by child and by the list's tab: 0 all, 1 to pay,
     * 6 paid but not yet commented on, 5 cancelled.
     */
    private Reply parentOrders(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        String studentId = call.string("student_id");
        int filter = call.integer("status", 0);
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> orders = call.state().rows("orders", "parent_id", parentId);
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if ("1".equals(str(order, "deleted"))) {
                continue;
            }
            if (studentId != null && !studentId.isEmpty() && !studentId.equals(str(order, "student_id"))) {
                continue;
            }
            JsonObject row = parentOrder(call, order);
            boolean keep;
            switch (filter) {
                case 1:
                    keep = TradeArea.STATUS_CREATED.equals(str(order, "status"));
                    break;
                case 5:
                    keep = "3".equals(str(order, "status"));
                    break;
                case 6:
                    keep = false;
                    if (TradeArea.STATUS_PAID.equals(str(order, "status"))) {
                        for (JsonElement sub : row.getAsJsonArray("sub_goods")) {
                            keep |= "0".equals(str(sub.getAsJsonObject(), "sub_comment_num"));
                        }
                    }
                    break;
                default:
                    keep = true;
            }
            if (keep) {
                rows.add(row);
            }
        }
        return Reply.ok(page(call, rows));
    }

    private JsonObject ownOrder(Call call) {
        String parentId = call.string("parent_id");
        JsonObject order = call.state().find("orders", "id", call.string("order_id"));
        if (order == null || self(call, parentId) == null || !parentId.equals(str(order, "parent_id"))) {
            return null;
        }
        return order;
    }

    /**
     * Only an unpaid order can be cancelled.
     */
    private Reply cancelOrder(Call call) {
        JsonObject order = ownOrder(call);
        if (order == null) {
            return Reply.fail("API_ORDER_404", "订单不存在");
        }
        if (!TradeArea.STATUS_CREATED.equals(str(order, "status"))) {
            return Reply.fail("API_ORDER_421", "该订单不能取消");
        }
        order.addProperty("status", "3");
        return Reply.ok(str(order, "id"));
    }

    /**
     * Only a cancelled order can be deleted; it then leaves the list.
     */
    private Reply deleteOrder(Call call) {
        JsonObject order = ownOrder(call);
        if (order == null || "1".equals(str(order, "deleted"))) {
            return Reply.fail("API_ORDER_404", "订单不存在");
        }
        if (!"3".equals(str(order, "status"))) {
            return Reply.fail("API_ORDER_422", "该订单不能删除");
        }
        order.addProperty("deleted", "1");
        return Reply.ok(str(order, "id"));
    }

    /**
     * One course of the parent's own order ("<order id>_<goods id>"): the course, its campus and
     * teacher, the amounts and the child's lessons of it.
     */
    private Reply myOrderDetails(Call call) {
        String parentId = call.string("parent_id");
        JsonObject[] sub = subOrder(call, call.string("sub_order_id"));
        if (self(call, parentId) == null || sub == null || !parentId.equals(str(sub[0], "parent_id"))) {
            return Reply.fail("API_ORDER_404", "订单不存在");
        }
        JsonObject order = sub[0];
        JsonObject goods = sub[1];
        JsonObject course = call.state().find("goods", "id", str(goods, "goods_id"));
        JsonObject result = new JsonObject();
        result.addProperty("goods_id", str(goods, "goods_id"));
        result.addProperty("goods_name", str(goods, "goods_name"));
        result.addProperty("trade_no", str(order, "trade_no"));
        result.addProperty("status", listStatus(order));
        result.addProperty("created", str(order, "created"));
        result.addProperty("real_amount", str(goods, "price"));
        String total = course == null ? str(goods, "price") : str(course, "cost");
        result.addProperty("total_amount", total);
        result.addProperty("all_total_amount", total);
        result.addProperty("discount_amount", String.format("%.2f", TradeArea.money(total) - TradeArea.money(str(goods, "price"))));
        if (course != null) {
            result.addProperty("start_date", str(course, "open_date"));
            result.addProperty("end_date", str(course, "end_date"));
            JsonObject campus = call.state().find("campuses", "id", str(course, "campus_id"));
            if (campus != null) {
                result.addProperty("campus_name", str(campus, "name"));
                result.addProperty("address", str(campus, "address"));
                result.addProperty("lng", str(campus, "lng"));
                result.addProperty("lat", str(campus, "lat"));
            }
            JsonObject teacher = call.state().find("teachers", "id", str(course, "teacher_id"));
            result.addProperty("teacher_name", teacher == null ? "" : str(teacher, "realname"));
        }
        JsonArray lessons = new JsonArray();
        for (JsonObject lesson : call.state().rows("lessons", "goods_id", str(goods, "goods_id"))) {
            if (str(order, "student_id").equals(str(lesson, "student_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(lesson, "id"));
                row.addProperty("open_date", str(lesson, "open_date"));
                row.addProperty("class_time", str(lesson, "start_time") + "-" + str(lesson, "end_time"));
                row.addProperty("week", weekday(str(lesson, "open_date")));
                row.addProperty("teacher_name", result.has("teacher_name") ? result.get("teacher_name").getAsString() : "");
                lessons.add(row);
            }
        }
        result.add("lesson", lessons);
        return Reply.ok(result);
    }

    /** The old order screens' pay type of a stored order: 1 to pay, 2 paid, 5 cancelled. */
    private static int payType(JsonObject order) {
        switch (str(order, "status")) {
            case TradeArea.STATUS_CREATED:
                return 1;
            case "3":
                return 5;
            default:
                return 2;
        }
    }

    /**
     * The old order screens' list (RPC, OrdersResult): one page of the parent's orders, newest
     * first, under the names the app reads them by (OrdersResult.Order's getters are crossed:
     * getPrice() is matched with the order id, getOrderId()/getName() read orderNo, getRemark()
     * is shown as the order number, getPhone() as the creation time, getCreateTime() as the
     * price, getEmail() as the total, getStartDate() as the discount, getCourseName() as the
     * address, getTeacher() as the course id).
     */
    private Reply oldParentOrders(Call call) {
        String parentId = call.string("conditions.parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> orders = call.state().rows("orders", "parent_id", parentId);
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if ("1".equals(str(order, "deleted"))) {
                continue;
            }
            if (str(order, "created").isEmpty()) {
                order.addProperty("created", TradeArea.now());
            }
            JsonObject goods = order.getAsJsonArray("goods").get(0).getAsJsonObject();
            JsonObject course = call.state().find("goods", "id", str(goods, "goods_id"));
            JsonObject campus = course == null ? null : call.state().find("campuses", "id", str(course, "campus_id"));
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", str(order, "id"));
            row.addProperty("price", str(order, "id"));
            row.addProperty("remark", str(order, "trade_no"));
            row.addProperty("phone", str(order, "created"));
            row.addProperty("createdAt", seconds(str(order, "created")));
            row.addProperty("createTime", str(order, "money"));
            row.addProperty("email", str(order, "money"));
            row.addProperty("startDate", "0.00");
            row.addProperty("title", str(goods, "goods_name"));
            row.addProperty("courseId", str(goods, "goods_name"));
            row.addProperty("courseName", campus == null ? "" : str(campus, "address"));
            row.addProperty("goodsId", str(goods, "goods_id"));
            row.addProperty("teacher", str(goods, "goods_id"));
            row.addProperty("studentId", str(order, "student_id"));
            row.addProperty("studentName", str(order, "student_name"));
            row.addProperty("payType", payType(order));
            row.addProperty("status", payType(order) == 2 ? 1 : 0);
            rows.add(row);
        }
        JsonObject list = new JsonObject();
        list.add("orderList", page(call, rows).get("data"));
        return Reply.ok().put("orders", list);
    }

    /** "yyyy-MM-dd HH:mm:ss" as epoch seconds (0 when unreadable). */
    private static long seconds(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** A date's weekday as the app counts it: 0 Sunday, 1 Monday ... 6 Saturday. */
    private static String weekday(String date) {
        try {
            return String.valueOf(java.time.LocalDate.parse(date).getDayOfWeek().getValue() % 7);
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ---- quitting a class

    /**
     * A course's dates from its lessons: the first lesson's day (the course's opening when none is
     * listed) and the course's last day.
     */
    private static String[] courseDates(State state, String goodsId) {
        JsonObject course = state.find("goods", "id", goodsId);
        String first = "";
        for (JsonObject lesson : state.rows("lessons", "goods_id", goodsId)) {
            if (first.isEmpty() || str(lesson, "open_date").compareTo(first) < 0) {
                first = str(lesson, "open_date");
            }
        }
        if (first.isEmpty() && course != null) {
            first = str(course, "open_date");
        }
        return new String[]{first, course == null ? "" : str(course, "end_date")};
    }

    /** The teacher of a course, or null. */
    private static JsonObject courseTeacher(State state, String goodsId) {
        JsonObject course = state.find("goods", "id", goodsId);
        return course == null ? null : state.find("teachers", "id", str(course, "teacher_id"));
    }

    private static JsonObject refundLesson(State state, JsonObject order, JsonObject goods) {
        JsonObject lesson = new JsonObject();
        lesson.addProperty("sub_order_id", subOrderId(order, goods));
        lesson.addProperty("goods_name", str(goods, "goods_name"));
        lesson.addProperty("student_name", str(order, "student_name"));
        lesson.addProperty("real_amount", str(goods, "price"));
        JsonObject teacher = courseTeacher(state, str(goods, "goods_id"));
        lesson.addProperty("teacher_name", teacher == null ? "" : str(teacher, "realname"));
        String[] dates = courseDates(state, str(goods, "goods_id"));
        lesson.addProperty("open_date", dates[0]);
        lesson.addProperty("end_date", dates[1]);
        lesson.addProperty("order_type", str(order, "order_type"));
        return lesson;
    }

    private static boolean applying(Call call, JsonObject order) {
        for (JsonObject refund : call.state().rows("refunds", "order_id", str(order, "id"))) {
            if ("2".equals(str(refund, "quit_status"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The parent's paid orders; one may be quit unless an application for it is under review.
     */
    private Reply refundList(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : call.state().rows("orders", "parent_id", parentId)) {
            if (!TradeArea.STATUS_PAID.equals(str(order, "status"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            boolean underReview = applying(call, order);
            row.addProperty("order_id", str(order, "id"));
            row.addProperty("order_type", str(order, "order_type"));
            row.addProperty("order_type_name", "课程订单");
            row.addProperty("is_quit_class", underReview ? 0 : 1);
            row.addProperty("reason", underReview ? "退班申请审核中" : "");
            JsonArray lessons = new JsonArray();
            for (JsonElement goods : order.getAsJsonArray("goods")) {
                lessons.add(refundLesson(call.state(), order, goods.getAsJsonObject()));
            }
            row.add("sub_order", lessons);
            rows.add(row);
        }
        return Reply.ok(page(call, rows));
    }

    /**
     * What quitting the given courses of a paid order gives back: their price.
     */
    private Reply refundDetails(Call call) {
        JsonObject order = ownOrder(call);
        if (order == null || !TradeArea.STATUS_PAID.equals(str(order, "status"))) {
            return Reply.fail("API_REFUND_404", "该订单不能退班");
        }
        JsonArray lessons = new JsonArray();
        double amount = 0;
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (wanted(call, subOrderId(order, goods))) {
                lessons.add(refundLesson(call.state(), order, goods));
                amount += TradeArea.money(str(goods, "price"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("quit_amount", String.format("%.2f", amount));
        data.add("sub_order", lessons);
        JsonObject result = new JsonObject();
        result.add("data", data);
        return Reply.ok(result);
    }

    private static boolean wanted(Call call, String subOrderId) {
        JsonElement list = call.element("order_id_list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            if (subOrderId.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A quit-class application: under review ("2"), numbered; refused while another is under review.
     */
    private Reply addRefund(Call call) {
        JsonObject order = ownOrder(call);
        if (order == null || !TradeArea.STATUS_PAID.equals(str(order, "status"))) {
            return Reply.fail("API_REFUND_404", "该订单不能退班");
        }
        JsonObject result = new JsonObject();
        if (applying(call, order)) {
            result.addProperty("status", "0");
            result.addProperty("service_number", "");
            return Reply.ok(result);
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("parent_id", str(order, "parent_id"));
        refund.addProperty("order_id", str(order, "id"));
        refund.addProperty("service_number", "TB" + call.state().newId());
        refund.addProperty("quit_status", "2");
        refund.addProperty("type", "6");
        refund.addProperty("quit_class_type", str(order, "order_type"));
        refund.addProperty("money", call.string("money"));
        refund.addProperty("specify", call.string("specify"));
        refund.addProperty("refund_method", "原路退回");
        JsonElement reasons = call.element("quit_reason");
        refund.add("quit_reason", reasons == null ? new JsonArray() : reasons);
        JsonArray subOrders = new JsonArray();
        JsonArray names = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (wanted(call, subOrderId(order, goods))) {
                subOrders.add(subOrderId(order, goods));
                names.add(str(goods, "goods_name"));
            }
        }
        refund.add("sub_order_id", subOrders);
        refund.add("goods_name", names);
        refund.addProperty("created", TradeArea.now());
        call.state().insert("refunds", refund);
        result.addProperty("status", "1");
        result.addProperty("service_number", str(refund, "service_number"));
        return Reply.ok(result);
    }

    private Reply refundRecords(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject refund : call.state().rows("refunds", "parent_id", parentId)) {
            JsonObject order = call.state().find("orders", "id", str(refund, "order_id"));
            if (order == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String field : new String[]{"service_number", "quit_status", "quit_class_type", "type"}) {
                row.addProperty(field, str(refund, field));
            }
            row.addProperty("result_explain", "2".equals(str(refund, "quit_status")) ? "退班申请审核中" : "退班申请已取消");
            JsonArray lessons = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("goods")) {
                if (contains(refund.getAsJsonArray("sub_order_id"), subOrderId(order, e.getAsJsonObject()))) {
                    JsonObject lesson = refundLesson(call.state(), order, e.getAsJsonObject());
                    lesson.addProperty("amount", str(e.getAsJsonObject(), "price"));
                    lessons.add(lesson);
                }
            }
            row.add("sub_goods", lessons);
            rows.add(row);
        }
        return Reply.ok(page(call, rows));
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject ownRefund(Call call) {
        String parentId = call.string("parent_id");
        JsonObject refund = call.state().find("refunds", "service_number", call.string("service_number"));
        if (refund == null || self(call, parentId) == null || !parentId.equals(str(refund, "parent_id"))) {
            return null;
        }
        return refund;
    }

    /**
     * The steps of an application: applied (type "6"), then cancelled ("11") when withdrawn.
     */
    private Reply refundProgress(Call call) {
        JsonObject refund = ownRefund(call);
        if (refund == null) {
            return Reply.fail("API_REFUND_404", "退班申请不存在");
        }
        JsonObject result = new JsonObject();
        for (String field : new String[]{"service_number", "specify", "refund_method", "type", "order_id"}) {
            result.addProperty(field, str(refund, field));
        }
        result.addProperty("real_amount", str(refund, "money"));
        result.add("goods_name", refund.get("goods_name"));
        result.add("quit_reason", refund.get("quit_reason"));
        result.add("sub_order_id", refund.get("sub_order_id"));
        JsonArray process = new JsonArray();
        JsonObject applied = new JsonObject();
        applied.addProperty("type", "6");
        applied.addProperty("type_name", "提交申请");
        applied.addProperty("created", str(refund, "created"));
        process.add(applied);
        if ("4".equals(str(refund, "quit_status"))) {
            JsonObject cancelled = new JsonObject();
            cancelled.addProperty("type", "11");
            cancelled.addProperty("type_name", "已取消");
            cancelled.addProperty("created", str(refund, "modified"));
            process.add(cancelled);
        }
        result.add("refund_process", process);
        return Reply.ok(result);
    }

    /**
     * Only an application under review can be withdrawn.
     */
    private Reply cancelRefund(Call call) {
        JsonObject refund = ownRefund(call);
        if (refund == null) {
            return Reply.fail("API_REFUND_404", "退班申请不存在");
        }
        if (!"2".equals(str(refund, "quit_status"))) {
            return Reply.fail("API_REFUND_421", "该申请不能取消");
        }
        refund.addProperty("quit_status", "4");
        refund.addProperty("type", "11");
        refund.addProperty("modified", TradeArea.now());
        return Reply.ok(str(refund, "service_number"));
    }

    // ---- comments

    /**
     * A sub-order id is "<order id>_<goods id>".
     */
    private static JsonObject[] subOrder(Call call, String subOrderId) {
        if (subOrderId == null || !subOrderId.contains("_")) {
            return null;
        }
        JsonObject order = call.state().find("orders", "id", subOrderId.substring(0, subOrderId.lastIndexOf('_')));
        if (order == null) {
            return null;
        }
        String goodsId = subOrderId.substring(subOrderId.lastIndexOf('_') + 1);
        for (JsonElement e : order.getAsJsonArray("goods")) {
            if (goodsId.equals(str(e.getAsJsonObject(), "goods_id"))) {
                return new JsonObject[]{order, e.getAsJsonObject()};
            }
        }
        return null;
    }

    private Reply commentGoodsDetail(Call call) {
        JsonObject[] sub = subOrder(call, call.string("sub_order_id"));
        if (sub == null) {
            return Reply.fail("API_ORDER_404", "订单不存在");
        }
        JsonObject order = sub[0];
        JsonObject goods = sub[1];
        JsonObject result = new JsonObject();
        result.addProperty("goods_id", str(goods, "goods_id"));
        result.addProperty("goods_name", str(goods, "goods_name"));
        result.addProperty("order_id", subOrderId(order, goods));
        result.addProperty("student_id", str(order, "student_id"));
        JsonObject teacher = courseTeacher(call.state(), str(goods, "goods_id"));
        result.addProperty("teacher_id", teacher == null ? "" : str(teacher, "id"));
        result.addProperty("teacher_name", teacher == null ? "" : str(teacher, "realname"));
        JsonArray lessons = new JsonArray();
        for (JsonObject lesson : call.state().rows("lessons", "goods_id", str(goods, "goods_id"))) {
            if (!str(order, "student_id").equals(str(lesson, "student_id"))) {
                continue;
            }
            result.addProperty("campus_name", str(lesson, "campus_name"));
            JsonObject row = new JsonObject();
            row.addProperty("lesson_id", str(lesson, "id"));
            row.addProperty("lesson_name", str(lesson, "goods_name"));
            row.addProperty("lesson_date", str(lesson, "open_date") + " " + str(lesson, "start_time"));
            lessons.add(row);
        }
        result.add("lessons", lessons);
        return Reply.ok(result);
    }

    private static final String[] SCORES = {"class_effect_score", "service_attitude_score", "teaching_environment_score"};

    /**
     * A comment on a paid course of the parent's own order; scores are 1 to 5, one comment a course.
     */
    private Reply addParentComment(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        JsonObject[] sub = subOrder(call, call.string("order_id"));
        if (sub == null || !parentId.equals(str(sub[0], "parent_id")) || !TradeArea.STATUS_PAID.equals(str(sub[0], "status"))) {
            return Reply.fail("API_COMMENT_404", "该课程不能评价");
        }
        if (!call.state().rows("parent_comments", "order_id", call.string("order_id")).isEmpty()) {
            return Reply.fail("API_COMMENT_409", "您已评价过该课程");
        }
        Reply bad = checkScores(call);
        if (bad != null) {
            return bad;
        }
        JsonObject comment = new JsonObject();
        copy(call, comment, "parent_id", "goods_id", "campus_id", "teacher_id", "order_id", "student_id",
                "curriculum_evaluation", "service_evaluation", "is_anonymous", "creator_id");
        copy(call, comment, SCORES);
        comment.addProperty("goods_name", str(sub[1], "goods_name"));
        comment.addProperty("student_name", str(sub[0], "student_name"));
        comment.addProperty("is_edit", "1");
        comment.addProperty("created", TradeArea.now());
        comment.addProperty("modified", TradeArea.now());
        call.state().insert("parent_comments", comment);
        return Reply.ok(str(comment, "id"));
    }

    private static Reply checkScores(Call call) {
        for (String score : SCORES) {
            int value = call.integer(score, -1);
            if (call.string(score) != null && (value < 1 || value > 5)) {
                return Reply.fail("API_COMMENT_401", "请为课程评分");
            }
        }
        return null;
    }

    private Reply editParentComment(Call call) {
        JsonObject comment = call.state().find("parent_comments", "id", call.string("id"));
        String parentId = call.string("modifier_id");
        if (comment == null || self(call, parentId) == null || !parentId.equals(str(comment, "parent_id"))) {
            return Reply.fail("API_COMMENT_404", "评价不存在");
        }
        Reply bad = checkScores(call);
        if (bad != null) {
            return bad;
        }
        // the edit sends the comment's text as service_evaluation; the list reads it as curriculum_evaluation
        comment.addProperty("curriculum_evaluation", call.string("service_evaluation"));
        copy(call, comment, "is_anonymous");
        copy(call, comment, SCORES);
        comment.addProperty("modified", TradeArea.now());
        return Reply.ok(str(comment, "id"));
    }

    /**
     * The parent's comments, newest first, each with its mean score.
     */
    private Reply parentComments(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> comments = call.state().rows("parent_comments", "parent_id", parentId);
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject row = comments.get(i).deepCopy();
            int sum = 0;
            for (String score : SCORES) {
                sum += (int) TradeArea.money(str(row, score));
            }
            row.addProperty("mean_score", String.valueOf(Math.round(sum / 3f)));
            JsonObject teacher = courseTeacher(call.state(), str(row, "goods_id"));
            row.addProperty("teacher_name", teacher == null ? "" : str(teacher, "realname"));
            rows.add(row);
        }
        return Reply.ok(page(call, rows));
    }

    private Reply teacherComments(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        return Reply.ok(page(call, call.state().rows("teacher_comments", "parent_id", parentId)));
    }

    // ---- trial lessons

    /**
     * The parent's bookings, filtered by the listed states (none listed: all).
     */
    private Reply parentAuditions(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        JsonElement status = call.element("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject audition : call.state().rows("auditions", "parent_id", parentId)) {
            if (status != null && status.isJsonArray() && status.getAsJsonArray().size() > 0
                    && !contains(status.getAsJsonArray(), str(audition, "status"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "audition_date", "audition_time", "campus_id", "status", "goods_id"}) {
                row.addProperty(field, str(audition, field));
            }
            row.addProperty("goods_name", str(audition, "class_name"));
            row.addProperty("campus_address", str(audition, "address"));
            row.addProperty("campus_name", str(audition, "campus_name"));
            rows.add(row);
        }
        return Reply.ok(page(call, rows));
    }

    /**
     * Only a booking still waiting for its lesson can be cancelled.
     */
    private Reply cancelAudition(Call call) {
        String parentId = call.string("parent_id");
        JsonObject audition = call.state().find("auditions", "id", call.string("audition_id"));
        if (audition == null || self(call, parentId) == null || !parentId.equals(str(audition, "parent_id"))) {
            return Reply.fail("API_AUDITION_404", "试听不存在");
        }
        String status = str(audition, "status");
        if (!"1".equals(status) && !"5".equals(status)) {
            return Reply.fail("API_AUDITION_421", "该试听不能取消");
        }
        audition.addProperty("status", AUDITION_CANCELLED);
        return Reply.ok(str(audition, "id"));
    }

    // ---- children's courses and attendance

    /**
     * One course per paid order's course and child: the child's lessons of it, the finished ones and
     * the next one. Course state "1" still running, "3" finished; none: all.
     */
    private Reply studentCourses(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        String studentId = call.string("student_id");
        String courseStatus = call.string("course_status");
        String today = TradeArea.now().substring(0, 10);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : call.state().rows("orders", "parent_id", parentId)) {
            if (!TradeArea.STATUS_PAID.equals(str(order, "status"))
                    || (studentId != null && !studentId.isEmpty() && !studentId.equals(str(order, "student_id")))) {
                continue;
            }
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject goods = e.getAsJsonObject();
                int total = 0;
                int finished = 0;
                JsonObject next = null;
                JsonObject course = new JsonObject();
                for (JsonObject lesson : call.state().rows("lessons", "goods_id", str(goods, "goods_id"))) {
                    if (!str(order, "student_id").equals(str(lesson, "student_id"))) {
                        continue;
                    }
                    total++;
                    course.addProperty("campus_name", str(lesson, "campus_name"));
                    course.addProperty("address", str(lesson, "address"));
                    if (str(lesson, "open_date").compareTo(today) < 0) {
                        finished++;
                    } else if (next == null || str(lesson, "open_date").compareTo(str(next, "open_date")) < 0) {
                        next = new JsonObject();
                        next.addProperty("open_date", str(lesson, "open_date"));
                        next.addProperty("class_time", str(lesson, "start_time") + "-" + str(lesson, "end_time"));
                        next.addProperty("week", String.valueOf(java.time.LocalDate.parse(str(lesson, "open_date")).getDayOfWeek().getValue() % 7));
                    }
                }
                boolean done = total > 0 && finished == total;
                if (("1".equals(courseStatus) && done) || ("3".equals(courseStatus) && !done)) {
                    continue;
                }
                course.addProperty("course_name", str(goods, "goods_name"));
                course.addProperty("goods_id", str(goods, "goods_id"));
                course.addProperty("order_id", str(order, "id"));
                course.addProperty("sub_order_id", subOrderId(order, goods));
                course.addProperty("student_id", str(order, "student_id"));
                course.addProperty("student_name", str(order, "student_name"));
                course.addProperty("parent_id", parentId);
                course.addProperty("lesson_total", String.valueOf(total));
                course.addProperty("finish_lesson", String.valueOf(finished));
                course.addProperty("is_allow_comment", finished > 0 && !commented(call, order, goods) ? "1" : "0");
                course.addProperty("is_enforce", done ? "3" : "1");
                if (next != null) {
                    course.add("next_lesson", next);
                }
                rows.add(course);
            }
        }
        return Reply.ok(page(call, rows));
    }

    /**
     * The child's lessons of one course in date order, numbered from 1: state 1 still to come, 2 held.
     */
    private Reply lessonAttendance(Call call) {
        if (self(call, call.string("conditions.parent_id")) == null) {
            return notSignedIn();
        }
        String today = TradeArea.now().substring(0, 10);
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject lesson : call.state().rows("lessons", "goods_id", call.string("conditions.goods_id"))) {
            if (str(lesson, "student_id").equals(call.string("conditions.student_id"))) {
                lessons.add(lesson);
            }
        }
        lessons.sort((a, b) -> str(a, "open_date").compareTo(str(b, "open_date")));
        JsonArray items = new JsonArray();
        for (JsonObject lesson : lessons) {
            JsonObject item = new JsonObject();
            item.addProperty("title", String.valueOf(items.size() + 1));
            item.addProperty("url", str(lesson, "start_time") + "-" + str(lesson, "end_time"));
            JsonObject teacher = courseTeacher(call.state(), str(lesson, "goods_id"));
            item.addProperty("code", teacher == null ? "" : str(teacher, "realname"));
            item.addProperty("extra", str(lesson, "open_date"));
            item.addProperty("sales", str(lesson, "open_date").compareTo(today) < 0 ? 2 : 1);
            items.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", items.size());
        page.add("items", items);
        return Reply.ok().put("page", page);
    }

    private Reply attendanceDetails(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : call.state().rows("attendances", "parent_id", parentId)) {
            if (str(row, "student_id").equals(call.string("student_id")) && str(row, "goods_id").equals(call.string("goods_id"))) {
                data.add(row);
            }
        }
        return Reply.ok(StartArea.data(data));
    }
}
