package com.renteto.parents.x.bus.event;

/**
 * Unread push messages: total for the home page's message bell, pending for the tab bar's red dot.
 * Also posted on the bus (no fields) when the counts change.
 */
public class Counter {
    public static Integer total;
    public static Integer pending;

    public static void addCount(int count) {
        total = (total == null ? 0 : total) + count;
        pending = (pending == null ? 0 : pending) + count;
    }

    public static void reset() {
        total = 0;
        pending = 0;
    }
}
