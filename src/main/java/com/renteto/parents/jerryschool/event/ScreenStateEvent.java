/*
 * MainActivity's receiver posts it with true on screen-on and false on screen-off.
 */
package com.renteto.parents.jerryschool.event;

/**
 * 屏幕状态变更的事件
 */
public class ScreenStateEvent {
    public boolean on;

    public ScreenStateEvent(boolean on) {
        this.on = on;
    }
}
