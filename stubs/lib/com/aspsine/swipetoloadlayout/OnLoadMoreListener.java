/*
 * Stand-in for com.aspsine.swipetoloadlayout.OnLoadMoreListener of SwipeToLoadLayout (Aspsine, JitPack
 * only, not served here): told when SwipeToLoadLayout starts loading more.
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {

    void onLoadMore();
}
