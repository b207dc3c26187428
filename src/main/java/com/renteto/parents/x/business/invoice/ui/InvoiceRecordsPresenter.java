/*
 * Loads the parent's invoices ten per page. refresh, retry and silentRefresh all fetch page 1, and
 * refresh shows loading first. loadNextPage fetches the page after the last one that returned
 * rows. currPage moves only on a non-empty reply, so a failed or empty next page is asked for
 * again on the next call.
 */
package com.renteto.parents.x.business.invoice.ui;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceRecordsParams;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceRecordsResponse;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

/**
 * Pages through the parent's invoices; a refresh starts again at page 1.
 */
public class InvoiceRecordsPresenter extends BasePresenter<InvoiceRecordsView> {
    private static final int PAGE_SIZE = 10;
    /**
     * The last page that returned rows; starts at 1.
     */
    private int currPage = 1;

    public void refresh() {
        getView().showLoading();
        load(1, false);
    }

    public void retry() {
        load(1, false);
    }

    public void silentRefresh() {
        load(1, true);
    }

    public void loadNextPage() {
        // Example: after pages 1 and 2 have loaded, currPage is 2 and this asks for page 3. If
        // page 3 comes back empty, currPage stays 2.
        load(currPage + 1, false);
    }

    private void load(final int page, final boolean silent) {
        addSubscription(InvoiceApi
                .getInvoiceRecords(new InvoiceRecordsParams.Builder()
                        .parentId(UserSession.getParentId())
                        .pageSize(PAGE_SIZE)
                        .currPage(page)
                        .build())
                .subscribe(new ErrorHandlingCallback<InvoiceRecordsResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttached()) getView().hideUpdateDialog();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        // A failure on page 1 calls showDownloadProgress; a failure on a later
                        // page gets only the base callback's handling.
                        if (isAttached() && page == 1) getView().showDownloadProgress();
                    }

                    @Override
                    public void onNetworkError(String msg) {
                        super.onNetworkError(msg);
                        if (isAttached() && page == 1) getView().showDownloadProgress();
                    }

                    @Override
                    public void onSuccess(InvoiceRecordsResponse response) {
                        if (!isAttached()) return;
                        boolean empty = response.result == null || response.result.data == null || response.result.data.isEmpty();
                        if (empty) {
                            // An empty page 1 calls showUpdateDialog and an empty later page calls
                            // installPackage. Neither case changes currPage.
                            if (page == 1) getView().showUpdateDialog();
                            else getView().installPackage();
                            return;
                        }
                        currPage = page;
                        // currPage is set only here, after rows arrived. The flag passed to
                        // showRecords is true only for page 1.
                        getView().showRecords(response.result.data, page == 1);
                    }
                }));
    }
}
