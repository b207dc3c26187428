package com.renteto.parents.x.bus.event;

/**
 * A bus event telling that a quit-class application changed: 1 cancelled, 2 submitted.
 */
public class RefundEvent {
    public int type;

    public RefundEvent(int type) {
        this.type = type;
    }
}
