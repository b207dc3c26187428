/*
 * Holds only the row-click callback interface; the private constructor prevents instances.
 */
package com.renteto.parents.common.widget.adapter;

/**
 * Listeners of list rows.
 */
public final class RecyclerItemListeners {

    public interface ItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    private RecyclerItemListeners() {
    }
}
