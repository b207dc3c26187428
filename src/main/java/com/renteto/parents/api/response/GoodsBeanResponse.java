/*
 * Holds one course or package entry and lets it be passed between Android components as a
 * Parcelable. The server fields come first as strings. The block from id onward adds typed values
 * such as price, count and status, plus the checked and editing flags. writeToParcel and the
 * Parcel constructor walk the fields in the same order, and the booleans travel as single bytes.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsBeanResponse implements Parcelable {

    /**
     * Values meant for status: 1 lets the item be acted on and 0 does not. Nothing here checks
     * that status holds one of them.
     */
    public final static int STATUS_VALID=1;//可操作状态
    public final static int STATUS_INVALID=0;//不可操作状态

    public String goods_id;
    public String goods_name;
    public String start_date;
    public String end_date;
    public String total;
    public String saled;
    public String cost;
    public String is_overdue;
    public String mall_cost;
    public String open_date;
    public String is_enforce;
    public String retreat_rule;
    public String is_audition;
    public String is_transfer;
    public String is_shelf;
    public String is_status;
    public String address;
    public String books_sum;
    public String nearest;
    public String original_price;
    public String package_price;

    /**
     * These typed fields follow the string fields in the parcel layout. price and discountPrice
     * are doubles, so they go through writeDouble and readDouble rather than as text.
     */
    public String id;           //商品ID
    public String name;         //商品名称
    public String imageLogo;    //商品图片logo
    public String desc;         //商品标题
    public double price;        //商品价格
    public double discountPrice;//商品折扣价格
    public int count;           //商品数量
    public int status;          //商品是否可操作状态
    public int type;            //商品类型
    /**
     * Carried through the parcel, so a copy rebuilt from a Parcel keeps whether it was checked or
     * being edited.
     */
    public boolean isChecked;    //是否被选中
    public boolean isEditing;    //商品是否处于编辑状态



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes follow the declaration order. The constructor below must read the same types in
        // the same order, or every later value shifts onto the wrong field.
        dest.writeString(this.goods_id);
        dest.writeString(this.goods_name);
        dest.writeString(this.start_date);
        dest.writeString(this.end_date);
        dest.writeString(this.total);
        dest.writeString(this.saled);
        dest.writeString(this.cost);
        dest.writeString(this.is_overdue);
        dest.writeString(this.mall_cost);
        dest.writeString(this.open_date);
        dest.writeString(this.is_enforce);
        dest.writeString(this.retreat_rule);
        dest.writeString(this.is_audition);
        dest.writeString(this.is_transfer);
        dest.writeString(this.is_shelf);
        dest.writeString(this.is_status);
        dest.writeString(this.address);
        dest.writeString(this.books_sum);
        dest.writeString(this.nearest);
        dest.writeString(this.original_price);
        dest.writeString(this.package_price);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imageLogo);
        dest.writeString(this.desc);
        dest.writeDouble(this.price);
        dest.writeDouble(this.discountPrice);
        dest.writeInt(this.count);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        // Each boolean goes out as one byte: 1 for true and 0 for false.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditing ? (byte) 1 : (byte) 0);
    }

    public GoodsBeanResponse() {
    }

    protected GoodsBeanResponse(Parcel in) {
        this.goods_id = in.readString();
        this.goods_name = in.readString();
        this.start_date = in.readString();
        this.end_date = in.readString();
        this.total = in.readString();
        this.saled = in.readString();
        this.cost = in.readString();
        this.is_overdue = in.readString();
        this.mall_cost = in.readString();
        this.open_date = in.readString();
        this.is_enforce = in.readString();
        this.retreat_rule = in.readString();
        this.is_audition = in.readString();
        this.is_transfer = in.readString();
        this.is_shelf = in.readString();
        this.is_status = in.readString();
        this.address = in.readString();
        this.books_sum = in.readString();
        this.nearest = in.readString();
        this.original_price = in.readString();
        this.package_price = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.imageLogo = in.readString();
        this.desc = in.readString();
        this.price = in.readDouble();
        this.discountPrice = in.readDouble();
        this.count = in.readInt();
        this.status = in.readInt();
        this.type = in.readInt();
        // Any non-zero byte reads as true, so the 1 written for true comes back as true.
        this.isChecked = in.readByte() != 0;
        this.isEditing = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the entry; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<GoodsBeanResponse> CREATOR = new Creator<GoodsBeanResponse>() {
        @Override
        public GoodsBeanResponse createFromParcel(Parcel source) {
            return new GoodsBeanResponse(source);
        }

        @Override
        public GoodsBeanResponse[] newArray(int size) {
            return new GoodsBeanResponse[size];
        }
    };
}
