/*
 * Holds the request for verifying an invoice: the invoice id, the email and the send email flag,
 * plus the inherited merchant id, set through a chained Builder that writes into one shared
 * instance.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;

/**
 * 验证审核发票参数
 */

public class VerifyInvoiceParams extends BaseParams {

    private String email;
    private String invoice_id;
    private String is_send_email;

    public static class Builder implements BaseBuilder<VerifyInvoiceParams> {
        private final VerifyInvoiceParams params;


        public Builder() {
            params = new VerifyInvoiceParams();
        }

        public VerifyInvoiceParams build() {
            return params;
        }

        /**
         * Stores the flag string unchanged; the builder does not check its value, and the field
         * stays null if this is never called.
         */
        public Builder is_send_email(String isSendEmail) {
            this.params.is_send_email = isSendEmail;
            return this;
        }

        public Builder invoiceId(String invoice_id) {
            this.params.invoice_id = invoice_id;
            return this;
        }
        public Builder email(String email) {
            this.params.email = email;
            return this;
        }

        @Override
        public VerifyInvoiceParams buildWithMerchantId(String merchantId) {
            this.params.merchant_id = merchantId;
            return params;
        }
    }
}
