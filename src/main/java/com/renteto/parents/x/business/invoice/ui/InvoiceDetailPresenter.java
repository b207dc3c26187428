/*
 * Backs the invoice detail screen with two independent requests. loadDetail fetches one invoice
 * record by id. verifyInvoice calls the send-email endpoint with is_send_email "0" to learn
 * whether a resend can go ahead. Only loadDetail shows and hides a loading state. Neither method
 * overrides the failure handlers, so errors get only the base callback's handling.
 */
package com.renteto.parents.x.business.invoice.ui;

import android.text.TextUtils;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceDetailParams;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceDetailResponse;
import com.renteto.parents.x.business.invoice.ui.api.VerifyInvoiceParams;
import com.renteto.parents.x.business.invoice.ui.api.VerifyInvoiceValidResponse;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

/**
 * Loads one invoice and checks whether its email can be sent again.
 */
public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailView> {

    public void loadDetail(String invoiceId) {
        // Matched by hideLoading in onFinish below.
        getView().showLoading();
        addSubscription(InvoiceApi
                .getInvoiceDetail(new InvoiceDetailParams.Builder()
                        .parentId(UserSession.getParentId())
                        .recordId(invoiceId)
                        .build())
                .subscribe(new ErrorHandlingCallback<InvoiceDetailResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttached()) getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(InvoiceDetailResponse response) {
                        // A reply without a result leaves the screen as it is.
                        if (isAttached() && response.result != null) getView().showDetail(response.result);
                    }
                }));
    }

    /**
     * Asks without sending (is_send_email "0"): a message back means an email is still on its way.
     */
    public void verifyInvoice(String invoiceId, String email) {
        addSubscription(InvoiceApi
                .sendInvoiceEmail(new VerifyInvoiceParams.Builder()
                        .invoiceId(invoiceId)
                        .email(email)
                        .is_send_email("0")
                        .build())
                .subscribe(new ErrorHandlingCallback<VerifyInvoiceValidResponse>() {
                    @Override
                    public void onSuccess(VerifyInvoiceValidResponse response) {
                        if (!isAttached()) return;
                        // A non-empty msg sends the whole response to showVerifyResponse. A null
                        // result or an empty msg calls showResult instead.
                        if (response.result != null && !TextUtils.isEmpty(response.result.msg)) {
                            getView().showVerifyResponse(response);
                        } else {
                            getView().showResult();
                        }
                    }
                }));
    }
}
