package com.renteto.parents.api.response;

public class OtoSubmitResponse extends BaseResponse {
    public ResultBean result;

    /**
     * The one-to-one order about to be placed.
     */
    public static class ResultBean {
        public String oto_id;
        public String oto_son_id;
        public String oto_name;
        public String oto_teaching_mode;
        public String teaching_mode;
        public String class_hour;
        public String unit_price;
        public String real_amount;
        public String small_photo;
    }
}
