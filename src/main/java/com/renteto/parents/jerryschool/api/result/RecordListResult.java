/*
 * Carries one page of records: data holds a total count and the entries of this page. Item adds
 * nothing to RecordEntry, so every entry exposes the title, subtitle, time, remark and url that
 * RecordEntry defines.
 */
package com.renteto.parents.jerryschool.api.result;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class RecordListResult extends BaseResult {
	private Data data;

	public Data getData () {
		return data;
	}

	public static class Data {
		/**
		 * Reported by the server separately from list, so it need not equal the size of this page.
		 */
		private int total;
		/**
		 * No default is set, so this is null when the response leaves it out.
		 */
		private List<Item> list;

		public int getTotal () {
			return total;
		}

		public List<Item> getList () {
			return list;
		}

		public static class Item extends RecordPage.RecordEntry {
		}
	}

	public static class RecordPage {

		public static class RecordEntry {
			private String title;
			private String subtitle;
			private long time;
			private String remark;
			private String url;

			public String getTitle () {
				return title;
			}

			public String getSubtitle () {
				return subtitle;
			}

			public long getTime () {
				return time;
			}

			public String getRemark () {
				return remark;
			}

			public String getUrl () {
				return url;
			}
		}
	}
}
