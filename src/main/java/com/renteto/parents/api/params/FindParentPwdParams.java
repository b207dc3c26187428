/*
 * Collects the phone, verification code and new password for a password-reset request. The fields
 * are private with no accessors, so they are set only through the Builder.
 */
package com.renteto.parents.api.params;

public class FindParentPwdParams extends BaseParams {

    private String phone;
    private String verify_code;
    private String password;

    /**
     * Fills the one instance it owns; build returns it unchanged, and buildWithMerchantId also
     * sets the inherited merchant_id on that same object.
     */
    public static class Builder implements BaseBuilder<FindParentPwdParams> {

        private final FindParentPwdParams params;

        public Builder() {
            this.params = new FindParentPwdParams();
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder password(String password) {
            params.password = password;
            return this;
        }

        public Builder verifyCode(String code) {
            params.verify_code = code;
            return this;
        }

        public FindParentPwdParams build() {
            return params;
        }


        @Override
        public FindParentPwdParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }

    }
}
