/*
 * Holds a phone, a secret and a login-type code; the builder writes them into one instance created
 * in its constructor and returns it.
 */
package com.renteto.parents.api.params;

public class LoginParams extends BaseParams {

    private String phone;
    private String password;
    /**
     * (1/默认登录方式-密码	2/登录方式-验证码)
     **/
    private String type;

    public static class Builder implements BaseBuilder<LoginParams> {
        private final LoginParams params;

        public Builder() {
            params = new LoginParams();
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder password(String password) {
            params.password = password;
            // The type follows whichever of password or verificationCode was called last, since
            // both write the password field; password then verificationCode leaves the code with
            // type 2.
            params.type = "1";
            return this;
        }

        public Builder verificationCode(String verificationCode) {
            params.password = verificationCode;
            params.type = "2";
            return this;
        }

        /**
         * Returns the same instance on every call, so later setter calls still change it.
         */
        public LoginParams build() {
            return params;
        }

        @Override
        public LoginParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }

    }


}
