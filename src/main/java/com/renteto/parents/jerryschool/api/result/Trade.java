/*
 * Parcelable holder for one trade id. writeToParcel writes only the id string, the Parcel
 * constructor reads it back, and CREATOR lets the framework rebuild a Trade. The no-argument
 * constructor leaves the id null.
 */
package com.renteto.parents.jerryschool.api.result;

import android.os.Parcel;
import android.os.Parcelable;

public class Trade implements Parcelable {
	private String tradeId;

	public Trade() {

	}

	public Trade(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getTradeId() {
		return tradeId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.tradeId);
	}

	protected Trade(Parcel in) {
		this.tradeId = in.readString();
	}

	public static final Creator<Trade> CREATOR = new Creator<Trade>() {
		@Override
		public Trade createFromParcel(Parcel source) {
			return new Trade(source);
		}

		@Override
		public Trade[] newArray(int size) {
			return new Trade[size];
		}
	};
}
