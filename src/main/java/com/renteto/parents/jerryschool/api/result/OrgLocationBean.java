/*
 * Wraps a location filter response: the BaseResult fields plus a result object whose dataList
 * holds the first-level OrgLocationData entries.
 */
package com.renteto.parents.jerryschool.api.result;

import java.util.ArrayList;

@SuppressWarnings("UnusedDeclaration")
public class OrgLocationBean extends BaseResult {
	private OrgLocationDis result;

	public OrgLocationDis getResult () {
		return result;
	}

	public static class OrgLocationDis {
		private ArrayList<OrgLocationData> dataList;

		public ArrayList<OrgLocationData> getDataList () {
			return dataList;
		}
	}
}
