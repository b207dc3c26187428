/*
 * Holds the order id and parent id for deleting an order, set through Builder; build and
 * buildWithMerchantId hand back one shared instance.
 */
package com.renteto.parents.api.params;

public class DeleteOrderParams extends BaseParams {

    private String order_id;
    private String parent_id;

    public static class Builder implements BaseBuilder<DeleteOrderParams> {
        private final DeleteOrderParams params;

        public Builder() {
            params = new DeleteOrderParams();
        }

        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        /**
         * Returns the object the setters wrote into, not a copy, so setters called later still
         * change it.
         */
        public DeleteOrderParams build() {
            return params;
        }

        @Override
        public DeleteOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
