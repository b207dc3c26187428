/*
 * Holds the request for the last invoice's details, which needs only the parent id and the
 * inherited merchant id.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;

/**
 * 上一次开票详情参数
 */

public class LastInvoicedInformationParams extends BaseParams {

    private String parent_id;

    /**
     * Setters write into one instance made in the constructor; build and buildWithMerchantId
     * return it without copying, the latter after setting the merchant id.
     */
    public static class Builder implements BaseBuilder<LastInvoicedInformationParams> {
        private final LastInvoicedInformationParams params;


        public Builder() {
            params = new LastInvoicedInformationParams();
        }

        public Builder parentId(String parentId) {
            this.params.parent_id = parentId;
            return this;
        }


        public LastInvoicedInformationParams build() {
            return params;
        }

        @Override
        public LastInvoicedInformationParams buildWithMerchantId(String merchantId) {
            this.params.merchant_id = merchantId;
            return params;
        }
    }
}
