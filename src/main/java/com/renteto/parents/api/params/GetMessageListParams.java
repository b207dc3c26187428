/*
 * Holds a parent id and a paging map, both filled through a chained Builder. Unlike most Builders
 * in this package it has no plain build(), so the object can only be had through a method that
 * also sets merchant_id, either an explicit one or the app id from ApiInitializer.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiInitializer;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the parent's push messages.
 */
public class GetMessageListParams extends BaseParams {

    private String parent_id;
    private Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<GetMessageListParams> {
        private final GetMessageListParams params;

        public Builder() {
            params = new GetMessageListParams();
            // Created empty right away, so the map is never null; if pageInfo is never called the
            // request simply has no paging keys.
            params.page_infos = new HashMap<>();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        /**
         * Turns both numbers into strings under fixed keys; for example pageInfo(2, 20) stores
         * curr_page "2" and page_size "20". A second call replaces both values, since HashMap.put
         * overwrites existing keys.
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", "" + currPage);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        /**
         * Uses ApiInitializer.getAppId() as the merchant id and passes it on to
         * buildWithMerchantId.
         */
        public GetMessageListParams buildWithDefaultMerchantId() {
            return buildWithMerchantId(ApiInitializer.getAppId());
        }

        @Override
        public GetMessageListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
