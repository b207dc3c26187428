/*
 * Holds the orders shown in a RecyclerView and binds each one to a QuitApplyVH built from the
 * quit-apply row layout. The single listener given to the constructor is handed to every holder on
 * bind, together with that row's order and position. setData either replaces or extends the list,
 * then redraws all rows.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyVH;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent's orders on the quit-class list; the apply button and the note go to the listener.
 */
public class QuitActionCallbacks extends RecyclerView.Adapter<QuitApplyVH> {

    public interface QuitActionListener {
        void onQuitApply(String orderId, List<String> subOrderIds, String orderType);

        void onNoteClick();
    }

    private final List<OrderRefundListResponse.ResultBean.DataBean> orders = new ArrayList<>();
    private final QuitActionListener listener;

    public QuitActionCallbacks(QuitActionListener listener) {
        this.listener = listener;
    }

    /**
     * With append false the held list is replaced: 10 held plus 10 new gives 10 rows. With append
     * true it gives 20. Null data adds nothing, so setData(null, false) empties the list.
     */
    public void setData(List<OrderRefundListResponse.ResultBean.DataBean> data, boolean append) {
        if (!append) {
            orders.clear();
        }
        if (data != null) {
            orders.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public QuitApplyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuitApplyVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_quit_apply, parent, false));
    }

    @Override
    public void onBindViewHolder(QuitApplyVH holder, int position) {
        holder.bindWithListener(orders.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
