/*
 * Holds parent_id and the lat and lng strings for a shop car detail request, filled in by a
 * Builder that mutates the single instance it creates in its constructor.
 */
package com.renteto.parents.api.params;

public class ShopCarDetailParams extends BaseParams {

    private String parent_id;
    private String lat;
    private String lng;

    public static class Builder implements BaseBuilder<ShopCarDetailParams> {
        private final ShopCarDetailParams params;

        public Builder() {
            params = new ShopCarDetailParams();
        }

        public Builder parent_id(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        /**
         * Coordinates are kept as text and passed on unchanged; nothing here checks their range or
         * format.
         */
        public Builder lat(String lat) {
            params.lat = lat;
            return this;
        }

        public Builder lng(String lng) {
            params.lng = lng;
            return this;
        }

        public ShopCarDetailParams build() {
            return params;
        }

        /**
         * Returns the same object as build(), with merchant_id set first.
         */
        @Override
        public ShopCarDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
