/*
 * Result for a merchant search, where MerchantList holds the total and the total page count as
 * strings plus the list of merchant entries. getMerchantList, getList and getData all return the
 * same data list, and toString prints the totals and the entries.
 */
package com.renteto.parents.jerryschool.api.result;

import java.util.ArrayList;

public class SearchListMerchantResult extends BaseResult{

	public MerchantList result;
	
	public MerchantList getResult() {
		return result;
	}

	@Override
	public String toString() {
		return "SearchListMerchantResult [result=" + result + "]";
	}

	public class MerchantList {
		/**
		 * The totals are strings, so comparing page numbers needs parsing first.
		 */
		public String total;
		public String totalPage;

		public String getTotalPage() {
			return totalPage;
		}

		public ArrayList<MerchantListData> getMerchantList() {
			return data;
		}

		public ArrayList<MerchantListData> getList() {
			return data;
		}

		public ArrayList<MerchantListData> getData() {
			return data;
		}

		public ArrayList<MerchantListData> data;
		
		@Override
		public String toString() {
			return "MerchantListResult [total=" + total + ", total_page="
					+ totalPage + ", data=" + data + "]";
		}
	}
}
