/*
 * Stand-in for com.aspsine.swipetoloadlayout.OnRefreshListener of SwipeToLoadLayout (Aspsine, JitPack
 * only, not served here): told when SwipeToLoadLayout starts refreshing.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}
