/*
 * Carries a list of shopping cart ids in a params object, set through a one-field Builder that
 * returns the object by build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class EditShopCarParams extends BaseParams {

    private List<String> shopping_cart_id;

    public static class Builder implements BaseBuilder<EditShopCarParams> {
        private final EditShopCarParams params;

        public Builder() {
            params = new EditShopCarParams();
        }

        /**
         * The list reference is stored as passed, with no copy, so later changes the caller makes
         * to that list show up in these params.
         */
        public Builder shopping_cart_id(List<String> shopping_cart_id) {
            params.shopping_cart_id = shopping_cart_id;
            return this;
        }

        public EditShopCarParams build() {
            return params;
        }

        @Override
        public EditShopCarParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
