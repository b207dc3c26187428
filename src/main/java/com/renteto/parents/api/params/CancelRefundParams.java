/*
 * Carries the parent id and service number that identify the application, set through Builder and
 * finished with or without a merchant id.
 */
package com.renteto.parents.api.params;

/**
 * Withdraws one quit-class application.
 */
public class CancelRefundParams extends BaseParams {

    private String parent_id;
    /**
     * The service number is the only identifier of the application here; there is no order id
     * field.
     */
    private String service_number;

    public static class Builder implements BaseBuilder<CancelRefundParams> {
        private final CancelRefundParams params;

        public Builder() {
            params = new CancelRefundParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder serviceNumber(String serviceNumber) {
            params.service_number = serviceNumber;
            return this;
        }

        public CancelRefundParams build() {
            return params;
        }

        @Override
        public CancelRefundParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
