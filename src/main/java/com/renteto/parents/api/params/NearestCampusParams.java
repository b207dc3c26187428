/*
 * Holds a city id and a longitude and latitude pair for a nearest campus lookup, filled through a
 * chained Builder that returns its single params object.
 */
package com.renteto.parents.api.params;

public class NearestCampusParams extends BaseParams {

    private String city_id;
    private String lng;
    private String lat;

    public static class Builder implements BaseBuilder<NearestCampusParams> {
        private final NearestCampusParams params;

        public Builder() {
            params = new NearestCampusParams();
        }

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        /**
         * Takes longitude first and latitude second, both as strings; swapping the arguments
         * stores them in the wrong fields, since nothing here checks ranges.
         */
        public Builder location(String lng, String lat) {
            params.lng = lng;
            params.lat = lat;
            return this;
        }

        public NearestCampusParams build() {
            return params;
        }

        @Override
        public NearestCampusParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
