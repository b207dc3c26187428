/*
 * Reply listing orders a refund can be asked for: an int total, then per order its type, an int
 * is_quit_class flag, a reason and the sub orders with course, dates, student, amount and teacher.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OrderRefundListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public int total;
        public List<DataBean> data;

        public static class DataBean {
            public String order_id;
            public String order_type;
            public String order_type_name;
            public int is_quit_class;
            public String reason;
            public List<SubOrderBean> sub_order;

            /**
             * Also used by OrderRefundDetailsResponse for its sub_order list.
             */
            public static class SubOrderBean {
                public String sub_order_id;
                public String goods_name;
                public String open_date;
                public String end_date;
                public String student_name;
                public String real_amount;
                public String teacher_name;
                public String teacher_photo;
                public String order_type;
            }
        }
    }
}
