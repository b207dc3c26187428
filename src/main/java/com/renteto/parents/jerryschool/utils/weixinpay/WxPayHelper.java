package com.renteto.parents.jerryschool.utils.weixinpay;

import android.app.Activity;

import com.renteto.parents.jerryschool.api.result.RecordResult;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WxPayHelper {
	private com.tencent.mm.sdk.g.a_2 api;
	private com.tencent.mm.sdk.f.a_2 request;
	private StringBuffer signLog;

	public WxPayHelper(Activity activity) {
		api = com.tencent.mm.sdk.g.c.a(activity, null);
		request = new com.tencent.mm.sdk.f.a_2();
		signLog = new StringBuffer();
		api.a("YOUR_WECHAT_APP_ID");
	}


	private String sign(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("YOUR_WECHAT_API_KEY");

		signLog.append("sign str\n" + sb.toString() + "\n\n");
		return Md5Util.md5(sb.toString(), null).toUpperCase();
	}

	public void sendPayRequest(RecordResult.PayParams prepayOrder) {
		request.c = "YOUR_WECHAT_APP_ID";
		request.d = prepayOrder.getPartnerId();
		request.e = prepayOrder.getPrepayId();
		request.h = prepayOrder.getPackageValue();
		request.f = prepayOrder.getNonceStr();
		request.g = prepayOrder.getTimeStamp();
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", request.c));
		signParams.add(new BasicNameValuePair("noncestr", request.f));
		signParams.add(new BasicNameValuePair("package", request.h));
		signParams.add(new BasicNameValuePair("partnerid", request.d));
		signParams.add(new BasicNameValuePair("prepayid", request.e));
		signParams.add(new BasicNameValuePair("timestamp", request.g));
		request.i = sign(signParams);
		submitRequest();
	}

	private void submitRequest() {
		api.a("YOUR_WECHAT_APP_ID");
		api.a(request);
	}

}
