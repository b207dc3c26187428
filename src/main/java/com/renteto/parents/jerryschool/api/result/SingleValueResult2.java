/*
 * Carries a server answer whose data holds a single sign string, alongside a nested RecordResult
 * with its payment parameters.
 */
package com.renteto.parents.jerryschool.api.result;

@SuppressWarnings("UnusedDeclaration")
public class SingleValueResult2 extends BaseResult {
	private Data data;
	private RecordResult record;

	public Data getData () {
		return data;
	}

	public RecordResult getRecord () {
		return record;
	}

	public static class Data {
		private String sign;

		public String getSign () {
			return sign;
		}
	}

}
