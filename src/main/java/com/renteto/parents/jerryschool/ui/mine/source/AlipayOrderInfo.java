/*
 * Builds a payment order string of quoted key=value pairs joined by '&'. It has a fixed charset, a
 * 30-minute timeout, the notify URL and trade number passed in, and the amount formatted to two
 * decimals. Keys are appended in ascending alphabetical order.
 */
package com.renteto.parents.jerryschool.ui.mine.source;

import com.renteto.parents.jerryschool.common.UrlConfig;
import com.renteto.parents.jerryschool.utils.NumberFormatter;

public class AlipayOrderInfo {
    /**
     * For recharges, body and subject are empty and the access token serves as the trade number.
     */
    public static String buildPayInfo(String accessToken, double payAmount){
        return  buildOrderString("","", payAmount, UrlConfig.payRechargeNotifyUrl,accessToken) ;
    }


    /**
     * For orders, the access token fills both body and trade number, and the order notify URL is
     * used; tag does not affect the result.
     */
    public static String buildPayInfoWithExtra(String accessToken,double payAmount,Object tag){
        return buildOrderString("",accessToken,payAmount,UrlConfig.payOrderNotifyUrl,accessToken);
    }



    private static String buildOrderString(String amount, String accessToken, double payAmount, String payOrderNotifyUrl, String outTradeNo) {
        String orderInfo="";
        orderInfo+="_input_charset=\"utf-8\"";

        orderInfo+="&body=" + "\"" + accessToken + "\"";

        // 设置超时期限
        orderInfo+="&it_b_pay=\"30m\"";

        orderInfo+="&notify_url=\"" + payOrderNotifyUrl + "\"";

        orderInfo+="&out_trade_no=\"" + outTradeNo + "\"";

        orderInfo+="&partner=\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"";

        orderInfo+="&payment_type=\"1\"";

        orderInfo+="";

        // 服务接口名称， 固定值
        orderInfo+="&service=\"mobile.securitypay.pay\"";

        orderInfo+="&show_url=\"m.alipay.com\"";

        orderInfo+="&subject=" + "\"" + amount + "\"";// 标题

        orderInfo+="&total_fee=" + "\"" + NumberFormatter.format3(payAmount,NumberFormatter.DecimalFormatType.two_decimal_places)+ "\"";

        return orderInfo;
    }

}
