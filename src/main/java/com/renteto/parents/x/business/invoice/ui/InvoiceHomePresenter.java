package com.renteto.parents.x.business.invoice.ui;

import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

/**
 * The invoice home screen only links to the other invoice screens; it loads nothing.
 */
public class InvoiceHomePresenter extends BasePresenter<InvoiceHomeView> {
}
