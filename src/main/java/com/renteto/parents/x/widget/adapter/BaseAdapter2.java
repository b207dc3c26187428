/*
 * Keeps its own copy of the items. When a header view is set, it occupies position 0 and every
 * item shifts down by one. Subclasses create rows by overriding createItemViewHolder and
 * bindViewHolder, or the onCreateItemViewHolder and onBindItem hooks those two call by default.
 * onBindViewHolder maps the adapter position back to an item index, binds the row and attaches a
 * click listener that reports that index and item. setData, addData and addHeader all refresh with
 * notifyDataSetChanged.
 */
package com.renteto.parents.x.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list with an optional header row (across all columns of a grid). Rows are created by
 * createItemViewHolder (or onCreateItemViewHolder) and bound by bindViewHolder (or onBindItem); a
 * tap on a row is passed to the OnItemClickListener with the row's item.
 */
public abstract class BaseAdapter2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative so it cannot collide with 0, the type every item row gets.
     */
    private static final int TYPE_HEADER = -1;

    private final List<T> items = new ArrayList<>();
    private View headerView;
    private OnItemClickListener listener;

    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * Returns null by default, so a subclass must override one of the two creation hooks.
     */
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, T data) {
        onBindItem(holder, position, data);
    }

    public void onBindItem(RecyclerView.ViewHolder holder, int position, T data) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The one header view instance becomes the holder's view; full span is set only when it
        // already carries staggered-grid layout params.
        if (viewType == TYPE_HEADER) {
            // The header row spans every column of a grid.
            if (headerView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) headerView.getLayoutParams()).setFullSpan(true);
            }
            return new BaseViewHolder(headerView);
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // With a header, adapter position 3 is item index 2; index and data are final so a click
        // reports the row as it was bound.
        final int index = headerView == null ? position : position - 1;
        final T data = items.get(index);
        bindViewHolder(holder, index, data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(index, data);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and only while headerView is set.
        return headerView != null && position == 0 ? TYPE_HEADER : 0;
    }

    @Override
    public int getItemCount() {
        return items.size() + (headerView == null ? 0 : 1);
    }

    /**
     * Takes an item index, not an adapter position, so callers must subtract one when a header is
     * present.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getData() {
        return items;
    }

    public void setData(List<T> data) {
        items.clear();
        // A null list just clears the items.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Unlike setData, this expects a non-null list.
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void addHeader(View header) {
        // Replaces any earlier header; passing null removes the header row.
        headerView = header;
        notifyDataSetChanged();
    }

    public void setHeaderView(View header) {
        addHeader(header);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * The item arrives untyped as Object.
         */
        void onItemClick(int position, Object item);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemHolder extends BaseViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
