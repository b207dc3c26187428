/*
 * Outcome that carries one order from OrdersResult.Orders, or a message alone; getOrder returns
 * null on the message path.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.OrdersResult;

public class PendingOrderOutcome extends BaseOutcome {
    private OrdersResult.Orders.Order order;

    public OrdersResult.Orders.Order getOrder() {
        return order;
    }

    /**
     * Leaves usefulness, message and order all null.
     */
    protected PendingOrderOutcome() {
        super(null);
    }

    public PendingOrderOutcome(Usefulness usefulness, OrdersResult.Orders.Order order) {
        super(usefulness);
        this.order = order;
    }

    public PendingOrderOutcome(Usefulness usefulness, String message) {
        super(usefulness, message);
    }
}
