/*
 * Base for RecyclerView adapters over a List. onCreateViewHolder passes a LayoutInflater for the
 * parent's context to createViewHolder, and subclasses still supply onBindViewHolder. refreshData
 * swaps in a new list and addData appends to the current one; each is followed by a full refresh.
 */
package com.renteto.parents.common.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list: rows are created by createViewHolder and bound by
 * onBindViewHolder.
 */
public abstract class AdapterCallbacks<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> items;

    public AdapterCallbacks(List<T> data) {
        items = data;
    }

    protected abstract VH createViewHolder(LayoutInflater inflater, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()), viewType);
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows. addData and getItem still need a non-null list.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public T getCommentAt(int position) {
        return getItem(position);
    }

    public void refreshData(List<T> data) {
        items = data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Appends into the list given earlier, so the caller's list grows as well.
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void appendData(List<T> data) {
        addData(data);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
