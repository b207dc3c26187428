/*
 * Runs two requests for the invoice form, both taking the parent id from UserSession.
 * loadLastInvoicedInfo fetches the parent's last invoice details so the form can be prefilled.
 * submitInvoice sends the type, child, header, phone, email and chosen courses, then reports the
 * new invoice id and amount to the view.
 */
package com.renteto.parents.x.business.invoice.ui;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceParams;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceResponse;
import com.renteto.parents.x.business.invoice.ui.api.LastInvoicedInformationParams;
import com.renteto.parents.x.business.invoice.ui.api.LastInvoicedInformationResponse;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

import java.util.List;

/**
 * Prefills the invoice form from the parent's last invoice and sends the invoice request.
 */
public class InvoiceSubmitPresenter extends BasePresenter<LastInvoicedInfoView> {

    public void loadLastInvoicedInfo() {
        addSubscription(InvoiceApi
                .getLastInvoicedInfo(new LastInvoicedInformationParams.Builder()
                        .parentId(UserSession.getParentId())
                        .build())
                .subscribe(new ErrorHandlingCallback<LastInvoicedInformationResponse>() {
                    @Override
                    public void onSuccess(LastInvoicedInformationResponse response) {
                        // With no result, showLastInfo is not called. Otherwise the view receives
                        // the whole response, not only its result.
                        if (isAttached() && response.result != null) {
                            getView().showLastInfo(response);
                        }
                    }
                }));
    }

    public void submitInvoice(String type, String studentId, String header, String phone, String email,
                              List<InvoiceCoursesResponse.Result.InvoiceCourse> courses) {
        // Matched by hideLoading in onFinish below.
        getView().showLoading();
        addSubscription(InvoiceApi
                .makeInvoice(new InvoiceParams.Builder()
                        .type(type)
                        .parentId(UserSession.getParentId())
                        .studentId(studentId)
                        .markPerson()
                        .header(header)
                        .phone(phone)
                        .email(email)
                        .addCourses(courses)
                        .build())
                .subscribe(new ErrorHandlingCallback<InvoiceResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttached()) getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(InvoiceResponse response) {
                        if (isAttached()) {
                            // The view gets only invoice_id and amount from the reply.
                            getView().showSubmitted(response.result.invoice_id, response.result.amount);
                        }
                    }
                }));
    }
}
