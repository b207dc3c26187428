/*
 * Carries a server answer whose data holds an order id and an integer status, both read-only after
 * parsing.
 */
package com.renteto.parents.jerryschool.api.result;

@SuppressWarnings("UnusedDeclaration")
public class PagedResult extends BaseResult {
	private Data data;

	public Data getData () {
		return data;
	}

	public static class Data {
		private String orderId;
		private int status;

		public String getOrderId () {
			return orderId;
		}

		public int getStatus () {
			return status;
		}
	}
}
