/*
 * Holds a parent id and a service number, filled through a chained Builder whose build or
 * buildWithMerchantId returns its one params object.
 */
package com.renteto.parents.api.params;

/**
 * Asks for the progress of one quit-class application.
 */
public class RefundDetailsParams extends BaseParams {

    private String parent_id;
    private String service_number;

    public static class Builder implements BaseBuilder<RefundDetailsParams> {
        private final RefundDetailsParams params;

        public Builder() {
            params = new RefundDetailsParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        /**
         * The service number is the key of the application looked up, stored as a plain string
         * with no format check.
         */
        public Builder serviceNumber(String serviceNumber) {
            params.service_number = serviceNumber;
            return this;
        }

        public RefundDetailsParams build() {
            return params;
        }

        @Override
        public RefundDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
