/*
 * Sends a WeChat Pay request built from a server-issued prepay order. The constructor creates the
 * WeChat API object and registers the app ID. sendPayRequest fills the one shared PayReq with the
 * order's fields and the server's signature. It then hands the request to submitRequest, which
 * registers again and sends it.
 */
package com.renteto.parents.jerryschool.utils.weixinpay;

import android.app.Activity;

import com.renteto.parents.jerryschool.api.result.RecordResult;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WxPayHelper {
	private com.tencent.mm.sdk.openapi.IWXAPI api;
	/**
	 * One PayReq is reused across calls; each sendPayRequest overwrites its fields before sending.
	 */
	private com.tencent.mm.sdk.modelpay.PayReq request;
	/**
	 * Collects every string that sign hashes; it is only appended to and never cleared.
	 */
	private StringBuffer signLog;

	public WxPayHelper(Activity activity) {
		api = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(activity, null);
		request = new com.tencent.mm.sdk.modelpay.PayReq();
		signLog = new StringBuffer();
		api.registerApp("YOUR_WECHAT_APP_ID");
	}


	/**
	 * Joins the pairs in list order as name=value&, appends key= and the API key, and returns the
	 * uppercase MD5 hex; for pairs a=1 and b=2, the hashed text is a=1&b=2&key= followed by the
	 * key.
	 */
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
		request.appId = "YOUR_WECHAT_APP_ID";
		request.partnerId = prepayOrder.getPartnerId();
		request.prepayId = prepayOrder.getPrepayId();
		request.packageValue = prepayOrder.getPackageValue();
		request.nonceStr = prepayOrder.getNonceStr();
		request.timeStamp = prepayOrder.getTimeStamp();
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", request.appId));
		signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
		signParams.add(new BasicNameValuePair("package", request.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));
		// The server signs the prepaid order with the merchant key, which stays on the server.
		request.sign = prepayOrder.getSign();
		submitRequest();
	}

	private void submitRequest() {
		api.registerApp("YOUR_WECHAT_APP_ID");
		api.sendReq(request);
	}

}
