package com.renteto.parents.common.base.holder;

import android.view.View;

import com.renteto.parents.common.base.BaseViewHolder;

/**
 * The holder of a course row, which can also show the course's campus.
 */
public class BaseGoodsViewHolder<T> extends BaseViewHolder<T> {

    public BaseGoodsViewHolder(View itemView) {
        super(itemView);
    }

    public void bindDataWithCampus(T data, int position, boolean withTeacher, boolean showArea) {
        bindData(data, position);
    }
}
