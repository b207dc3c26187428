/*
 * Holds an order id, a parent id and a pay type for an order payment, filled through a chained
 * Builder. build returns the params object as is, and buildWithMerchantId first sets the inherited
 * merchant_id.
 */
package com.renteto.parents.api.params;

public class OrderPaymentParams extends BaseParams {

    private String order_id;
    private String parent_id;
    private String pay_type;

    public static class Builder implements BaseBuilder<OrderPaymentParams> {
        private final OrderPaymentParams params;

        public Builder() {
            params = new OrderPaymentParams();
        }

        /**
         * Writes order_id; the capitalised ID in the method name is just its spelling.
         */
        public Builder orderID(String orderID) {
            params.order_id = orderID;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        /**
         * Pay type is a free string, and no set of allowed values is enforced here.
         */
        public Builder payType(String payType) {
            params.pay_type = payType;
            return this;
        }

        public OrderPaymentParams build() {
            return params;
        }

        @Override
        public OrderPaymentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
