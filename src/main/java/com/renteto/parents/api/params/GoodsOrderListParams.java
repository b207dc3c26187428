/*
 * Carries cart entry ids, a student id and a parent id for an order-list request. A builder writes
 * these into the one instance it owns and returns it from build, or from buildWithMerchantId with
 * merchant_id added.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class GoodsOrderListParams extends BaseParams {
    public List<String> shopping_cart_ids;
    public String student_id;
    public String parent_id;

    public static class Builder implements BaseBuilder<GoodsOrderListParams> {
        private final GoodsOrderListParams params;

        public Builder() {
            this.params = new GoodsOrderListParams();
        }

        /**
         * Keeps the caller's list by reference rather than copying it, so edits to that list later
         * change these params.
         */
        public Builder shopping_cart_ids(List<String> shopping_cart_ids) {
            params.shopping_cart_ids = shopping_cart_ids;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public GoodsOrderListParams build() {
            return params;
        }


        @Override
        public GoodsOrderListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }

    }
}
