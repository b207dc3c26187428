/*
 * Carries a server answer whose data is the parent's Parent record.
 */
package com.renteto.parents.jerryschool.api.result;

import com.renteto.parents.api.dao.Parent;

@SuppressWarnings("UnusedDeclaration")
public class ParentInfoResult extends BaseResult {
	private Parent data;

	public Parent getData () {
		return data;
	}
}
