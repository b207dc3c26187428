/*
 * Holds the server's reply to placing an order and lets it be passed between Android components as
 * a Parcelable. The outer object parcels only its result. ResultBean writes its fields in one
 * fixed order, and its Parcel constructor reads them back in that same order. The merchant's
 * WeChat flag is flattened to an int on the way out and rebuilt into a fresh MerchantPayType on
 * the way in.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddOrderResponse extends BaseResponse implements Parcelable {

    /**
     * The order data, parcelled as one nested Parcelable and read back with ResultBean's class
     * loader.
     */
    public ResultBean result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.result, flags);
    }

    public AddOrderResponse() {
    }

    protected AddOrderResponse(Parcel in) {
        // ResultBean's class loader is passed so the parcel can resolve the nested type when it is
        // unpacked.
        this.result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the response from a Parcel;
     * newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<AddOrderResponse> CREATOR = new Parcelable.Creator<AddOrderResponse>() {
        @Override
        public AddOrderResponse createFromParcel(Parcel source) {
            return new AddOrderResponse(source);
        }

        @Override
        public AddOrderResponse[] newArray(int size) {
            return new AddOrderResponse[size];
        }
    };


    /**
     * Fields of a placed order. Money, times, counts and names stay as the strings the server
     * sent, and the goods data comes as three string lists.
     */
    public static class ResultBean implements Parcelable {

        public String order_id;
        public String trade_no;
        public String money;
        public String time_length;
        public List<String> goods_names;
        public List<String> goods_ids;
        public List<String> overdue_goods;
        public String created;
        public String system_time;
        public String max_number;
        public String student_name;
        public String msg;
        public String telephone;
        /**
         * Never null after unparcelling, because the Parcel constructor always creates one.
         */
        public MerchantPayType merchant_pay_type;

        /**
         * The pay services the merchant accepts besides Alipay.
         */
        public static class MerchantPayType {
            public boolean wechat_pay;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these writes is the parcel layout, and ResultBean(Parcel) must read in
            // exactly this order. Note that the three lists come after system_time, not where they
            // are declared, so a new field must be added at the same position in both methods.
            dest.writeString(this.order_id);
            dest.writeString(this.trade_no);
            dest.writeString(this.money);
            dest.writeString(this.time_length);
            dest.writeString(this.created);
            dest.writeString(this.system_time);
            dest.writeStringList(this.goods_names);
            dest.writeStringList(this.goods_ids);
            dest.writeStringList(this.overdue_goods);
            dest.writeString(this.max_number);
            dest.writeString(this.student_name);
            dest.writeString(this.msg);
            dest.writeString(this.telephone);
            // A missing merchant_pay_type is written as 0, the same as wechat_pay false, so null
            // does not survive the round trip.
            dest.writeInt(this.merchant_pay_type != null && this.merchant_pay_type.wechat_pay ? 1 : 0);
        }

        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            this.order_id = in.readString();
            this.trade_no = in.readString();
            this.money = in.readString();
            this.time_length = in.readString();
            this.created = in.readString();
            this.system_time = in.readString();
            this.goods_names = in.createStringArrayList();
            this.goods_ids = in.createStringArrayList();
            this.overdue_goods = in.createStringArrayList();
            this.max_number = in.readString();
            this.student_name = in.readString();
            this.msg = in.readString();
            this.telephone = in.readString();
            // Always builds a MerchantPayType, so a result that had none comes back with one whose
            // wechat_pay is false.
            this.merchant_pay_type = new MerchantPayType();
            this.merchant_pay_type.wechat_pay = in.readInt() == 1;
        }

        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
