/*
 * Carries payment parameters in two places, payInfo and data, which share the PayParams shape:
 * partner id, prepay id, package value, nonce, timestamp and sign. Callers read whichever of the
 * two a given response fills.
 */
package com.renteto.parents.jerryschool.api.result;

@SuppressWarnings("UnusedDeclaration")
public class RecordResult extends BaseResult {
	private PayInfo payInfo;
	private Data data;

	public PayInfo getPayInfo () {
		return payInfo;
	}

	public Data getData () {
		return data;
	}

	public static class Data extends PayParams {
	}

	public static class PayInfo extends PayParams {
	}

	public static class PayParams {
		private String partnerId;
		private String prepayId;
		/**
		 * Named packageValue because package is a Java keyword and cannot be used as a field name.
		 */
		private String packageValue;
		private String nonceStr;
		private String timeStamp;
		private String sign;

		public String getPartnerId () {
			return partnerId;
		}

		public String getPrepayId () {
			return prepayId;
		}

		public String getPackageValue () {
			return packageValue;
		}

		public String getNonceStr () {
			return nonceStr;
		}

		public String getTimeStamp () {
			return timeStamp;
		}

		public String getSign () {
			return sign;
		}
	}
}
