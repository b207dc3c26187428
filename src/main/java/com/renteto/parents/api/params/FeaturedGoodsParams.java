/*
 * Holds a city id for the featured goods lookup, set through a Builder whose build or
 * buildWithMerchantId returns the single params object it created.
 */
package com.renteto.parents.api.params;

public class FeaturedGoodsParams extends BaseParams {

    private String city_id;

    public static class Builder implements BaseBuilder<FeaturedGoodsParams> {
        private final FeaturedGoodsParams params;

        public Builder() {
            params = new FeaturedGoodsParams();
        }

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        public FeaturedGoodsParams build() {
            return params;
        }

        @Override
        public FeaturedGoodsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
