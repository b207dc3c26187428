/*
 * Pairs an order with an int position and an enabled flag; the constructor sets all three,
 * overriding the false initializer with its argument.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.OrdersResult;

public class OrderSlot {
    private boolean enabled = false;
    private OrdersResult.Orders.Order order;
    private int position;

    public OrderSlot(OrdersResult.Orders.Order order, int position, boolean enabled) {
        this.order = order;
        this.position = position;
        this.enabled = enabled;
    }

    public OrdersResult.Orders.Order getOrder() {
        return order;
    }
}
