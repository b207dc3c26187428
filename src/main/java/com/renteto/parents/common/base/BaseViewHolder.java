/*
 * Adds nothing to BaseViewHolder2; it passes the row's view unchanged to the base constructor.
 */
package com.renteto.parents.common.base;

import android.view.View;

import com.renteto.parents.common.adapter.BaseViewHolder2;

public class BaseViewHolder<T> extends BaseViewHolder2<T> {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
