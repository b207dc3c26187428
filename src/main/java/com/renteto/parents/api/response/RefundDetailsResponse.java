/*
 * Reply with one refund application: its service number, amount and method, the order and courses
 * it covers, the reasons given and the steps it has passed.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class RefundDetailsResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String service_number;
        public String real_amount;
        public String refund_method;
        public String specify;
        public String type;
        public String order_id;
        public List<String> goods_name;
        public List<String> quit_reason;
        public List<String> sub_order_id;
        public List<RefundProcessBean> refund_process;

        /**
         * One step of the refund, with its type, a readable name and its created time.
         */
        public static class RefundProcessBean {
            public String type;
            public String type_name;
            public String created;
        }
    }
}
