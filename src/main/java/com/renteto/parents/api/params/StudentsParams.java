package com.renteto.parents.api.params;

/**
 * Parameters for fetching a parent's students; the Builder fills parent_id and can set the
 * is_default flag on its single instance.
 */
public class StudentsParams extends BaseParams {

    private String parent_id;
    private String is_default;

    public static class Builder implements BaseBuilder<StudentsParams> {
        private final StudentsParams params;

        public Builder() {
            params = new StudentsParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        /**
         * Sets is_default to "1"; without this call the field stays null.
         */
        public Builder defaultOnly() {
            params.is_default = "1";
            return this;
        }

        /**
         * Returns the instance with merchant_id unset.
         */
        public StudentsParams build() {
            return params;
        }

        @Override
        public StudentsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
