/*
 * Models an invoice's detail response: the student, parent and merchant ids, amount and tax, title
 * type and title, date, status, email details and the courses invoiced. Result implements
 * Parcelable so the whole detail, including its course list, can travel through an Android Parcel;
 * each course is written and read by InvoiceCourse's own Parcelable code.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.renteto.parents.api.response.BaseResponse;

import java.util.List;

/**
 * 获取发票详情
 */

public class InvoiceDetailResponse extends BaseResponse {

    public Result result;

    public static class Result implements Parcelable {

        public String invoice_id;
        public String student_id;
        public String parent_id;
        public String merchant_id;
        public String amount;
        public String tax_amount;//税款
        public String type;
        public String invoice_title_type;
        public String invoice_title;
        public String invoice_date;//发票时间
        public String invoice_goods;//发票名称
        public String status;
        public String email;
        public String is_send_email;
        public String student_name;
        public String phone;
        /**
         * Courses on this invoice, typed as the invoiceable course so that class's Parcelable code
         * carries them.
         */
        public List<InvoiceCoursesResponse.Result.InvoiceCourse> goods_order;


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes sixteen strings in declaration order, then the course list as a typed list; the
         * Parcel constructor must read them in the same order with the list last, because a Parcel
         * holds values only by position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.invoice_id);
            dest.writeString(this.student_id);
            dest.writeString(this.parent_id);
            dest.writeString(this.merchant_id);
            dest.writeString(this.amount);
            dest.writeString(this.tax_amount);
            dest.writeString(this.type);
            dest.writeString(this.invoice_title_type);
            dest.writeString(this.invoice_title);
            dest.writeString(this.invoice_date);
            dest.writeString(this.invoice_goods);
            dest.writeString(this.status);
            dest.writeString(this.email);
            dest.writeString(this.is_send_email);
            dest.writeString(this.student_name);
            dest.writeString(this.phone);
            dest.writeTypedList(this.goods_order);
        }

        public Result() {
        }

        protected Result(Parcel in) {
            this.invoice_id = in.readString();
            this.student_id = in.readString();
            this.parent_id = in.readString();
            this.merchant_id = in.readString();
            this.amount = in.readString();
            this.tax_amount = in.readString();
            this.type = in.readString();
            this.invoice_title_type = in.readString();
            this.invoice_title = in.readString();
            this.invoice_date = in.readString();
            this.invoice_goods = in.readString();
            this.status = in.readString();
            this.email = in.readString();
            this.is_send_email = in.readString();
            this.student_name = in.readString();
            this.phone = in.readString();
            // Rebuilds the course list with InvoiceCourse.CREATOR, matching writeTypedList above;
            // each element is read by that class's Parcel constructor.
            this.goods_order = in.createTypedArrayList(InvoiceCoursesResponse.Result.InvoiceCourse.CREATOR);
        }

        /**
         * Lets Android recreate a Result, or an array of a given size, when reading a Parcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
