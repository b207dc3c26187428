package com.renteto.parents.x.business.invoice.ui;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

/**
 * Resending an issued e-invoice to an edited email.
 */
public interface InvoiceEmailView extends BaseView {

    void onResendSuccess();
}
