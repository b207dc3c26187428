/*
 * Models the shopping cart: each ResultBean is one cart entry with its prices, discount plan and
 * package, plus its own sub_goods lines and its campus_sub_goods groups. The response is
 * Parcelable but writes only the result list, whose elements go through Java serialization because
 * every bean here implements Serializable. SubGoodsMerchantBean.SubGoodsBean extends
 * ResultBean.SubGoodsBean, so a group line carries every field of a plain line plus the group's
 * package and discount values.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopCarDetailResponse extends BaseResponse implements Parcelable {

    public List<ResultBean> result;

    public static class ResultBean implements Serializable {

        public static class SubGoodsBean implements Serializable {
            public String id;//订单商品表Id
            public String goods_id;
            public String goods_name;
            public String type;
            public String is_shelf;
            public String is_status;
            public String address;
            public String nearest;
            public String start_date;
            public String end_date;
            public String is_enforce;
            public String is_overdue;
            public String is_audition;
            public String original_price;
            /**
             * status and count are ints, so a missing value reads as 0 rather than null, while the
             * other fields are strings.
             */
            public int status;
            public String teacher_photo;
            public String is_transfer;
            public String cost;
            public String mall_cost;
            public String mall_price;
            public String total;
            public String retreat_rule;
            public String open_date;
            public String books_sum;
            public int count;
            public String saled;
            public String package_price;
            /**
             * isChecked and isEditing start false on a new instance. Because they are not
             * transient, they are serialized with the bean like every other field.
             */
            public boolean isChecked;
            public boolean isEditing;
        }

        public String books_money_sum;
        public String id;
        public String total;
        public String mall_price;
        public String mall_cost;
        public String modified;
        public String package_id;
        public String package_name;
        public String package_price;
        public String payment_price;
        public String is_overdue;
        public String type;
        public String discount_plans_id;
        public String discount_plans_name;
        public String discount_money;
        public String cost;
        public String original_price;
        /**
         * This list holds ResultBean.SubGoodsBean, while the campus_sub_goods groups hold the
         * subclass that adds isHead and the copied group fields.
         */
        public List<SubGoodsBean> sub_goods;
        public String campus_id;
        public String campus_name;
        public List<SubGoodsMerchantBean> campus_sub_goods;

        /**
         * One cart group of a campus: a package ("1"), a discount plan ("2") or plain courses.
         */
        public static class SubGoodsMerchantBean implements Serializable {
            public String type;
            public String id;
            public String original_price;
            public String package_price;
            public String books_money_sum;
            public String discount_money;
            public String package_id;
            public String is_overdue;
            public String payment_price;
            public String package_name;
            public String discount_plans_id;
            public String discount_plans_name;
            /**
             * Inside SubGoodsMerchantBean, the name SubGoodsBean resolves to the nested subclass
             * below, not to ResultBean.SubGoodsBean.
             */
            public List<SubGoodsBean> sub_goods;

            /**
             * A cart line; the group's package or discount plan is copied onto its lines.
             */
            public static class SubGoodsBean extends ResultBean.SubGoodsBean {
                public boolean isHead;
                public String discount_plans_id;
                public String discount_plans_name;
                public String books_money_sum;
                public String discount_money;
                public String package_id;
                public String payment_price;
                public String package_name;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeList stores each ResultBean as a serialized object. Everything reachable
        // from it must therefore be serializable, or writing throws.
        dest.writeList(this.result);
    }

    public ShopCarDetailResponse() {
    }

    protected ShopCarDetailResponse(Parcel in) {
        // The list is created before readList fills it, so an unparceled response always has a
        // non-null result, possibly an empty one.
        this.result = new ArrayList<>();
        // ResultBean's class loader is passed so the serialized beans resolve to this app's
        // classes.
        in.readList(this.result, ResultBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShopCarDetailResponse> CREATOR = new Parcelable.Creator<ShopCarDetailResponse>() {
        @Override
        public ShopCarDetailResponse createFromParcel(Parcel source) {
            return new ShopCarDetailResponse(source);
        }

        @Override
        public ShopCarDetailResponse[] newArray(int size) {
            return new ShopCarDetailResponse[size];
        }
    };
}
