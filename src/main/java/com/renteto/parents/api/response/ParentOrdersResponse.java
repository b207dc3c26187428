/*
 * Reply for the parent's order list. It holds int paging values and a list of orders, each with
 * amounts, status codes, times, the student and parent ids, and the campus. An order keeps its
 * courses in two lists, oto_courses and sub_goods, which use the same ParentSubOrder type. Code
 * reading either list can therefore share one path for the entries.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ParentOrdersResponse extends BaseResponse {
    /**
     * The page of orders, with int total_page and total.
     */
    public Result result;

    public static class Result {
        public int total_page;
        public int total;
        public List<ParentOrder> data;

        public static class ParentOrder {
            public String order_id;
            public String trade_no;
            public String real_amount;
            public String status;
            public String sub_status;
            public String created;
            public String modified;
            public String system_time;
            public String student_id;
            public String parent_id;
            public String campus_id;
            public String campus_name;
            public String is_online;
            /**
             * "1" for a one-to-one order, whose courses are in oto_courses instead of sub_goods.
             */
            public String is_class_otos;
            /**
             * Same element type as sub_goods, so the code that reads either list can handle the
             * entries the same way.
             */
            public List<ParentSubOrder> oto_courses;
            public List<ParentSubOrder> sub_goods;

            /**
             * One course inside an order. Several values come twice, once with a sub_ prefix and
             * once without: status, amount, campus name, is_online and others, each kept as sent.
             * It also has class data such as name, small_photo, student_num, buy_class_hour and
             * unit_price.
             */
            public static class ParentSubOrder {
                public String is_finished;
                public String is_online;
                public String sub_order_id;
                public String sub_goods_id;
                public String sub_goods_name;
                public String sub_campus_name;
                public String created;
                public String modified;
                // 用于判断是否可以取消订单
                public String sub_status;
                public String status;
                public String student_id;
                public String student_name;
                public String parent_id;
                public String sub_teacher_photo;
                public String sub_teacher_name;
                public String sub_address;
                public String sub_start_date;
                public String sub_end_date;
                public String retreat_rule;
                public String trade_no;
                public String sub_real_amount;
                /**
                 * real_amount and sub_real_amount are separate strings; neither is derived from
                 * the other here.
                 */
                public String real_amount;
                public String order_id;
                public String sub_system_time;
                public String sub_comment_num;
                public String sub_is_online;
                public String is_class_otos;
                public String name;
                public String small_photo;
                public String student_num;
                public String buy_class_hour;
                public String unit_price;
                public String campus_name;

            }
        }
    }
}
