/*
 * On every broadcast it receives, creates a WeChat API object for the context and registers the
 * app ID with WeChat, ignoring the intent's contents.
 */
package com.renteto.parents.jerryschool.utils.weixinpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		final com.tencent.mm.sdk.openapi.IWXAPI msgApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(context, null);

		// 将应用注册到微信
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
	}
}
