/*
 * Holds a parent id and a sub-order id for one order's details, filled through a chained Builder
 * that returns its one params object from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class MyOrderDetailsParams extends BaseParams {

    private String parent_id;
    private String sub_order_id;

    public static class Builder implements BaseBuilder<MyOrderDetailsParams> {
        /**
         * The object both build methods return, so a Builder yields one params object no matter
         * how often it is built.
         */
        private final MyOrderDetailsParams params;

        public Builder() {
            params = new MyOrderDetailsParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder subOrderId(String subOrderId) {
            params.sub_order_id = subOrderId;
            return this;
        }

        public MyOrderDetailsParams build() {
            return params;
        }

        @Override
        public MyOrderDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
