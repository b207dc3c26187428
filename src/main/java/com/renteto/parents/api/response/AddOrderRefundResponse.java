/*
 * Reply to submitting a refund: the application's status and its service number.
 */
package com.renteto.parents.api.response;

public class AddOrderRefundResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String status;
        public String service_number;
    }
}
