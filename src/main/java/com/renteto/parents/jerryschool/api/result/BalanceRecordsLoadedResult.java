/*
 * Parsed reply of a balance-record list: data holds one page of records and a count. The JSON
 * parser fills the fields by name and there are no setters, so the getters return null or 0 for
 * anything the reply lacks. BalanceRecord is Parcelable, so a single record can travel in an
 * Intent or a Bundle.
 */
package com.renteto.parents.jerryschool.api.result;

import android.os.Parcel;
import android.os.Parcelable;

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

		/**
		 * One balance movement: type 1 top-up, 2 payment, 3 refund, 4 withdrawal. recordId and
		 * recordType name the order or application it came from.
		 */
		public static class BalanceRecord implements Parcelable {
			private String id;
			private int type;
			private String recordId;
			private int recordType;
			private String amount;
			private String balance;
			private String date;

			public String getId () {
				return id;
			}

			public int getType () {
				return type;
			}

			public String getRecordId () {
				return recordId;
			}

			public int getRecordType () {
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

			/**
			 * Reads the fields in exactly the order writeToParcel writes them. A new field must be
			 * added at the same place in both methods, or later fields are read from the wrong
			 * bytes.
			 */
			protected BalanceRecord (Parcel in) {
				id = in.readString();
				type = in.readInt();
				recordId = in.readString();
				recordType = in.readInt();
				amount = in.readString();
				balance = in.readString();
				date = in.readString();
			}

			@Override
			public void writeToParcel (Parcel dest, int flags) {
				dest.writeString(id);
				dest.writeInt(type);
				dest.writeString(recordId);
				dest.writeInt(recordType);
				dest.writeString(amount);
				dest.writeString(balance);
				dest.writeString(date);
			}

			@Override
			public int describeContents () {
				// 0: no file descriptors are written.
				return 0;
			}

			/**
			 * Android finds this field by name when it rebuilds records from a Parcel.
			 */
			public static final Creator<BalanceRecord> CREATOR = new Creator<BalanceRecord>() {
				@Override
				public BalanceRecord createFromParcel (Parcel in) {
					return new BalanceRecord(in);
				}

				@Override
				public BalanceRecord[] newArray (int size) {
					return new BalanceRecord[size];
				}
			};
		}
	}
}
