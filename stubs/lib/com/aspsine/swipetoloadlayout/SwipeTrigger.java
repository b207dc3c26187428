/*
 * Stand-in for com.aspsine.swipetoloadlayout.SwipeTrigger of SwipeToLoadLayout (Aspsine, JitPack only,
 * not served here): the steps a header or footer of SwipeToLoadLayout goes through.
 */
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {

    void onPrepare();

    void onSwipe(int y, boolean isComplete);

    void onRelease();

    void complete();

    void onReset();
}
