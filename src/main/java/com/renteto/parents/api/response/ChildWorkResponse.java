/*
 * Holds one page of a child's homework list: the result carries a total count, a page count and a
 * list of HomeWork items. Each HomeWork holds the item's ids, score, comment, period, student
 * name, avatar and lesson. It implements Parcelable by writing and reading those eight strings in
 * one shared order.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChildWorkResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        /**
         * total is a String while total_page is an int, so the item count must be parsed before
         * any arithmetic with the page count.
         */
        public String total;
        public int total_page;
        public List<HomeWork> data;

        public static class HomeWork implements Parcelable {

            public String id;
            public String student_id;
            public String score;
            public String comment;
            //学期和课程，对应表帐号里的时间和课程
            public String period;
            public String student_name;
            public String student_avatar;
            //对应课程
            public String lesson;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order here must match the Parcel constructor field by field; for example,
                // swapping score and comment on one side would swap their values after a round
                // trip.
                dest.writeString(this.id);
                dest.writeString(this.student_id);
                dest.writeString(this.score);
                dest.writeString(this.comment);
                dest.writeString(this.period);
                dest.writeString(this.student_name);
                dest.writeString(this.student_avatar);
                dest.writeString(this.lesson);
            }

            public HomeWork() {
            }

            protected HomeWork(Parcel in) {
                this.id = in.readString();
                this.student_id = in.readString();
                this.score = in.readString();
                this.comment = in.readString();
                this.period = in.readString();
                this.student_name = in.readString();
                this.student_avatar = in.readString();
                this.lesson = in.readString();
            }

            public static final Parcelable.Creator<HomeWork> CREATOR = new Parcelable.Creator<HomeWork>() {
                @Override
                public HomeWork createFromParcel(Parcel source) {
                    return new HomeWork(source);
                }

                @Override
                public HomeWork[] newArray(int size) {
                    return new HomeWork[size];
                }
            };
        }
    }
}
