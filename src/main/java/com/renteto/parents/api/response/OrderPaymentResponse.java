package com.renteto.parents.api.response;

public class OrderPaymentResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String serial_number;
        /**
         * serial_number and data are kept as strings and are not parsed here.
         */
        public String data;
    }
}
