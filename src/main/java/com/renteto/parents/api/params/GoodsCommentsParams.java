/*
 * Holds filters for a goods comment list: a campus, goods, teacher and type, plus a paging map.
 * The Builder creates the params object and its empty HashMap in the constructor, chained setters
 * fill fields, and build or buildWithMerchantId returns that same object.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class GoodsCommentsParams extends BaseParams {

    private String campus_id;
    private String goods_id;
    private String teacher_id;
    private String type;
    private Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<GoodsCommentsParams> {
        private final GoodsCommentsParams params;

        public Builder() {
            params = new GoodsCommentsParams();
            // Allocated here so pageInfo can put into it at once; without the call the map is
            // empty, not null.
            params.page_infos = new HashMap<>();
        }

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }

        public Builder teacherId(String teacherId) {
            params.teacher_id = teacherId;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        /**
         * Stores the page as strings; for example pageInfo(1, 10) gives curr_page "1" and
         * page_size "10". No check stops zero or negative numbers, and repeated calls overwrite
         * both keys.
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", "" + currPage);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        public GoodsCommentsParams build() {
            return params;
        }

        @Override
        public GoodsCommentsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
