/*
 * Holds the query for a goods item's package list: goods id, merchant id, parent id, a VIP flag
 * and paging. Its Builder sets the first four together in goodsId, so which merchant id ends up in
 * the object depends on the order of calls.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class GoodsPackagesListParams extends BaseParams {

    private String goods_id;
    private String parent_id;
    private String is_vip;
    private Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<GoodsPackagesListParams> {
        private final GoodsPackagesListParams params;

        public Builder() {
            params = new GoodsPackagesListParams();
            params.page_infos = new HashMap<>();
        }

        /**
         * Sets four fields at once, merchant_id among them. If buildWithMerchantId is called
         * afterwards it overwrites that id, while build() keeps the one given here.
         */
        public Builder goodsId(String goodsId, String merchantId, String parentId, String isVip) {
            params.goods_id = goodsId;
            params.merchant_id = merchantId;
            params.parent_id = parentId;
            params.is_vip = isVip;
            return this;
        }

        /**
         * Paging numbers are stored as strings, e.g. pageInfo(1, 20) stores curr_page "1" and
         * page_size "20".
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", "" + currPage);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        public GoodsPackagesListParams build() {
            return params;
        }

        @Override
        public GoodsPackagesListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
