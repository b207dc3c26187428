package com.renteto.parents.x.widget.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;

/**
 * Scroll listeners that ask for the next page when a list is scrolled to its last rows. Screens
 * override one of onAutoLoad, onLoadMore or loadMore; each leads to the next.
 */
public class OnAutoLoadScrollListenerCompat {

    /**
     * For a ListView or GridView: fires once the last visible row is within threshold rows of the
     * end and the list has stopped scrolling.
     */
    public static class AutoLoadScrollListener implements AbsListView.OnScrollListener {
        private final int threshold;
        private boolean nearEnd;

        public AutoLoadScrollListener(int threshold) {
            this.threshold = threshold;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE && nearEnd) {
                nearEnd = false;
                onAutoLoad();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            nearEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - Math.min(threshold, totalItemCount - 1);
        }

        protected void onAutoLoad() {
            onLoadMore();
        }

        protected void onLoadMore() {
            loadMore();
        }

        protected void loadMore() {
        }
    }

    /**
     * For a RecyclerView with a LinearLayoutManager: fires when it stops scrolling with its last
     * item shown.
     */
    public static class OnRecyclerViewImpl extends RecyclerView.OnScrollListener {
        private final Context context;

        public OnRecyclerViewImpl(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (!(manager instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) return;
            if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                onAutoLoad();
            }
        }

        protected void onAutoLoad() {
            onLoadMore();
        }

        protected void onLoadMore() {
            loadMore();
        }

        protected void loadMore() {
        }
    }
}
