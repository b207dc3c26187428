/*
 * Holds a parent id and a phone number for a parent detail lookup, set through a chained Builder
 * that returns its single params object.
 */
package com.renteto.parents.api.params;

public class ParentDetailParams extends BaseParams {

    private String parent_id;
    private String phone;

    public static class Builder implements BaseBuilder<ParentDetailParams> {
        private final ParentDetailParams params;

        public Builder() {
            params = new ParentDetailParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        /**
         * Phone can be set with or without parent_id; the Builder does not require either one.
         */
        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public ParentDetailParams build() {
            return params;
        }

        @Override
        public ParentDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
