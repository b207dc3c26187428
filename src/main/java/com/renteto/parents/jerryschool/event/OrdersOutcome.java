/*
 * Outcome that carries an OrdersResult together with the page number it belongs to; getOrders and
 * getResult return the same field.
 */
package com.renteto.parents.jerryschool.event;

import com.renteto.parents.jerryschool.api.result.OrdersResult;

public class OrdersOutcome extends BaseOutcome {
    private OrdersResult orders;
    private int page;

    public OrdersOutcome(Usefulness usefulness, OrdersResult orders, int page) {
        super(usefulness);
        this.orders = orders;
        this.page = page;
    }

    /**
     * On the message path orders stays null, but page is still recorded.
     */
    public OrdersOutcome(Usefulness usefulness, String message, int page) {
        super(usefulness, message);
        this.page = page;
    }

    public OrdersResult getOrders() {
        return orders;
    }

    public OrdersResult getResult() {
        return orders;
    }
}
