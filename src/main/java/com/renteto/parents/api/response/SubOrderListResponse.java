/*
 * Describes an order being placed: order-level totals, the overdue goods and repeated courses as
 * plain string lists, and groups of goods in data. Each DataBean group carries its package or
 * discount plan. Its SubGoodsBean lines repeat those group fields alongside course, student and
 * discount-rule details. Every amount and flag is a string, so callers must parse values such as
 * payment_price before doing arithmetic.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class SubOrderListResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<String> overdue_goods;
        public List<String> repeat_course;
        /**
         * max_number and the four order prices are strings. The sub goods lines also carry fields
         * with the same four order-price names.
         */
        public String max_number;
        public String order_original_price;
        public String order_discount_price;
        public String order_actual_price;
        public String order_books_price;
        public List<DataBean> data;

        public static class DataBean  {
            public String id;
            public String package_id;
            public String package_name;
            public String type;
            public String modified;
            public String discount_money;
            public String discount_plans_id;
            public String discount_plans_name;
            public String total;
            public String mall_price;
            public String is_overdue;
            public String payment_price;
            public String books_money_sum;
            public String start_date;
            public String end_date;
            public String cost;
            public String mall_cost;
            /**
             * These lines are a separate class from ShopCarDetailResponse's beans, even where
             * field names match, so one cannot be cast to the other.
             */
            public List<SubGoodsBean> sub_goods;

            public static class SubGoodsBean {

                public String id;
                public String goods_id;
                public String goods_name;
                public String type;
                public String package_id;
                public String package_name;
                public String discount_money;
                public String discount_plans_id;
                public String discount_plans_name;
                public String total;
                public String package_price;
                public String is_overdue;
                public String payment_price;
                public String is_shelf;
                public String is_status;
                public String avatar;
                public String address;
                public String is_enforce;
                public String is_audition;
                public String saled;
                public String retreat_rule;
                public String start_date;
                public String end_date;
                public String nearest;
                public String is_transfer;
                public String cost;
                public String mall_cost;
                public String open_date;
                /**
                 * This is the only int in the line, so an absent value defaults to 0, while every
                 * other field here is a string.
                 */
                public int itemType;
                public String plan_id;
                /**
                 * child_id through is_new_old_student describe the student on this line. Apart
                 * from child_id and child_name, they use the same names as the fields of
                 * StudentsResponse.Student.
                 */
                public String child_id;
                public String child_name;
                public String birthday;
                public String relation;
                public String sex;
                public String is_default;
                public String is_new_old_student;
                public String reduce_money;
                public String pay_amount;
                public String max_money;
                public String discount_num;
                public String jiaofeijine;
                public String order_original_price;
                public String order_discount_price;
                public String order_actual_price;
                public String order_books_price;
                public String discount_rule_type;
                public String teacher_photo;
                public String books_sum;
            }

        }
    }
}
