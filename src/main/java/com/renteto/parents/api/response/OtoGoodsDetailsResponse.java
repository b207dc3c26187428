package com.renteto.parents.api.response;

public class OtoGoodsDetailsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String oto_id;
        public String oto_name;
        public String floor_price;
        public String intro;
        public String small_photo;
        public java.util.List<String> lable;

        public static class PriceSystem {
            public static class PriceSystemSub {
            }
        }
    }
}
