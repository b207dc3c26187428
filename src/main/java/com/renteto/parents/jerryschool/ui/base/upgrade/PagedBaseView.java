package com.renteto.parents.jerryschool.ui.base.upgrade;

/**
 * A paged list screen. Presenters and screens name its four states differently; each group below is
 * one chain, so a call under any name reaches the name the screen implements: stop the refresh and
 * load-more indicators, show the empty page, show the error page, tell there is nothing more.
 */
public interface PagedBaseView extends CommentSuccessView {

    default void finishLoading() {
        completeLoading();
    }

    default void completeLoading() {
        hideRefresh();
    }

    default void hideRefresh() {
        hideRefreshing();
    }

    default void hideRefreshing() {
        dismissLoading();
    }

    default void dismissLoading() {
        hideLoadingMore();
    }

    default void hideLoadingMore() {
        stopRefreshing();
    }

    default void stopRefreshing() {
        stopRefreshAndLoad();
    }

    default void stopRefreshAndLoad() {
        onLoadComplete();
    }

    default void onLoadComplete() {
        stopLoadingMore();
    }

    default void stopLoadingMore() {
        hideLoading();
    }

    default void showLoadingMore() {
    }

    default void showNoResults() {
        showEmpty();
    }

    default void showEmpty() {
        showEmptyPage();
    }

    default void showEmptyPage() {
        showEmptyView();
    }

    default void showEmptyView() {
        showEmptyState();
    }

    default void showEmptyState() {
    }

    default void hideEmpty() {
    }

    default void showNetworkUnavailable() {
        showLoadFailed();
    }

    default void showLoadFailed() {
        showError();
    }

    default void showError() {
        showErrorPage();
    }

    default void showErrorPage() {
        showNetworkError();
    }

    default void showNetworkError() {
        showErrorView();
    }

    default void showErrorView() {
        showErrorState();
    }

    default void showErrorState() {
    }

    default void showErrorMsg(String message) {
        showErrorMessage(message);
    }

    default void handleMessage(String message) {
        showToast(message);
    }

    default void showNoMore() {
        showNoMoreData();
    }

    default void showNoMoreData() {
        showNoMoreComments();
    }

    default void showNoMoreComments() {
        showNoMoreCampuses();
    }

    default void showNoMoreCampuses() {
        showNoMoreCourses();
    }

    default void showNoMoreCourses() {
        showNoMoreOrders();
    }

    default void showNoMoreOrders() {
        showNoMoreTeachers();
    }

    default void showNoMoreTeachers() {
        showNoMoreMessage();
    }

    default void showNoMoreMessage() {
    }
}
