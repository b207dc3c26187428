/*
 * Reply for one order's details. It covers the course, dates, address, campus, teacher, location
 * and trade number, with total, real, discount and refund amounts all kept as strings. It also
 * lists the order's lessons.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class MyOrderDetailsResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String books_price;
        public String minutes_sum;
        public String lesson_num_sum;
        public String goods_id;
        public String goods_name;
        public String start_date;
        public String end_date;
        public String address;
        public String real_amount;
        public String all_total_amount;
        public String total_amount;
        public String discount_amount;
        public String modified;
        public String status;
        public String sub_system_time;
        public String created;
        public List<LessonBean> lesson;
        public String refund_amount;
        public String trade_no;
        public String lng;
        public String lat;
        public String campus_name;
        public String teacher_name;


        /**
         * One lesson of the order: its id, date, class time, weekday, minutes, amount, number,
         * status, finished flag and teacher name, all as strings.
         */
        public static class LessonBean {

            public String open_date;
            public String class_time;
            public String minutes;
            public String real_amount;
            public String lesson_num;
            public String status;
            public String is_finished;
            public String id;
            public String teacher_name; //班主任名字
            public String week; //周
        }
    }
}
