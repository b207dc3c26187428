/*
 * Holds an oto id and a student id, set through a chained Builder that returns its one params
 * object from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

/**
 * The campuses a child may take a one-to-one course at.
 */
public class OtoCampusParams extends BaseParams {
    /**
     * These fields are public, so code can also set them directly on a built object without the
     * Builder.
     */
    public String oto_id;
    public String student_id;

    public static class Builder implements BaseBuilder<OtoCampusParams> {
        private final OtoCampusParams params;

        public Builder() {
            params = new OtoCampusParams();
        }

        public Builder otoId(String otoId) {
            params.oto_id = otoId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        /**
         * Hands back the Builder's object unchanged, merchant_id included.
         */
        public OtoCampusParams build() {
            return params;
        }

        @Override
        public OtoCampusParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
