package com.renteto.parents.jerryschool.api.result;

@SuppressWarnings("UnusedDeclaration")
public class SingleValueResult2 extends BaseResult {
	private Data data;
	private Record record;

	public Data getData () {
		return data;
	}

	public Record getRecord () {
		return record;
	}

	public static class Data {
		private String sign;

		public String getSign () {
			return sign;
		}
	}

	public static class Record {
		private String data;

		public String getData () {
			return data;
		}
	}
}
