/*
 * Holds the request for resending an invoice notice; it adds no fields of its own, so the only
 * value the Builder can set is the inherited merchant id through buildWithMerchantId.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;

/**
 * 重新发送开票通知参数
 */

public class ResendInvoiceParams extends BaseParams {
    public static class Builder implements BaseBuilder<ResendInvoiceParams> {
        private final ResendInvoiceParams params;


        public Builder() {
            params = new ResendInvoiceParams();
        }

        public ResendInvoiceParams build() {
            return params;
        }

        @Override
        public ResendInvoiceParams buildWithMerchantId(String merchantId) {
            this.params.merchant_id = merchantId;
            return params;
        }
    }
}
