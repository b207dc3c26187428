/*
 * Reply with a refund's quit_amount and its sub orders, which reuse OrderRefundListResponse's
 * SubOrderBean, so changing that class changes both replies.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OrderRefundDetailsResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public DataBean data;

        public static class DataBean {
            public String quit_amount;
            public List<OrderRefundListResponse.ResultBean.DataBean.SubOrderBean> sub_order;
        }
    }
}
