/*
 * Holds the serial number of a payment whose status is being checked, set through Builder; build
 * and buildWithMerchantId return the same instance.
 */
package com.renteto.parents.api.params;

public class CheckPayStatusParams extends BaseParams {

    private String serial_number;

    public static class Builder implements BaseBuilder<CheckPayStatusParams> {
        private final CheckPayStatusParams params;

        public Builder() {
            params = new CheckPayStatusParams();
        }

        public Builder serialNumber(String serialNumber) {
            params.serial_number = serialNumber;
            return this;
        }

        /**
         * merchant_id stays null on this path.
         */
        public CheckPayStatusParams build() {
            return params;
        }

        @Override
        public CheckPayStatusParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
