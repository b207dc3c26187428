package com.renteto.parents.x.business.invoice.ui;

import com.renteto.parents.x.business.invoice.ui.api.InvoiceDetailResponse;
import com.renteto.parents.x.business.invoice.ui.api.VerifyInvoiceValidResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

/**
 * One invoice; its resend check either reports an email still being sent or lets the parent edit
 * the address.
 */
public interface InvoiceDetailView extends BaseView {

    void showDetail(InvoiceDetailResponse.Result invoiceDetail);

    void showVerifyResponse(VerifyInvoiceValidResponse response);

    void showResult();
}
