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

	public static class Data {
		private String outTradeNo;

		public String getOutTradeNo () {
			return outTradeNo;
		}
	}

	public static class PayInfo {
		private PayParams params;

		public PayParams getParams () {
			return params;
		}
	}

	public static class PayParams {
		private String partnerId;
		private String prepayId;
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
