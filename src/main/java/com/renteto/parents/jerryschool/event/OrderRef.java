/*
 * Wraps a single order from OrdersResult.Orders, set once by the constructor.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.OrdersResult;

public class OrderRef {
    private OrdersResult.Orders.Order order;

    public OrderRef(OrdersResult.Orders.Order order) {
        this.order = order;
    }
}
