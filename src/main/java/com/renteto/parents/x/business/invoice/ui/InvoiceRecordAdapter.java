/*
 * Lists the parent's invoice records, one row each with the created date, the amount and a status
 * label. replaceRecords swaps in a whole new list, while appendRecords adds items to the end; both
 * redraw every row. A row click hands the record and its current position to the listener.
 */
package com.renteto.parents.x.business.invoice.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.common.widget.adapter.RecyclerItemListeners;
import com.renteto.parents.x.business.invoice.R;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceRecordsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent's invoices: date, amount and state of each.
 */
public class InvoiceRecordAdapter extends RecyclerView.Adapter<InvoiceRecordAdapter.RecordHolder> {
    /**
     * The constructor and both update methods copy the given items into this list. Adding to or
     * removing from the caller's list later does not change what is shown.
     */
    private final List<InvoiceRecordsResponse.Result.InvoiceRecord> records = new ArrayList<>();
    private RecyclerItemListeners.ItemClickListener<InvoiceRecordsResponse.Result.InvoiceRecord> listener;

    public InvoiceRecordAdapter(List<InvoiceRecordsResponse.Result.InvoiceRecord> records) {
        // A null list leaves the adapter empty.
        if (records != null) this.records.addAll(records);
    }

    public void setOnItemClickListener(RecyclerItemListeners.ItemClickListener<InvoiceRecordsResponse.Result.InvoiceRecord> listener) {
        this.listener = listener;
    }

    public void replaceRecords(List<InvoiceRecordsResponse.Result.InvoiceRecord> data) {
        records.clear();
        if (data != null) records.addAll(data);
        notifyDataSetChanged();
    }

    public void appendRecords(List<InvoiceRecordsResponse.Result.InvoiceRecord> data) {
        if (data != null) records.addAll(data);
        // notifyDataSetChanged redraws every row, even though only the new ones were added.
        notifyDataSetChanged();
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_record, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecordHolder holder, int position) {
        final InvoiceRecordsResponse.Result.InvoiceRecord record = records.get(position);
        holder.date.setText(record.created);
        holder.amount.setText(record.amount);
        // Status "1" gets the first label, and any other value, null included, gets the second.
        // Calling equals on the literal avoids a null dereference.
        holder.status.setText("1".equals(record.status) ? "已开票" : "开票中");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position at click time. Nothing happens until
                // a listener is set.
                if (listener != null) listener.onItemClick(record, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView amount;
        final TextView status;

        RecordHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.invoiceRecordDate);
            amount = (TextView) itemView.findViewById(R.id.invoiceRecordAmount);
            status = (TextView) itemView.findViewById(R.id.invoiceRecordStatus);
        }
    }
}
