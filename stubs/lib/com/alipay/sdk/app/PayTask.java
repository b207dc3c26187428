/*
 * Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK (payment service; the served AAR needs the
 * Alipay client or its web payment over the network). payV2 answers as Alipay does when the payment is
 * not made: resultStatus "6001" (cancelled by the user). A test may call setPaidForTest(true); then
 * payV2 answers resultStatus "9000" with the result Alipay gives for a paid order, built from the order
 * string (its out_trade_no, total_amount, seller_id and app_id).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: true makes every later payment succeed, false (the default) leaves it unpaid.
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        if (!paidForTest) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
            return result;
        }
        Map<String, String> params = parse(orderInfo);
        String biz = params.containsKey("biz_content") ? params.get("biz_content") : "";
        String response = "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\""
                + ",\"app_id\":\"" + value(params.get("app_id")) + "\""
                + ",\"out_trade_no\":\"" + jsonField(biz, "out_trade_no") + "\""
                + ",\"total_amount\":\"" + jsonField(biz, "total_amount") + "\""
                + ",\"seller_id\":\"" + jsonField(biz, "seller_id") + "\""
                + ",\"charset\":\"" + value(params.get("charset")) + "\""
                + ",\"timestamp\":\"" + value(params.get("timestamp")) + "\"}"
                + ",\"sign_type\":\"" + value(params.get("sign_type")) + "\"}";
        result.put("resultStatus", "9000");
        result.put("result", response);
        result.put("memo", "");
        return result;
    }

    private static Map<String, String> parse(String orderInfo) {
        Map<String, String> params = new HashMap<String, String>();
        if (orderInfo == null) {
            return params;
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            try {
                value = URLDecoder.decode(value, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // the value is kept as written
            }
            params.put(pair.substring(0, eq), value);
        }
        return params;
    }

    private static String jsonField(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        return matcher.find() ? matcher.group(1) : "";
    }

    private static String value(String value) {
        return value == null ? "" : value;
    }
}
