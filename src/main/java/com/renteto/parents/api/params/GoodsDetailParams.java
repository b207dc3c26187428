/*
 * Holds a goods id and a parent id for one goods item's details, set through a chained Builder
 * that returns its single params object from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class GoodsDetailParams extends BaseParams {

    private String goods_id;
    private String parent_id;

    public static class Builder implements BaseBuilder<GoodsDetailParams> {
        private final GoodsDetailParams params;

        public Builder() {
            params = new GoodsDetailParams();
        }

        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public GoodsDetailParams build() {
            return params;
        }

        @Override
        public GoodsDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
