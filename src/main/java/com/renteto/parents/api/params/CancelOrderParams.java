/*
 * Holds the order id and parent id for cancelling an order, set through Builder. build and
 * buildWithMerchantId return the same instance and differ only in whether merchant_id is filled.
 */
package com.renteto.parents.api.params;

public class CancelOrderParams extends BaseParams {

    private String order_id;
    private String parent_id;

    public static class Builder implements BaseBuilder<CancelOrderParams> {
        private final CancelOrderParams params;

        public Builder() {
            params = new CancelOrderParams();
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
         * The code requires no field, so ids that were never set stay null.
         */
        public CancelOrderParams build() {
            return params;
        }

        @Override
        public CancelOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
