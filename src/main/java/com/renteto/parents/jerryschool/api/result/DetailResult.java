/*
 * Wraps one MerchantDetail; getDetail and getResult return the same field.
 */
package com.renteto.parents.jerryschool.api.result;

@SuppressWarnings("UnusedDeclaration")
public class DetailResult extends BaseResult {
	private MerchantDetail detail;

	public MerchantDetail getDetail () {
		return detail;
	}

	public MerchantDetail getResult () {
		return detail;
	}
}
