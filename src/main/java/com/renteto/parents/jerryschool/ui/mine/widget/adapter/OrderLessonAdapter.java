/*
 * Builds lesson-plan rows from ProductDetail items, inflating widget_order_lesson_plan for each
 * row and giving every new OrderLessonViewHolder the child id passed to the constructor.
 */
package com.renteto.parents.jerryschool.ui.mine.widget.adapter;

import cn.aft.template.adapter.BaseViewHolder;
import cn.aft.template.adapter.BaseViewHolderAdapter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.ProductDetail;

import java.util.List;

/**
 * 课程安排
 */
public class OrderLessonAdapter extends BaseViewHolderAdapter<ProductDetail> {

    private String childId;
    public OrderLessonAdapter(List<ProductDetail> datas,String childId) {
        super(datas);
        this.childId = childId;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.widget_order_lesson_plan;
    }

    @Override
    protected BaseViewHolder<ProductDetail> createViewHolder(int viewType) {
        // Each holder gets the same childId; the adapter never changes it after construction.
        return new OrderLessonViewHolder(childId);
    }
}
