/*
 * Wraps a single order from OrdersResult.Orders given at construction and returns it through
 * getOrder.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.OrdersResult;

public class OrderSnapshot {
    private OrdersResult.Orders.Order order;

    public OrderSnapshot(OrdersResult.Orders.Order order) {
        this.order = order;
    }

    public OrdersResult.Orders.Order getOrder() {
        return order;
    }
}
