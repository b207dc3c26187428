/*
 * Parameter holder with no fields of its own; its builder can only set the inherited merchant_id,
 * and plain build leaves it unset.
 */
package com.renteto.parents.api.params;

public class CategoryParams extends BaseParams {

    public static class Builder implements BaseBuilder<CategoryParams>{
         private final  CategoryParams params;

        public Builder() {
            params=new CategoryParams();
        }

        public CategoryParams build(){
            return params;
        }

        @Override
        public CategoryParams buildWithMerchantId(String merchantId) {
            params.merchant_id=merchantId;
            return params;
        }

    }
}
