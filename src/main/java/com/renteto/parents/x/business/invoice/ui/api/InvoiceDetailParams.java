/*
 * Holds the request values for fetching one invoice's details: the parent id, the invoice id and
 * the inherited merchant id, filled through a chained Builder that changes and returns one shared
 * instance.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;

/**
 * 获取发票详情
 */

public class InvoiceDetailParams extends BaseParams {

    private String parent_id;
    private String invoice_id;

    public static class Builder implements BaseBuilder<InvoiceDetailParams> {
        private final InvoiceDetailParams params;


        public Builder() {
            params = new InvoiceDetailParams();
        }

        public Builder parentId(String parentId) {
            this.params.parent_id = parentId;
            return this;
        }

        /**
         * The given record id is stored as the request's invoice id.
         */
        public Builder recordId(String recordId) {
            this.params.invoice_id = recordId;
            return this;
        }

        public InvoiceDetailParams build() {
            return params;
        }

        @Override
        public InvoiceDetailParams buildWithMerchantId(String merchantId) {
            this.params.merchant_id = merchantId;
            return params;
        }
    }
}
