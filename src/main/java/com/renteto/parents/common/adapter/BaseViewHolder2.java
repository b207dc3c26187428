package com.renteto.parents.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the views of one list row (ListView or RecyclerView). bind and bindData are the same call:
 * a holder overrides one of them.
 */
public class BaseViewHolder2<T> extends RecyclerView.ViewHolder {
    public View rootView;

    public BaseViewHolder2(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }

    public void bind(T data, int position) {
        bindData(data, position);
    }

    public void bindData(T data, int position) {
    }
}
