/*
 * Reply listing past refund applications with an int total; each record has its service number,
 * status and type fields, an explanation of the result and the sub goods it covered.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OrderRefundRecordListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public int total;
        public List<DataBean> data;

        public static class DataBean {
            public String service_number;
            public String quit_status;
            public String quit_class_type;
            public String type;
            public String result_explain;
            public List<SubGoodsBean> sub_goods;

            public static class SubGoodsBean {
                /**
                 * Besides the fields of a refund-list sub order this carries amount, kept as text
                 * like real_amount.
                 */
                public String amount;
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
