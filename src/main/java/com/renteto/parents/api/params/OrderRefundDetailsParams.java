/*
 * Holds a single order id, a list of order ids, a parent id and a type for refund details. The
 * Builder sets each independently and returns one shared params object from build or
 * buildWithMerchantId.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class OrderRefundDetailsParams extends BaseParams {

    private String order_id;
    /**
     * Kept alongside the single order_id; the Builder neither fills one from the other nor stops
     * both from being set.
     */
    private List<String> order_id_list;
    private String parent_id;
    private String type;

    public static class Builder implements BaseBuilder<OrderRefundDetailsParams> {
        private final OrderRefundDetailsParams params;

        public Builder() {
            params = new OrderRefundDetailsParams();
        }

        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        /**
         * The list reference is stored with no copy, so a caller changing the list later changes
         * these params too.
         */
        public Builder orderIdList(List<String> orderIdList) {
            params.order_id_list = orderIdList;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        /**
         * Returns the object as is, with merchant_id left as BaseParams holds it.
         */
        public OrderRefundDetailsParams build() {
            return params;
        }

        @Override
        public OrderRefundDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
