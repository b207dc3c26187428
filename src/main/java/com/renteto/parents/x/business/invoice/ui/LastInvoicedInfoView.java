package com.renteto.parents.x.business.invoice.ui;

import com.renteto.parents.x.business.invoice.ui.api.LastInvoicedInformationResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

/**
 * The invoice request form: prefilled from the last invoice, told when the request is recorded.
 */
public interface LastInvoicedInfoView extends BaseView {

    void showLastInfo(LastInvoicedInformationResponse result);

    void showSubmitted(String invoiceId, String amount);
}
