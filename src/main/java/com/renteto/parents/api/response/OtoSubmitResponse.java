/*
 * Reply to submitting a one-to-one course choice, whose result is the order draft; the draft
 * implements Parcelable by writing its nine string fields and reading them back in the same order.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class OtoSubmitResponse extends BaseResponse {
    public ResultBean result;

    /**
     * The one-to-one order about to be placed; it travels to the order screen as a Parcelable.
     */
    public static class ResultBean implements Parcelable {
        public String oto_id;
        public String oto_son_id;
        public String oto_name;
        public String oto_teaching_mode;
        public String teaching_mode;
        public String class_hour;
        public String unit_price;
        public String real_amount;
        public String small_photo;

        /**
         * Empty constructor for making the bean without a Parcel, since declaring the Parcel
         * constructor removes the default one.
         */
        public ResultBean() {
        }

        /**
         * Reads in the same order writeToParcel writes; a new field must be added at the same
         * position in both, or values land in the wrong fields.
         */
        protected ResultBean(Parcel in) {
            oto_id = in.readString();
            oto_son_id = in.readString();
            oto_name = in.readString();
            oto_teaching_mode = in.readString();
            teaching_mode = in.readString();
            class_hour = in.readString();
            unit_price = in.readString();
            real_amount = in.readString();
            small_photo = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(oto_id);
            dest.writeString(oto_son_id);
            dest.writeString(oto_name);
            dest.writeString(oto_teaching_mode);
            dest.writeString(teaching_mode);
            dest.writeString(class_hour);
            dest.writeString(unit_price);
            dest.writeString(real_amount);
            dest.writeString(small_photo);
        }

        /**
         * 0 because nothing but strings is written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this static CREATOR to rebuild the bean, and arrays of it, from a Parcel.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
