package com.renteto.parents.jerryschool.utils.weixinpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		final com.tencent.mm.sdk.g.a_2 msgApi = com.tencent.mm.sdk.g.c.a(context, null);

		// 将应用注册到微信
		msgApi.a("YOUR_WECHAT_APP_ID");
	}
}
