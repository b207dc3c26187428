/*
 * Defines five shared request types, each with a name and an integer code. They are Parcelable so
 * they can be passed through Bundles and Intents.
 */
package com.renteto.parents.jerryschool.ui.mine.source;

import android.os.Parcel;
import android.os.Parcelable;

public class BalanceRecordRequestType implements Parcelable {
    public static BalanceRecordRequestType TYPE_0 = new BalanceRecordRequestType("", 0);
    public static BalanceRecordRequestType TYPE_1 = new BalanceRecordRequestType("", 1);
    public static BalanceRecordRequestType TYPE_2 = new BalanceRecordRequestType("", 2);
    public static BalanceRecordRequestType TYPE_3 = new BalanceRecordRequestType("", 3);
    public static BalanceRecordRequestType TYPE_4 = new BalanceRecordRequestType("", 4);
    /**
     * WALLET and TOP_UP are the same instances as TYPE_0 and TYPE_1, so == between them holds
     * within one process.
     */
    public static BalanceRecordRequestType WALLET = TYPE_0;
    public static BalanceRecordRequestType TOP_UP = TYPE_1;


    private String name;
    private int type;

    private BalanceRecordRequestType(String name,int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the same number as getType.
     */
    public int getCode() {
        return type;
    }

    public static final Creator<BalanceRecordRequestType> CREATOR = new Creator<BalanceRecordRequestType>() {
        public BalanceRecordRequestType createFromParcel(Parcel in) { return new BalanceRecordRequestType(in); }
        public BalanceRecordRequestType[] newArray(int size) {
            return new BalanceRecordRequestType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(type);
    }

    /**
     * Reads fields in the order writeToParcel writes them. Each unparcel makes a new object, so a
     * received value never equals a static constant by ==; compare with getType instead.
     */
    protected BalanceRecordRequestType(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
    }
}
