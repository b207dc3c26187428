/*
 * Holds the audition id and parent id for cancelling an audition, set through Builder. build
 * leaves merchant_id null and buildWithMerchantId sets it; both return the builder's one instance.
 */
package com.renteto.parents.api.params;

public class CancelAuditionParams extends BaseParams {

    private String audition_id;
    private String parent_id;

    public static class Builder implements BaseBuilder<CancelAuditionParams> {
        private final CancelAuditionParams params;

        public Builder() {
            params = new CancelAuditionParams();
        }

        public Builder auditionId(String auditionId) {
            params.audition_id = auditionId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public CancelAuditionParams build() {
            return params;
        }

        @Override
        public CancelAuditionParams buildWithMerchantId(String merchantId) {
            // Overwrites any merchant_id set by an earlier call on the same builder.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
