/*
 * Carries the phone number a verification code is requested for, filled by a Builder that writes
 * into one instance.
 */
package com.renteto.parents.api.params;

public class VerificationCodeParams extends BaseParams {

    private String phone;

    public static class Builder implements BaseBuilder<VerificationCodeParams> {
        private final VerificationCodeParams params;

        public Builder() {
            params = new VerificationCodeParams();
        }

        /**
         * The number is stored as given; no format or null check happens here.
         */
        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public VerificationCodeParams build() {
            return params;
        }

        @Override
        public VerificationCodeParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
