package com.renteto.parents.api.response;

public class OrderPaymentResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String serial_number;
        /**
         * serial_number and data are kept as strings and are not parsed here.
         */
        public String data;
        public DataBean pay_info;

        /**
         * What the pay service needs: for Alipay the signed order string, for WeChat the signed
         * pay request.
         */
        public static class DataBean {
            public String pay_type;
            public String order_info;
            public String appid;
            public String partnerid;
            public String prepayid;
            public String noncestr;
            public String timestamp;
            public String package_value;
            public String sign;
        }
    }
}
