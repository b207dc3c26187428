package com.renteto.parents.x.bus.event;

/**
 * A bus event telling that an order changed (1 paid), with the order's id.
 */
public class OrderEvent {
    public int type;
    public String orderId;

    public OrderEvent(int type, String orderId) {
        this.type = type;
        this.orderId = orderId;
    }
}
