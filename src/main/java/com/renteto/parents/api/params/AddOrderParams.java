/*
 * Holds the fields for submitting an order (parent, student, submit type, amount and shopping cart
 * entries) and a fluent Builder that fills them. The builder writes straight into the one instance
 * it owns, so build and buildWithMerchantId return that same object. Only buildWithMerchantId sets
 * the inherited merchant_id.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class AddOrderParams extends BaseParams {
    public String parent_id;
    public String order_submit_type;
    public String type;
    public String student_id;
    public String student_name;
    public String real_amount;
    public List<String> shopping_cart_ids;

    /**
     * Each setter changes the single params object and returns the builder for chaining, so calls
     * made after build still change the object already handed out.
     */
    public static class Builder implements BaseBuilder<AddOrderParams> {

        private final AddOrderParams params;

        public Builder() {
            this.params = new AddOrderParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder orderSubmitType(String orderSubmitType) {
            params.order_submit_type = orderSubmitType;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder studentName(String studentName) {
            params.student_name = studentName;
            return this;
        }

        public Builder realAmount(String realAmount) {
            params.real_amount = realAmount;
            return this;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show up in the
         * params.
         */
        public Builder shopping_cart_ids(List<String> shopping_cart_ids) {
            params.shopping_cart_ids = shopping_cart_ids;
            return this;
        }

        public AddOrderParams build() {
            return params;
        }


        @Override
        public AddOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }

    }

}
