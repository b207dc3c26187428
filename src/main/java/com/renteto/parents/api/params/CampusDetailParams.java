/*
 * Holds a campus id and an optional longitude and latitude pair for a campus detail request, set
 * through Builder.
 */
package com.renteto.parents.api.params;

public class CampusDetailParams extends BaseParams {

    private String campus_id;
    private String lng;
    private String lat;

    public static class Builder implements BaseBuilder<CampusDetailParams> {
        private final CampusDetailParams params;

        public Builder() {
            params = new CampusDetailParams();
        }

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        /**
         * Sets both coordinates in one call so that they are given together; both are Strings, and
         * passing nulls leaves them unset.
         */
        public Builder lngLat(String lng, String lat) {
            params.lng = lng;
            params.lat = lat;
            return this;
        }

        public CampusDetailParams build() {
            return params;
        }

        @Override
        public CampusDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
