/*
 * Adds nothing to BaseViewHolder; it only passes the row's view to the base constructor.
 */
package com.renteto.parents.common.adapter.recycler;

import android.view.View;

import com.renteto.parents.common.base.BaseViewHolder;

public class CommentViewHolder2<T> extends BaseViewHolder<T> {

    public CommentViewHolder2(View itemView) {
        super(itemView);
    }
}
