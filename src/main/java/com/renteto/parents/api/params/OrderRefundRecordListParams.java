/*
 * Holds a parent id and paging values, with a Builder that fills fields by chained calls and
 * returns the same params object from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

/**
 * Asks for the parent's quit-class applications.
 */
public class OrderRefundRecordListParams extends BaseParams {

    private String parent_id;
    /**
     * Paging is kept as two plain strings rather than a map, and no numeric check is made, so a
     * value like "abc" is stored unchanged.
     */
    private String page;
    private String page_size;

    public static class Builder implements BaseBuilder<OrderRefundRecordListParams> {
        private final OrderRefundRecordListParams params;

        public Builder() {
            params = new OrderRefundRecordListParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder page(String page) {
            params.page = page;
            return this;
        }

        public Builder pageSize(String pageSize) {
            params.page_size = pageSize;
            return this;
        }

        /**
         * Returns the Builder's object uncopied; later setter calls on the Builder still affect
         * it.
         */
        public OrderRefundRecordListParams build() {
            return params;
        }

        @Override
        public OrderRefundRecordListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
