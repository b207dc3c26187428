/*
 * Holds the fields for booking an audition, set through Builder and returned by build or
 * buildWithMerchantId. Date, time and weekday are separate Strings passed through as given;
 * nothing here checks or parses them, and fields never set stay null.
 */
package com.renteto.parents.api.params;

public class AuditionParams extends BaseParams {

    private String address;
    private String audition_date;
    private String audition_time;
    private String campus_id;
    private String class_name;
    private String goods_id;
    private String parent_id;
    private String phone;
    private String weekday;

    public static class Builder implements BaseBuilder<AuditionParams> {
        /**
         * One instance is created with the builder and handed out by both finishing methods, so
         * reusing a builder for a second booking changes the first one too.
         */
        private final AuditionParams params;

        public Builder() {
            params = new AuditionParams();
        }

        public Builder address(String address) {
            params.address = address;
            return this;
        }

        public Builder auditionDate(String auditionDate) {
            params.audition_date = auditionDate;
            return this;
        }

        public Builder auditionTime(String auditionTime) {
            params.audition_time = auditionTime;
            return this;
        }

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        public Builder className(String className) {
            params.class_name = className;
            return this;
        }

        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder weekday(String weekday) {
            params.weekday = weekday;
            return this;
        }

        /**
         * Returns the params with merchant_id null unless buildWithMerchantId already ran on this
         * builder.
         */
        public AuditionParams build() {
            return params;
        }

        @Override
        public AuditionParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
