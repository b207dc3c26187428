/*
 * Models the invoice submission result, carrying the invoiced amount and the invoice id as
 * strings.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import com.renteto.parents.api.response.BaseResponse;

public class InvoiceResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public String amount;
        public String invoice_id;
    }
}
