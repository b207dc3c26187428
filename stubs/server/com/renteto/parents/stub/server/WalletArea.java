package com.renteto.parents.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import static com.renteto.parents.stub.server.TradeArea.str;

/**
 * The wallet: balances and their records, top-ups (created unpaid; paid when the payment service
 * reports it, see {@link #payRecharge}), withdrawals checked against the pay password and the
 * balance, the pay password itself, coupons by status, and the linked WeChat / QQ open ids.
 * Tables: accounts {parent_id, balance}, balance_records {id, parent_id, type 1 top-up / 2 pay /
 * 3 refund / 4 withdraw, record_id, amount, balance, date, ...}, recharges, withdraw_applies,
 * pay_passwords {parent_id, hash} (the parent row's pay_password says "1" once one is set), coupons.
 */
class WalletArea implements StubServer.Area {
    private static final String NOT_SIGNED_IN = "API_COMM_011";

    @Override
    public void install(StubServer server) {
        server.on("hps/ParentAccount/getBalance", this::balance);
        server.on("finance/BalancesDetail/getBalancesDetail", this::balanceRecords);
        server.on("finance/BalancesDetail/getBalancesDetailInfo", this::balanceRecordDetail);
        server.on("hps/Recharge/addRecharge", this::addRecharge);
        server.on("hps/AlipayParameter/getAliParameter", this::aliParameter);
        server.on("hps/AlipayParameter/addWeiXinOrder", this::addWeiXinOrder);
        server.on("hps/AlipayParameter/getWeiXinOrder", this::weiXinOrder);
        server.on("hps/WithdrawApply/addWithdrawApply", this::addWithdrawApply);
        server.on("user/Parent/editParentPayPwd", this::editPayPassword);
        server.on("user/Parent/checkPayPwd", this::checkPayPassword);
        server.on("user/Coupon/getCoupon", this::coupons);
        server.on("pay/Recharge/notify", this::rechargeNotify);
    }

    // ---- balance

    private static JsonObject self(Call call, String parentId) {
        JsonObject parent = call.parent();
        return parent != null && parentId != null && parentId.equals(str(parent, "id")) ? parent : null;
    }

    private static Reply notSignedIn() {
        return Reply.fail(NOT_SIGNED_IN, "请先登录");
    }

    static BigDecimal balanceOf(State state, String parentId) {
        JsonObject account = state.find("accounts", "parent_id", parentId);
        return account == null ? BigDecimal.ZERO : new BigDecimal(str(account, "balance"));
    }

