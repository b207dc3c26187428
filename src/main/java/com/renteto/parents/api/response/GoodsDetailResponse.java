/*
 * Holds the server's full description of one course and lets its Result be passed between Android
 * components as a Parcelable. Result carries prices, rules, teacher, campus, location and cart
 * state. It also holds lists of images, lesson plans, discount plans, lesson arrangement strings
 * and running offers. Its writeToParcel writes a run of strings and then the lesson list, and
 * Result(Parcel) reads them back in that order. LessonPlan does the same for each lesson.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsDetailResponse extends BaseResponse {

    /**
     * The course itself. The outer response is not Parcelable, so only this Result can be put in a
     * Parcel.
     */
    public Result result;

    public static class Result implements Parcelable {

        public String total;
        public String saled;
        public String browse_number;
        public String name;
        public String cost;
        public String mall_cost;
        public String is_enforce;
        public String retreat_rule;
        public String is_audition;
        public String is_transfer;
        public String adaptive_population;
        public String teaching_target;
        public String course_highlight;
        public String admissions;
        public String teaching_program;
        public String teacher_name;
        public String teacher_id;
        public String campus_id;
        public String campus_name;
        public String address;
        /**
         * lng and lat are strings as sent, not numbers.
         */
        public String lng;
        public String lat;
        public String packages;
        public String is_shiopping_cart;
        public String shiopping_cart_num;
        public List<GoodsImg> goods_imgs;
        public List<LessonPlan> lessons;
        public List<DiscountPlan> discount_plans;
        public int status;
        public String is_full_class;
        public String parent_is_audition;
        public String parent_is_transfer;
        public String panic_buying;
        public List<String> lession_arrange;
        public LessonsMinutesBean lessons_minutes;
        public List<DiscountActive> discount_info;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the strings in the order listed and then the lessons. Result(Parcel) reads in the
         * same order, so any write inserted here needs the matching read inserted at the same
         * place there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.total);
            dest.writeString(this.saled);
            dest.writeString(this.browse_number);
            dest.writeString(this.name);
            dest.writeString(this.cost);
            dest.writeString(this.mall_cost);
            dest.writeString(this.is_enforce);
            dest.writeString(this.retreat_rule);
            dest.writeString(this.is_audition);
            dest.writeString(this.is_transfer);
            dest.writeString(this.adaptive_population);
            dest.writeString(this.teaching_target);
            dest.writeString(this.course_highlight);
            dest.writeString(this.admissions);
            dest.writeString(this.teaching_program);
            dest.writeString(this.teacher_name);
            dest.writeString(this.campus_id);
            dest.writeString(this.campus_name);
            dest.writeString(this.address);
            dest.writeString(this.packages);
            dest.writeString(this.is_shiopping_cart);
            dest.writeString(this.shiopping_cart_num);
            // writeTypedList writes the list size and then each LessonPlan through its own
            // writeToParcel; a null list is written as a marker and comes back as null from
            // createTypedArrayList.
            dest.writeTypedList(this.lessons);
        }

        public Result() {
        }

        protected Result(Parcel in) {
            this.total = in.readString();
            this.saled = in.readString();
            this.browse_number = in.readString();
            this.name = in.readString();
            this.cost = in.readString();
            this.mall_cost = in.readString();
            this.is_enforce = in.readString();
            this.retreat_rule = in.readString();
            this.is_audition = in.readString();
            this.is_transfer = in.readString();
            this.adaptive_population = in.readString();
            this.teaching_target = in.readString();
            this.course_highlight = in.readString();
            this.admissions = in.readString();
            this.teaching_program = in.readString();
            this.teacher_name = in.readString();
            this.campus_id = in.readString();
            this.campus_name = in.readString();
            this.address = in.readString();
            this.packages = in.readString();
            this.is_shiopping_cart = in.readString();
            this.shiopping_cart_num = in.readString();
            // LessonPlan.CREATOR rebuilds each element, so LessonPlan's own write and read must
            // also match field for field.
            this.lessons = in.createTypedArrayList(LessonPlan.CREATOR);
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild a Result from a Parcel.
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

        /**
         * One scheduled lesson: its number, date, class time, weekday, length in minutes and a
         * finished flag, all as strings.
         */
        public static class LessonPlan implements Parcelable {
            public String lesson_num;
            public String open_date;
            public String class_time;
            public String week;
            public String minutes;
            public String is_finished;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes five strings in a fixed order that LessonPlan(Parcel) reads back one for one.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.lesson_num);
                dest.writeString(this.open_date);
                dest.writeString(this.class_time);
                dest.writeString(this.week);
                dest.writeString(this.minutes);
            }

            public LessonPlan() {
            }

            /**
             * Reads the strings in the order writeToParcel wrote them; a change to one method must
             * be made to the other.
             */
            protected LessonPlan(Parcel in) {
                this.lesson_num = in.readString();
                this.open_date = in.readString();
                this.class_time = in.readString();
                this.week = in.readString();
                this.minutes = in.readString();
            }

            /**
             * Used by createTypedArrayList in Result(Parcel) to build each lesson of the list.
             */
            public static final Parcelable.Creator<LessonPlan> CREATOR = new Parcelable.Creator<LessonPlan>() {
                @Override
                public LessonPlan createFromParcel(Parcel source) {
                    return new LessonPlan(source);
                }

                @Override
                public LessonPlan[] newArray(int size) {
                    return new LessonPlan[size];
                }
            };
        }

        /**
         * The course's number of lessons and the minutes they take together.
         */
        public static class LessonsMinutesBean {
            public String lessons;
            public String minutes;
        }

        /**
         * A running offer shown on the course page: its tag text and colour and its message.
         */
        public static class DiscountActive {
            public String tag;
            public String colour;
            public String msg;
        }

        /**
         * One course image, given by its id and url.
         */
        public static class GoodsImg {
            public String id;
            public String url;
        }

        /**
         * A discount plan with its name, validity dates and a use type kept as a string.
         */
        public static class DiscountPlan {

            public String id;
            public String name;
            public String start_date;
            public String end_date;
            public String discount_use_type;
        }
    }
}
