/*
 * Callbacks for the paged invoice list, with rows delivered through showRecords.
 */
package com.renteto.parents.x.business.invoice.ui;

import com.renteto.parents.x.business.invoice.ui.api.InvoiceRecordsResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

/**
 * The paged list of the parent's invoices.
 */
public interface InvoiceRecordsView extends UpgradeView {

    /**
     * The presenter passes true for page 1 and false for later pages.
     */
    void showRecords(List<InvoiceRecordsResponse.Result.InvoiceRecord> data, boolean isSilentRefresh);
}
