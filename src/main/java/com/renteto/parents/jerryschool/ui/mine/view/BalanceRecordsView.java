/*
 * View contract for a list of balance records that can grow in batches, with its own loading-more
 * indicator calls and an opaque presenter token getter.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.api.result.BalanceRecordsLoadedResult;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

import java.util.List;

public interface BalanceRecordsView extends AccountSafetyView {
    Object getPresenterToken();

    void showLoadingMore();

    void hideLoadingMore();

    /**
     * The loadMore flag tells the view whether this batch answers a load-more request, and the
     * implementation decides how to merge it with rows already shown.
     */
    void showBalanceRecords(List<BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord> balanceRecords, boolean loadMore);
}
