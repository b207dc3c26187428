/*
 * Holds a sub-order id for a comment goods detail request, set through Builder and finished with
 * or without a merchant id on the same instance.
 */
package com.renteto.parents.api.params;

public class CommentGoodsDetailParams extends BaseParams {

    private String sub_order_id;

    public static class Builder implements BaseBuilder<CommentGoodsDetailParams> {
        private final CommentGoodsDetailParams params;

        public Builder() {
            params = new CommentGoodsDetailParams();
        }

        /**
         * The id is that of a sub-order, not of the whole order.
         */
        public Builder subOrderId(String subOrderId) {
            params.sub_order_id = subOrderId;
            return this;
        }

        public CommentGoodsDetailParams build() {
            return params;
        }

        @Override
        public CommentGoodsDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
