/*
 * Reply with one-to-one courses and an int total; each course carries an id, a name, floor_price
 * as text, a photo and a list of labels.
 */
package com.renteto.parents.api.response;

public class GetOtoGoodsListResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public int total;
        public java.util.List<GetOtoGoods> data;

        public static class GetOtoGoods {
            public String oto_id;
            public String oto_name;
            public String floor_price;
            public String small_photo;
            public java.util.List<String> lable;
        }
    }
}
