/*
 * Holds the order id, parent id and order type for confirming a payment, set through Builder;
 * order_type is a free String and its value is not checked here.
 */
package com.renteto.parents.api.params;

public class ConfirmPaymentParams extends BaseParams {

    private String order_id;
    private String parent_id;
    private String order_type;

    public static class Builder implements BaseBuilder<ConfirmPaymentParams> {
        private final ConfirmPaymentParams params;

        public Builder() {
            params = new ConfirmPaymentParams();
        }

        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder orderType(String orderType) {
            params.order_type = orderType;
            return this;
        }

        public ConfirmPaymentParams build() {
            return params;
        }

        /**
         * Fills merchant_id on the builder's single instance and returns it; build() returns that
         * same object without touching merchant_id.
         */
        @Override
        public ConfirmPaymentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
