/*
 * Queries search history with the given count and a false flag and shows the resulting list in the
 * view. The raw Action1 receives an Object that is cast to List<SearchHistory>, and only this
 * next-value handler is passed to subscribe.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.service.CategoryApi;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.SearchHistoryView;

import java.util.List;

import rx.functions.Action1;

public class SearchHistoryPresenter extends UpgradePresenter<SearchHistoryView> {

    public void loadSearchHistory(int count) {
        addSubscription(CategoryApi.querySearchHistory(count, false).subscribe(new Action1() {
            @Override public void call(Object o) {
                onHistoryLoaded((List<SearchHistory>) o);
            }

            public void onHistoryLoaded(List<SearchHistory> list) {
                getView().showHistory(list);
            }
        }));
    }

}
