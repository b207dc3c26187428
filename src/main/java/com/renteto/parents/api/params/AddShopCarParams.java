/*
 * Holds the goods id, number and parent id for an add-to-shop-car request, set through Builder;
 * number is a String, not a numeric type.
 */
package com.renteto.parents.api.params;

public class AddShopCarParams extends BaseParams {

    private String goods_id;
    private String number;
    private String parent_id;

    public static class Builder implements BaseBuilder<AddShopCarParams> {
        private final AddShopCarParams params;

        public Builder() {
            params = new AddShopCarParams();
        }

        public Builder goodsID(String goodsID) {
            params.goods_id = goodsID;
            return this;
        }

        public Builder number(String number) {
            params.number = number;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        /**
         * Returns the builder's own instance with merchant_id still null; buildWithMerchantId sets
         * it on the same object.
         */
        public AddShopCarParams build() {
            return params;
        }

        @Override
        public AddShopCarParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
