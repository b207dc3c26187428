package com.renteto.parents.jerryschool.common;

import com.renteto.parents.api.ApiConfig;

/**
 * Where Alipay tells the server that an order or a top-up was paid.
 */
public class UrlConfig {
    public static String payOrderNotifyUrl = ApiConfig.serverUrl() + "notify/alipay/order";
    public static String payRechargeNotifyUrl = ApiConfig.serverUrl() + "notify/alipay/recharge";
}
