/*
 * Holds the fields of a refund request, filled through Builder. build returns it with merchant_id
 * unset and buildWithMerchantId returns it with merchant_id set; both return the same instance the
 * Builder created.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class AddRefundParams extends BaseParams {

    private String money;
    private String order_id;
    /**
     * The two list fields keep the caller's list as passed, without copying, so later changes to
     * that list show up in these params.
     */
    private List<String> order_id_list;
    private String parent_id;
    private List<String> quit_reason;
    private String specify;
    private String type;

    public static class Builder implements BaseBuilder<AddRefundParams> {
        private final AddRefundParams params;

        public Builder() {
            params = new AddRefundParams();
        }

        public Builder money(String money) {
            params.money = money;
            return this;
        }

        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        public Builder orderIdList(List<String> orderIdList) {
            params.order_id_list = orderIdList;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder quitReason(List<String> quitReason) {
            params.quit_reason = quitReason;
            return this;
        }

        public Builder specify(String specify) {
            params.specify = specify;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        /**
         * Leaves merchant_id null unless buildWithMerchantId was already called on this builder.
         */
        public AddRefundParams build() {
            return params;
        }

        @Override
        public AddRefundParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
