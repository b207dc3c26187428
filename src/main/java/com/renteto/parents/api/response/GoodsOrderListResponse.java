/*
 * Reply listing the parent's courses. It carries the order-level original, discount, actual and
 * books prices as strings, then the orders, each with its sub goods.
 */
package com.renteto.parents.api.response;

import java.util.List;

/**
 * 我的课程
 */

public class GoodsOrderListResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public String order_original_price;
        public String order_discount_price;
        public String order_actual_price;
        public String order_books_price;
        public List<DataBean> data;

        /**
         * One order entry with its id, type and modified time; its courses are in sub_goods.
         */
        public static class DataBean {
            public String id;
            public String type;
            public String modified;
            public List<SubGoodsBean> sub_goods;

            public static class SubGoodsBean {
                public String id;
                public String goods_id;
                public String teacher_photo;
                public String goods_name;
                public String cost;
                public String mall_cost;
                /**
                 * books_sum is a double here, while the other amounts in this class stay strings.
                 */
                public double books_sum;
                public String open_date;
                public String retreat_rule;
                public String is_enforce;//是否强制所有课时完成，1表示强制完成 0表示可以强制完成
                public String total;
                public String saled;
                public String start_date;
                public String end_date;
                public String is_shelf;
                public String is_status;
                public String is_audition;
                public String is_transfer;
                /**
                 * An int here, unlike the string is_overdue in GoodsBeanResponse, so it is
                 * compared with 0 and 1 as numbers.
                 */
                public int is_overdue;  //是否可以进入产品详情页 0可以进入 1不可进入
                public String nearest;
                public String address;
                public String type;  //0普通课程 1套餐
            }
        }
    }
}
