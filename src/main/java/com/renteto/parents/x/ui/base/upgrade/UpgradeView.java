package com.renteto.parents.x.ui.base.upgrade;

/**
 * A paged list screen. Its implementations override the four hooks below: hideUpdateDialog stops the
 * refresh and load-more indicators, showUpdateDialog shows the empty page, showDownloadProgress the
 * error page and installPackage tells that there is nothing more to load; the other names presenters
 * use lead to them.
 */
public interface UpgradeView extends BaseView {

    void showUpdateDialog();

    void hideUpdateDialog();

    void showDownloadProgress();

    void installPackage();

    default void hideRefreshing() {
        hideUpdateDialog();
    }

    default void showEmpty() {
        showUpdateDialog();
    }

    default void showNoMoreData() {
        installPackage();
    }
}
