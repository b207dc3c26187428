/*
 * Contract for a screen that shows stored search history entries, handed over as one list.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface SearchHistoryView extends BaseView {
    void showHistory(List<SearchHistory> searchHistories);
}
