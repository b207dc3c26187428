/*
 * Lists parent orders as widget_parent_order_package rows via OrderVH, passing the
 * OrderActionListener into each bind so that the holder wires the row's own actions. Besides
 * paging through resetOrders and appendOrders, it edits the shared items list in place.
 * removeOrder drops an order, while markOrderCompleted and updateOrderStatus overwrite the status
 * string of an order and all of its sub_goods. Each of these changes calls notifyDataSetChanged to
 * redraw.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.OrderVH;

import java.util.List;

public class OrderAdapter extends BaseListAdapter {

    public interface OrderActionListener {
        void onOrdersChanged();

        void onOrderClick(ParentOrdersResponse.Result.ParentOrder order);

        void onOrderCancel(String orderId);

        void onOrderAction(ParentOrdersResponse.Result.ParentOrder order);

        void onOrderDelete(String orderId);

        void onOrderPay(String orderId);

        void onOrderComment(String orderId);
    }

    private OrderActionListener listener;

    @Override
    protected BaseViewHolder2 createViewHolder(LayoutInflater inflater, int viewType) {
        return createOrderViewHolder(inflater, viewType);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 baseViewHolder, int position) {
        bindOrderViewHolder((OrderVH) baseViewHolder, position);
    }

    public OrderAdapter(List<ParentOrdersResponse.Result.ParentOrder> orders, OrderActionListener listener) {
        super(orders);
        this.listener = listener;
    }

    protected OrderVH createOrderViewHolder(LayoutInflater inflater, int viewType) {
        View root = inflater.inflate(R.layout.widget_parent_order_package, null);
        return new OrderVH(root);
    }

    public void bindOrderViewHolder(OrderVH holder, int position) {
        ParentOrdersResponse.Result.ParentOrder parentOrder = (ParentOrdersResponse.Result.ParentOrder) getItem(position);
        // The listener is handed to the holder on each bind, unlike the other list adapters here,
        // which set click listeners themselves.
        holder.bindOrder(parentOrder, position, listener);
    }


    public void removeOrder(String orderId) {
        // The index is counted by hand so removal can use the position. The break right after
        // removal exits the for-each loop before its iterator advances again, which avoids
        // ConcurrentModificationException.
        int i = 0;
        for (ParentOrdersResponse.Result.ParentOrder parentOrder : (List<ParentOrdersResponse.Result.ParentOrder>) items) {
            // order_id is the receiver of equals, so every order checked must have a non-null
            // order_id; a null orderId simply matches nothing.
            if (parentOrder.order_id.equals(orderId)) {
                items.remove(i);
                notifyDataSetChanged();
                break;
            }
            i++;
        }
    }

    /**
     * For the first matching order, sets status "4" on the order and on each of its sub_goods,
     * which is the same as calling updateOrderStatus(orderId, 4).
     */
    public void markOrderCompleted(String orderId) {
        for (ParentOrdersResponse.Result.ParentOrder parentOrder : (List<ParentOrdersResponse.Result.ParentOrder>) items) {
            if (parentOrder.order_id.equals(orderId)) {
                for (ParentOrdersResponse.Result.ParentOrder.ParentSubOrder subOrder : parentOrder.sub_goods) {
                    subOrder.status = "4";
                }
                parentOrder.status = "4";
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * statusType is stored as its decimal string, so 2 becomes "2". The matched order's sub_goods
     * must be non-null.
     */
    public void updateOrderStatus(String orderId, int statusType) {
        for (ParentOrdersResponse.Result.ParentOrder parentOrder : (List<ParentOrdersResponse.Result.ParentOrder>) items) {
            if (parentOrder.order_id.equals(orderId)) {
                for (ParentOrdersResponse.Result.ParentOrder.ParentSubOrder subOrder : parentOrder.sub_goods) {
                    subOrder.status = String.valueOf(statusType);
                }
                parentOrder.status = String.valueOf(statusType);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Shows a first or refreshed page in place of the current orders.
     */
    public void resetOrders(List<ParentOrdersResponse.Result.ParentOrder> orders) {
        replaceAll(orders);
    }

    /**
     * Adds a following page after the current orders.
     */
    public void appendOrders(List<ParentOrdersResponse.Result.ParentOrder> orders) {
        addAll(orders);
    }
}
