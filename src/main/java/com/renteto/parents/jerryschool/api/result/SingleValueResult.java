/*
 * Wraps a single string inside a static nested Value object, read through getData().getValue().
 */
package com.renteto.parents.jerryschool.api.result;

@SuppressWarnings("UnusedDeclaration")
public class SingleValueResult extends BaseResult {
	private Value data;

	public Value getData () {
		return data;
	}

	public static class Value {
		private String value;

		public String getValue () {
			return value;
		}
	}
}