    static void setBalance(State state, String parentId, BigDecimal balance) {
        JsonObject account = state.find("accounts", "parent_id", parentId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("parent_id", parentId);
            state.insert("accounts", account);
        }
        account.addProperty("balance", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    static JsonObject addRecord(State state, String parentId, int type, String recordId, BigDecimal amount) {
        JsonObject record = new JsonObject();
        record.addProperty("parent_id", parentId);
        record.addProperty("type", type);
        record.addProperty("recordType", type);
        record.addProperty("recordId", recordId);
        record.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        record.addProperty("balance", balanceOf(state, parentId).setScale(2, RoundingMode.HALF_UP).toPlainString());
        record.addProperty("date", TradeArea.now());
        return state.insert("balance_records", record);
    }

    private Reply balance(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        JsonObject score = new JsonObject();
        score.addProperty("value", balanceOf(call.state(), parentId).floatValue());
        return Reply.ok().put("score", score);
    }

    /**
     * The parent's records, newest first, of one type (0: all), a page at a time.
     */
    private Reply balanceRecords(Call call) {
        String parentId = call.string("conditions.parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        int type = call.integer("conditions.type", 0);
        int pageSize = Math.max(1, call.integer("page_infos.page_size", 10));
        int page = Math.max(1, call.integer("page_infos.curr_page", 1));
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = call.state().rows("balance_records", "parent_id", parentId);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type == 0 || type == all.get(i).get("type").getAsInt()) {
                rows.add(all.get(i));
            }
        }
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(rows.size(), page * pageSize); i++) {
            records.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("count", records.size());
        return Reply.ok().put("data", data);
    }

    /**
     * One record in the shape its detail screen reads: a top-up (type 1) as data.courseStat, a
     * payment (2) as result.courseDetail, a refund (3) as result.courseComment and a withdrawal (4)
     * as record.result.
     */
    private Reply balanceRecordDetail(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        String id = call.string("record_id");
        JsonObject record = null;
        for (JsonObject row : call.state().rows("balance_records", "parent_id", parentId)) {
            if (id != null && (id.equals(str(row, "id")) || id.equals(str(row, "recordId")))) {
                record = row;
            }
        }
        if (record == null) {
            return Reply.fail("API_BALANCE_404", "记录不存在");
        }
        int type = record.get("type").getAsInt();
        Reply reply = Reply.ok();
        JsonObject detail = new JsonObject();
        detail.addProperty("amount", str(record, "amount"));
        detail.addProperty("date", str(record, "date"));
        if (type == 1) {
            detail.addProperty("payType", Integer.parseInt(str(record, "pay_type").isEmpty() ? "0" : str(record, "pay_type")));
            JsonObject data = new JsonObject();
            data.add("courseStat", detail);
            reply.put("data", data);
        } else if (type == 2 || type == 3) {
            detail.addProperty("orderNumber", str(record, "order_number"));
            detail.addProperty("lessonName", str(record, "lesson_name"));
            JsonObject result = new JsonObject();
            result.add(type == 2 ? "courseDetail" : "courseComment", detail);
            reply.put("result", result);
        } else {
            JsonObject apply = call.state().find("withdraw_applies", "id", str(record, "recordId"));
            detail.addProperty("applyDate", str(record, "date"));
            detail.addProperty("status", apply == null ? 1 : apply.get("status").getAsInt());
            JsonObject holder = new JsonObject();
            holder.add("result", detail);
            reply.put("record", holder);
        }
        return reply;
    }

    // ---- top-up

    private Reply addRecharge(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        String serial = call.string("serial_number");
        BigDecimal money;
        try {
            money = new BigDecimal(call.string("money"));
        } catch (NumberFormatException | NullPointerException e) {
            return Reply.fail("API_RECHARGE_400", "充值金额不正确");
        }
        if (money.signum() <= 0) {
            return Reply.fail("API_RECHARGE_400", "充值金额不正确");
        }
        if (serial == null || call.state().find("recharges", "serial_number", serial) != null) {
            return Reply.fail("API_RECHARGE_409", "流水号无效");
        }
        JsonObject recharge = new JsonObject();
        recharge.addProperty("parent_id", parentId);
        recharge.addProperty("serial_number", serial);
        recharge.addProperty("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        recharge.addProperty("pay_type", call.string("pay_type"));
        recharge.addProperty("trades_name", call.string("trades_name"));
        recharge.addProperty("paid", false);
        recharge.addProperty("created", TradeArea.now());
        call.state().insert("recharges", recharge);
        return Reply.ok();
    }

    /**
     * The payment service's word that a top-up was paid (Alipay's or WeChat's notice to the
     * server): the balance rises once and a top-up record is written. False for an unknown serial.
     */
    static synchronized boolean payRecharge(State state, String serialNumber) {
        JsonObject recharge = state.find("recharges", "serial_number", serialNumber);
        if (recharge == null) {
            return false;
        }
        if (!recharge.get("paid").getAsBoolean()) {
            recharge.addProperty("paid", true);
            String parentId = str(recharge, "parent_id");
            BigDecimal money = new BigDecimal(str(recharge, "money"));
            setBalance(state, parentId, balanceOf(state, parentId).add(money));
            JsonObject record = addRecord(state, parentId, 1, str(recharge, "id"), money);
            record.addProperty("pay_type", str(recharge, "pay_type"));
            TradeArea.rechargePaid(state, recharge);
        }
        return true;
    }

    /**
     * The payment service's notice for a top-up (out_trade_no = the serial number).
     */
    private Reply rechargeNotify(Call call) {
        // Only the serial number and trade_status are read, and any sign or other fields in the
        // notice are ignored. Alipay's asynchronous notice, by contrast, carries a sign that the
        // receiving server is expected to verify before it trusts the trade status.
        if (call.state().find("recharges", "serial_number", call.string("out_trade_no")) == null) {
            return Reply.fail("API_PAY_404", "充值记录不存在");
        }
        if ("TRADE_SUCCESS".equals(call.string("trade_status")) || "TRADE_FINISHED".equals(call.string("trade_status"))) {
            payRecharge(call.state(), call.string("out_trade_no"));
        }
        return Reply.ok("success");
    }

    /**
     * Signs the Alipay order string of a recorded top-up (the out_trade_no it names).
     */
    private Reply aliParameter(Call call) {
        String order = call.string("conditions.serial_number");
        String serial = order == null ? null : field(order, "out_trade_no");
        if (serial == null || call.state().find("recharges", "serial_number", serial) == null) {
            return Reply.fail("API_PAY_404", "充值记录不存在");
        }
        JsonObject data = new JsonObject();
        // The sign is the SHA-1 hex digest of the order string. Alipay's app payment instead
        // expects an RSA signature (RSA or RSA2) made with the merchant's private key over the
        // order parameters, so a client that passes this sign on to Alipay would not get past
        // Alipay's own check.
        data.addProperty("sign", sha1(order));
        return Reply.ok().put("data", data);
    }

    private static String field(String order, String name) {
        for (String pair : order.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private Reply addWeiXinOrder(Call call) {
        String serial = call.string("conditions.serial_number");
        JsonObject recharge = serial == null ? null : call.state().find("recharges", "serial_number", serial);
        if (recharge == null) {
            return Reply.fail("API_PAY_404", "充值记录不存在");
        }
        if (new BigDecimal(str(recharge, "money")).movePointRight(2).intValue() != call.integer("conditions.money", -1)) {
            return Reply.fail("API_PAY_400", "金额与充值记录不符");
        }
        JsonObject data = new JsonObject();
        data.addProperty("partnerId", "1900000109");
        // The prepayId is built locally from a hash of the serial number. In WeChat Pay, the
        // prepay id comes back from the unified order request to WeChat's server, and a made-up
        // one is not known there.
        data.addProperty("prepayId", "wx" + sha1(serial).substring(0, 28));
        data.addProperty("packageValue", "Sign=WXPay");
        data.addProperty("nonceStr", sha1(serial + System.nanoTime()).substring(0, 32));
        data.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign here is the uppercased SHA-1 of the serial number and nonce. WeChat Pay instead
        // signs the sorted payment parameters together with the merchant key, using MD5 or
        // HMAC-SHA256.
        data.addProperty("sign", sha1(serial + data.get("nonceStr").getAsString()).toUpperCase());
        recharge.addProperty("prepay_id", data.get("prepayId").getAsString());
        return Reply.ok().put("data", data).put("payInfo", data);
    }

    /**
     * Whether the WeChat order of a top-up has been paid.
     */
    private Reply weiXinOrder(Call call) {
        JsonObject recharge = call.state().find("recharges", "serial_number", call.string("conditions.out_trade_no"));
        if (recharge == null) {
            return Reply.fail("API_PAY_404", "充值记录不存在");
        }
        if (!recharge.get("paid").getAsBoolean()) {
            return Reply.fail("API_PAY_402", "订单未支付");
        }
        return Reply.ok();
    }

    // ---- withdrawal and pay password

    private Reply addWithdrawApply(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        String card = call.string("bank_card_number");
        card = card == null ? "" : card.replace(" ", "");
        if (!card.matches("\\d{12,19}") || str(call.params, "cardholder_name").trim().isEmpty()) {
            return Reply.fail("API_WITHDRAW_400", "银行卡信息不完整");
        }
        JsonObject password = call.state().find("pay_passwords", "parent_id", parentId);
        if (password == null) {
            return Reply.fail("API_WITHDRAW_403", "请先设置支付密码");
        }
        if (!str(password, "hash").equals(sha1(call.string("withdraw_pwd")))) {
            return Reply.fail("API_WITHDRAW_401", "支付密码错误");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(call.string("money")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException | NullPointerException e) {
            return Reply.fail("API_WITHDRAW_400", "提现金额不正确");
        }
        if (money.signum() <= 0) {
            return Reply.fail("API_WITHDRAW_400", "提现金额不正确");
        }
        BigDecimal balance = balanceOf(call.state(), parentId);
        if (money.compareTo(balance) > 0) {
            return Reply.fail("API_WITHDRAW_402", "余额不足");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("parent_id", parentId);
        apply.addProperty("bank_card_number", card);
        apply.addProperty("cardholder_name", call.string("cardholder_name"));
        apply.addProperty("money", money.toPlainString());
        apply.addProperty("status", 1);
        apply.addProperty("createDate", TradeArea.now());
        call.state().insert("withdraw_applies", apply);
        setBalance(call.state(), parentId, balance.subtract(money));
        addRecord(call.state(), parentId, 4, str(apply, "id"), money);
        JsonObject record = new JsonObject();
        record.addProperty("createDate", str(apply, "createDate"));
        return Reply.ok().put("record", record);
    }

    private Reply editPayPassword(Call call) {
        String parentId = call.string("id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        String password = call.string("new_password");
        if (password == null || !password.matches("\\d{6}")) {
            return Reply.fail("API_PARENT_402", "支付密码须为6位数字");
        }
        JsonObject row = call.state().find("pay_passwords", "parent_id", parentId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("parent_id", parentId);
            call.state().insert("pay_passwords", row);
        }
        row.addProperty("hash", sha1(password));
        self(call, parentId).addProperty("pay_password", "1");
        return Reply.ok();
    }

    private Reply checkPayPassword(Call call) {
        String parentId = call.string("parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        JsonObject row = call.state().find("pay_passwords", "parent_id", parentId);
        JsonObject result = new JsonObject();
        result.addProperty("status", row != null && str(row, "hash").equals(sha1(call.string("pay_password"))) ? 1 : 0);
        return Reply.ok().put("result", result);
    }

    /**
     * editParent as the linked-accounts screen sends it: {parents:{id, modifier_id, weixin_openid
     * or qq_openid}}; an empty open id unbinds.
     */
    static Reply editOpenIds(Call call) {
        String parentId = call.string("parents.id");
        JsonObject parent = self(call, parentId);
        if (parent == null || !parentId.equals(call.string("parents.modifier_id"))) {
            return notSignedIn();
        }
        boolean changed = false;
        for (String key : new String[]{"weixin_openid", "qq_openid"}) {
            String value = call.string("parents." + key);
            if (value != null) {
                parent.addProperty(key, value);
                changed = true;
            }
        }
        if (!changed) {
            return Reply.fail("API_PARENT_400", "没有要修改的内容");
        }
        return Reply.ok().put("data", parent);
    }

    // ---- coupons

    /**
     * The parent's coupons of one status: "2" unused, "1" used, "3" expired (an unused coupon past
     * its end date counts as expired); optionally of one merchant.
     */
    private Reply coupons(Call call) {
        String parentId = call.string("conditions.parent_id");
        if (self(call, parentId) == null) {
            return notSignedIn();
        }
        int wanted = call.integer("conditions.type", 2);
        String merchantId = call.string("conditions.merchant_id");
        String now = TradeArea.now();
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : call.state().rows("coupons", "parentId", parentId)) {
            int status = !str(coupon, "useDate").isEmpty() ? 1 : str(coupon, "endDate").compareTo(now) < 0 ? 3 : 2;
            if (status == wanted && (merchantId == null || merchantId.equals(str(coupon, "merchantId")))) {
                JsonObject row = coupon.deepCopy();
                row.addProperty("status", status);
                coupons.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", coupons.size());
        data.addProperty("totalPage", 1);
        data.add("coupons", coupons);
        return Reply.ok().put("data", data);
    }

    static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
