package com.renteto.parents.api.response;

public class OtoGoodsDetailsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public static class PriceSystem {
            public static class PriceSystemSub {
            }
        }
    }
}
