/*
 * Configures BaseViewHolderAdapter for withdraw record rows: widget_with_draw_record is the row
 * layout, and each created row gets a new WithDrawRecordViewHolder. Items are typed Object, so the
 * holder decides how to read them.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import cn.aft.template.adapter.BaseViewHolder;
import cn.aft.template.adapter.BaseViewHolderAdapter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.WithDrawRecordViewHolder;

import java.util.List;

public class WithDrawRecordAdapter extends BaseViewHolderAdapter<Object> {
    public WithDrawRecordAdapter(List<Object> datas) {
        super(datas);
    }

    @Override protected int getItemLayoutId() {
        return R.layout.widget_with_draw_record;
    }

    @Override protected BaseViewHolder<Object> createViewHolder(int position) {
        return new WithDrawRecordViewHolder();
    }
}
