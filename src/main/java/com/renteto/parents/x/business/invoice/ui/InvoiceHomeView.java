package com.renteto.parents.x.business.invoice.ui;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

/**
 * The invoice home screen.
 */
public interface InvoiceHomeView extends BaseView {
}
