/*
 * Resends an e-invoice by calling the same send-email endpoint as the detail screen's check, but
 * with is_send_email "1". Loading is shown from the start of the request until its finish
 * callback.
 */
package com.renteto.parents.x.business.invoice.ui;

import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.business.invoice.ui.api.VerifyInvoiceParams;
import com.renteto.parents.x.business.invoice.ui.api.VerifyInvoiceValidResponse;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

/**
 * Sends an issued e-invoice again (is_send_email "1") to the given email.
 */
public class InvoiceEmailPresenter extends BasePresenter<InvoiceEmailView> {

    public void resendInvoice(String invoiceId, String email) {
        getView().showLoading();
        addSubscription(InvoiceApi
                .sendInvoiceEmail(new VerifyInvoiceParams.Builder()
                        .invoiceId(invoiceId)
                        .email(email)
                        .is_send_email("1")
                        .build())
                .subscribe(new ErrorHandlingCallback<VerifyInvoiceValidResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // hideLoading pairs with the showLoading at the start of resendInvoice.
                        if (isAttached()) getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(VerifyInvoiceValidResponse response) {
                        // Any successful reply counts as sent; its body is not read.
                        if (isAttached()) getView().onResendSuccess();
                    }
                }));
    }
}
