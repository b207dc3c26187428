/*
 * Carries an order_id plus the inherited merchant_id, filled by a builder that writes into one
 * instance created in its constructor.
 */
package com.renteto.parents.api.params;

public class OtoOrderDetailsParams extends BaseParams {

    private String order_id;

    public static class Builder implements BaseBuilder<OtoOrderDetailsParams> {
        private final OtoOrderDetailsParams params;

        public Builder() {
            params = new OtoOrderDetailsParams();
        }

        /**
         * Chainable; calling it again overwrites the earlier id.
         */
        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        public OtoOrderDetailsParams build() {
            return params;
        }

        @Override
        public OtoOrderDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }

    }
}
