/*
 * Models the list of courses that can be invoiced, where each course carries its order, price,
 * dates, teacher and campus as strings. InvoiceCourse implements Parcelable so a course can travel
 * through an Android Parcel, for example inside the invoice detail result, which rebuilds its
 * course list with this class's CREATOR.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.renteto.parents.api.response.BaseResponse;

import java.util.List;

/**
 * 可开票的课程列表
 */

public class InvoiceCoursesResponse extends BaseResponse {

    public Result result;

    public static class Result {
        public List<InvoiceCourse> data;
        public static class InvoiceCourse implements Parcelable {

            public String amount;
            public String end_date;
            public String goods_date;
            public String goods_id;
            public String goods_name;
            public String photo;
            public String sub_order_id;
            public String teacher_name;
            public String order_type;//课程类型
            public String open_date;
            public String campus_name;

            public InvoiceCourse() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the eleven string fields in a fixed order that differs from their declaration
             * order; the Parcel constructor reads them back in exactly this order, so adding,
             * removing or moving a field must change both places alike, or values land in the
             * wrong fields.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.goods_id);
                dest.writeString(this.goods_name);
                dest.writeString(this.campus_name);
                dest.writeString(this.teacher_name);
                dest.writeString(this.photo);
                dest.writeString(this.open_date);
                dest.writeString(this.end_date);
                dest.writeString(this.amount);
                dest.writeString(this.goods_date);
                dest.writeString(this.sub_order_id);
                dest.writeString(this.order_type);
            }

            /**
             * Reads fields strictly by position, mirroring writeToParcel one for one.
             */
            protected InvoiceCourse(Parcel in) {
                this.goods_id = in.readString();
                this.goods_name = in.readString();
                this.campus_name = in.readString();
                this.teacher_name = in.readString();
                this.photo = in.readString();
                this.open_date = in.readString();
                this.end_date = in.readString();
                this.amount = in.readString();
                this.goods_date = in.readString();
                this.sub_order_id = in.readString();
                this.order_type = in.readString();
            }

            /**
             * Creates courses from a Parcel through the protected constructor, and empty arrays of
             * a given size for array reads; InvoiceDetailResponse passes it to
             * createTypedArrayList to restore goods_order.
             */
            public static final Parcelable.Creator<InvoiceCourse> CREATOR = new Parcelable.Creator<InvoiceCourse>() {
                @Override
                public InvoiceCourse createFromParcel(Parcel source) {
                    return new InvoiceCourse(source);
                }

                @Override
                public InvoiceCourse[] newArray(int size) {
                    return new InvoiceCourse[size];
                }
            };
        }
    }
}
