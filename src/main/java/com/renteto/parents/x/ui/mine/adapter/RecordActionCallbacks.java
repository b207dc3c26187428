/*
 * Holds the parent's quit-class application records for a RecyclerView. It builds a
 * QuitApplyRecordVH from the record row layout and gives each holder its record, its position and
 * the listener passed to the constructor. Both listener methods take the application's service
 * number as a string.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyRecordVH;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent's quit-class applications; cancelling one and opening its details go to the listener.
 */
public class RecordActionCallbacks extends RecyclerView.Adapter<QuitApplyRecordVH> {

    public interface RecordActionListener {
        void onCancelClick(String serviceNumber);

        void onDetailsClick(String serviceNumber);
    }

    private final List<OrderRefundRecordListResponse.ResultBean.DataBean> records = new ArrayList<>();
    private final RecordActionListener listener;

    public RecordActionCallbacks(RecordActionListener listener) {
        this.listener = listener;
    }

    /**
     * With append false the list is cleared first. With append true the new records are added
     * after the ones held, as when a further page arrives. Null data adds nothing, and every call
     * redraws the whole list, not only the new rows.
     */
    public void setData(List<OrderRefundRecordListResponse.ResultBean.DataBean> data, boolean append) {
        if (!append) {
            records.clear();
        }
        if (data != null) {
            records.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public QuitApplyRecordVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuitApplyRecordVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_quit_record, parent, false));
    }

    @Override
    public void onBindViewHolder(QuitApplyRecordVH holder, int position) {
        holder.bindWithListener(records.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
