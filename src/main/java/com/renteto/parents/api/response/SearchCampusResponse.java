/*
 * Carries one page of campus search results (total, total_page, data), where each Campus can be
 * passed between Android components as a Parcelable. Campus writes its eleven string fields to a
 * Parcel in a fixed order. Its Parcel constructor reads them back in that same order and is
 * reached through CREATOR.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchCampusResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public int total;
        public int total_page;
        public List<Campus> data;

        public static class Campus implements Parcelable {

            public String id;
            public String name;
            public String district_name;
            public String teacher_count;
            public String goods_count;
            public String address;
            public String comment_sum;
            public String comment_score;
            public String nearest;
            public String browse_number;
            public String smart_sort;

            @Override
            public int describeContents() {
                // Zero declares that the parcel holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.district_name);
                dest.writeString(this.teacher_count);
                dest.writeString(this.goods_count);
                dest.writeString(this.address);
                dest.writeString(this.comment_sum);
                dest.writeString(this.comment_score);
                dest.writeString(this.nearest);
                dest.writeString(this.browse_number);
                dest.writeString(this.smart_sort);
            }

            /**
             * The no-argument constructor leaves every field null, for code that fills the fields
             * itself.
             */
            public Campus() {
            }

            protected Campus(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.district_name = in.readString();
                this.teacher_count = in.readString();
                this.goods_count = in.readString();
                this.address = in.readString();
                this.comment_sum = in.readString();
                this.comment_score = in.readString();
                this.nearest = in.readString();
                this.browse_number = in.readString();
                this.smart_sort = in.readString();
            }

            /**
             * Android looks up this static field by name to rebuild Campus objects and typed
             * Campus arrays from a Parcel.
             */
            public static final Parcelable.Creator<Campus> CREATOR = new Parcelable.Creator<Campus>() {
                @Override
                public Campus createFromParcel(Parcel source) {
                    return new Campus(source);
                }

                @Override
                public Campus[] newArray(int size) {
                    return new Campus[size];
                }
            };
        }
    }
}
