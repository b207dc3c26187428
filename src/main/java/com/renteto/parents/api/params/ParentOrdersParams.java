/*
 * Holds a parent id, an int status, a student id and a paging map for a parent's order list. The
 * Builder creates the object and its empty map up front, and only merchant-id methods return it,
 * either an explicit id or the app id from ApiInitializer.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiInitializer;
import java.util.HashMap;
import java.util.Map;

public class ParentOrdersParams extends BaseParams {

    private String parent_id;
    /**
     * A primitive int, so it is 0 when status() is never called; the caller cannot tell an unset
     * status from an explicit 0.
     */
    private int status;
    private String student_id;
    private Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<ParentOrdersParams> {
        private final ParentOrdersParams params;

        public Builder() {
            params = new ParentOrdersParams();
            params.page_infos = new HashMap<>();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder status(int status) {
            params.status = status;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        /**
         * Stores curr_page and page_size as strings, e.g. pageInfo(1, 20) gives "1" and "20".
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", "" + currPage);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        /**
         * Uses ApiInitializer.getAppId() as the merchant id; the method name reads builder rather
         * than build.
         */
        public ParentOrdersParams builderWithDefaultMerchantId() {
            return buildWithMerchantId(ApiInitializer.getAppId());
        }

        @Override
        public ParentOrdersParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
