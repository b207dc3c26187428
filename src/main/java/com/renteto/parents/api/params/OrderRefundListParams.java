/*
 * Holds a parent id and paging values, filled through a chained Builder whose build or
 * buildWithMerchantId returns its single params object.
 */
package com.renteto.parents.api.params;

/**
 * Asks for the parent's orders and whether each can be quit.
 */
public class OrderRefundListParams extends BaseParams {

    private String parent_id;
    /**
     * Page and page size are separate string fields here, not the page_infos map some other params
     * use, so callers pass text such as "1" and "20" themselves.
     */
    private String page;
    private String page_size;

    public static class Builder implements BaseBuilder<OrderRefundListParams> {
        private final OrderRefundListParams params;

        public Builder() {
            params = new OrderRefundListParams();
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

        public OrderRefundListParams build() {
            return params;
        }

        @Override
        public OrderRefundListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
