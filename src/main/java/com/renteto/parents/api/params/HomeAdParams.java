/*
 * Parameter object that carries only the inherited merchant_id, filled by a builder that creates
 * one instance up front and returns that same instance.
 */
package com.renteto.parents.api.params;

public class HomeAdParams extends BaseParams {

    public static class Builder implements BaseBuilder<HomeAdParams>{
        private final HomeAdParams params;

        public Builder() {
            params=new HomeAdParams();
        }
        public HomeAdParams build(){
            return params;
        }

        @Override
        public HomeAdParams buildWithMerchantId(String merchantId) {
            params.merchant_id=merchantId;
            return params;
        }


    }
}
