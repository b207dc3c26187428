package com.renteto.parents.api.response;

import java.util.List;

public class OtoGoodsDetailsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String oto_id;
        public String oto_name;
        public String floor_price;
        public String intro;
        public String small_photo;
        public java.util.List<String> lable;
        public List<PriceSystem> price_system;

        /**
         * A teaching mode the course is sold in, with its class-hour options.
         */
        public static class PriceSystem {
            public String teaching_mode;
            public String teaching_mode_name;
            public List<PriceSystemSub> sub;

            /**
             * Class hours at a price of one hour; price is what they cost together.
             */
            public static class PriceSystemSub {
                public String oto_son_id;
                public String class_hour;
                public String unit_price;
                public String price;
            }
        }
    }
}
