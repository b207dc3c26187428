/*
 * Parsed reply whose only payload is result.status, an int that stays 0 when the reply omits it.
 */
package com.renteto.parents.jerryschool.api.result;

@SuppressWarnings("UnusedDeclaration")
public class CountResult extends BaseResult {
	private Count result;

	public Count getResult () {
		return result;
	}

	public static class Count {
		private int status;

		public int getStatus () {
			return status;
		}
	}
}
