/*
 * Stores search history rows in the local database through the generated DAO and reads them back
 * per owner. saveHistory inserts or replaces a row by id, stamped with the current time.
 * loadHistory sends the owner's ten newest rows to the view, and deleteHistory removes all of one
 * owner's rows.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.dao.SearchHistoryDao;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.homepage.view.SearchHistoryView;

import java.util.List;

/**
 * Keeps the search screen's history in the local database: one row per query, owned by a cache key
 * (the user, and the campus for an in-campus search), newest first.
 */
public class SearchHistoryPresenter extends BasePresenter<SearchHistoryView> {
    /**
     * Caps only how many rows loadHistory returns; saving never removes older rows.
     */
    private static final int MAX_COUNT = 10;

    /**
     * Fetched from the shared session on each call rather than held in a field.
     */
    private SearchHistoryDao dao() {
        return DaoSessionHelper.getDaoSession().getSearchHistoryDao();
    }

    public void loadHistory(String owner) {
        List<SearchHistory> list = dao().queryBuilder()
                .where(SearchHistoryDao.Properties.Owner.eq(owner))
                .orderDesc(SearchHistoryDao.Properties.CreatedTime)
                .limit(MAX_COUNT)
                .build().list();
        if (isViewAttached()) {
            getView().showHistory(list);
        }
    }

    /**
     * Saving under an existing id replaces that row, so repeating a query only moves it to the top
     * by its new time.
     */
    public void saveHistory(String id, String condition, String owner) {
        SearchHistory history = new SearchHistory();
        history.setId(id);
        history.setCondition(condition);
        history.setOwner(owner);
        history.setCreatedTime(System.currentTimeMillis());
        dao().insertOrReplace(history);
    }

    public void deleteHistory(String owner) {
        dao().queryBuilder()
                .where(SearchHistoryDao.Properties.Owner.eq(owner))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // The delete runs without detaching the removed entities, so detachAll then clears every
        // cached entity of this DAO, not only the owner's.
        dao().detachAll();
    }
}
