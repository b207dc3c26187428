/*
 * Collects the city_id and type of a region search; the Builder writes straight into one
 * SearchRegionParams it makes in its constructor.
 */
package com.renteto.parents.api.params;

public class SearchRegionParams extends BaseParams {

    private String city_id;
    private String type;

    public static class Builder implements BaseBuilder<SearchRegionParams> {
        private final SearchRegionParams params;

        public Builder() {
            params = new SearchRegionParams();
        }

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        /**
         * Leaves merchant_id unset; buildWithMerchantId returns this same object with it filled
         * in, so setter calls made after building still change what was built.
         */
        public SearchRegionParams build() {
            return params;
        }

        @Override
        public SearchRegionParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
