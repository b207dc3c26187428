/*
 * Reply with one one-to-one order: an int status, cancel type, created and modified times, trade
 * number, pay type, and for each bought course its price, hours, amount, campus and student.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OtoOrderDetailsResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public DataBean data;

        public static class DataBean {
            /**
             * The only numeric field here; every other value, prices and hours included, is text.
             */
            public int status;
            public String cancel_type;
            public String created;
            public String modified;
            public String trade_no;
            public String pay_type;
            public List<SubGoodsBean> sub_goods;

            public static class SubGoodsBean {
                public String name;
                public String courses_id;
                public String unit_price;
                public String photo;
                public String student_num;
                public String buy_class_hour;
                public String real_amount;
                public String campus_name;
                public String student_name;
            }
        }
    }
}
