/*
 * Holds a campus id and paging for campus images and videos. The Builder creates the object and
 * its empty paging map, the setters fill them, and build or buildWithMerchantId returns that same
 * object.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class GoodsImgVideoParams extends BaseParams {

    private String campus_id;
    private Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<GoodsImgVideoParams> {
        private final GoodsImgVideoParams params;

        public Builder() {
            params = new GoodsImgVideoParams();
            // The map exists from the start, so pageInfo never meets a null map.
            params.page_infos = new HashMap<>();
        }

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        /**
         * Both ints become strings, as in pageInfo(3, 15) giving curr_page "3" and page_size "15";
         * calling it again replaces both.
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", "" + currPage);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        public GoodsImgVideoParams build() {
            return params;
        }

        @Override
        public GoodsImgVideoParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
