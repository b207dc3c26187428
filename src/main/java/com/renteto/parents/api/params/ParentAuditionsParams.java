/*
 * Holds a parent id, a list of status values and a paging map for a parent's auditions. The
 * Builder creates the object and an empty map in its constructor. It has no plain build(), so the
 * object comes out only through buildWithMerchantId or builderWithDefaultMerchantId, which uses
 * the app id from ApiInitializer.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiInitializer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParentAuditionsParams extends BaseParams {

    private String parent_id;
    /**
     * A list, so several statuses can be passed at once; the reference is stored as given, with no
     * copy.
     */
    private List<String> status;
    private Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<ParentAuditionsParams> {
        private final ParentAuditionsParams params;

        public Builder() {
            params = new ParentAuditionsParams();
            params.page_infos = new HashMap<>();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder status(List<String> status) {
            params.status = status;
            return this;
        }

        /**
         * Converts both ints to strings, e.g. pageInfo(1, 10) stores curr_page "1" and page_size
         * "10", overwriting any earlier pair.
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", "" + currPage);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        /**
         * Passes ApiInitializer.getAppId() on as the merchant id, so this needs that id to be
         * available by the time it runs.
         */
        public ParentAuditionsParams builderWithDefaultMerchantId() {
            return buildWithMerchantId(ApiInitializer.getAppId());
        }

        @Override
        public ParentAuditionsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
