/*
 * A request body with no fields of its own beyond the inherited merchant_id. Its Builder lets it
 * be built like the other params, with or without that id.
 */
package com.renteto.parents.api.params;

public class CampusCityParams extends BaseParams {

    public static class Builder implements BaseBuilder<CampusCityParams> {
        private final CampusCityParams params;

        public Builder() {
            params = new CampusCityParams();
        }

        public CampusCityParams build() {
            return params;
        }

        @Override
        public CampusCityParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
