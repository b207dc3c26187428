package com.renteto.parents.jerryschool.api.result;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class BalanceRecordsLoadedResult extends BaseResult {
	private BalanceRecords data;

	public BalanceRecords getData () {
		return data;
	}

	public static class BalanceRecords {
		private List<BalanceRecord> records;
		private int count;

		public List<BalanceRecord> getRecords () {
			return records;
		}

		public int getCount () {
			return count;
		}

		public static class BalanceRecord {
			private String id;
			private String type;
			private String recordId;
			private String recordType;
			private String amount;
			private String balance;
			private String date;

			public String getId () {
				return id;
			}

			public String getType () {
				return type;
			}

			public String getRecordId () {
				return recordId;
			}

			public String getRecordType () {
				return recordType;
			}

			public String getAmount () {
				return amount;
			}

			public String getBalance () {
				return balance;
			}

			public String getDate () {
				return date;
			}
		}
	}
}
