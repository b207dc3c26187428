/*
 * Holds a parent id and a paging map for a parent's comment list. The Builder sets these by
 * chained calls, and because it has no plain build() the object is returned only once a merchant
 * id is set, given explicitly or taken from ApiInitializer.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiInitializer;
import java.util.HashMap;
import java.util.Map;

public class ParentCommentsParams extends BaseParams {

    private String parent_id;
    private Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<ParentCommentsParams> {
        private final ParentCommentsParams params;

        public Builder() {
            params = new ParentCommentsParams();
            params.page_infos = new HashMap<>();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        /**
         * Both numbers become strings; pageInfo(2, 10) stores curr_page "2" and page_size "10",
         * and a later call replaces them.
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", "" + currPage);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        /**
         * Takes the merchant id from ApiInitializer.getAppId() and delegates to
         * buildWithMerchantId.
         */
        public ParentCommentsParams buildWithDefaultMerchantId() {
            return buildWithMerchantId(ApiInitializer.getAppId());
        }

        @Override
        public ParentCommentsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
