package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

/**
 * What the search lists share: results ten a page, a new search starts at page 1 and load-more asks
 * for the next page while the last one was full. The list's UpgradeView members show the states:
 * showUpdateDialog nothing found, installPackage nothing more, showDownloadProgress the first page
 * failed, hideUpdateDialog the request ended.
 */
abstract class PagedSearchPresenter<V extends UpgradeView> extends SearchChoicesPresenter<V> {
    static final int PAGE_SIZE = 10;
    private int nextPage = 1;
    private boolean hasMore = true;

    /**
     * Asks the server for one page, answered through a PageCallback.
     */
    abstract void request(int page);

    public void loadMore() {
        if (!hasMore) {
            requestEnded();
            getView().installPackage();
            return;
        }
        request(nextPage);
    }

    void requestEnded() {
        getView().hideUpdateDialog();
    }

    /**
     * The answer to one page: a page with rows goes to showPage, the first page's answer also to
     * showFirstPage (the result count).
     */
    abstract class PageCallback<T> extends ErrorHandlingCallback<T> {
        final int page;

        PageCallback(int page) {
            this.page = page;
        }

        abstract List<?> rows(T response);

        abstract void showPage(T response);

        void showFirstPage(T response) {
        }

        @Override
        public void onSuccess(T response) {
            if (!isViewAttached()) return;
            List<?> rows = rows(response);
            boolean empty = rows == null || rows.isEmpty();
            if (page == 1) {
                showFirstPage(response);
            }
            if (page == 1 && empty) {
                hasMore = false;
                getView().showUpdateDialog();
                return;
            }
            if (empty) {
                hasMore = false;
                getView().installPackage();
                return;
            }
            hasMore = rows.size() >= PAGE_SIZE;
            nextPage = page + 1;
            showPage(response);
        }

        @Override
        public void onErrorMessage(String code, String msg) {
            super.onErrorMessage(code, msg);
            if (isViewAttached() && page == 1) getView().showDownloadProgress();
        }

        @Override
        public void onFailure(String msg) {
            super.onFailure(msg);
            if (isViewAttached() && page == 1) getView().showDownloadProgress();
        }

        @Override
        public void onFinish() {
            if (isViewAttached()) requestEnded();
        }
    }
}
