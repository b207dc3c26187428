/*
 * Lets a subclass create rows through the public createHolder instead of createViewHolder. The
 * rest of the list handling comes from AdapterCallbacks, and onBindViewHolder is still left to the
 * subclass.
 */
package com.renteto.parents.common.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends AdapterCallbacks<T, VH> {

    public BaseRecyclerAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected VH createViewHolder(LayoutInflater inflater, int viewType) {
        return createHolder(inflater, viewType);
    }

    public abstract VH createHolder(LayoutInflater inflater, int viewType);
}
