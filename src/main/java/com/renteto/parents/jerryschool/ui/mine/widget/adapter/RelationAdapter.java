/*
 * Shows the fixed relation choices and keeps one of them selected. The selection starts at the
 * given relation or, when that is null, at the first item, so a null relation needs a non-empty
 * list. getView marks a row checked when its code equals the selected code.
 */
package com.renteto.parents.jerryschool.ui.mine.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.aft.template.adapter.BaseViewHolder;
import cn.aft.template.adapter.BaseViewHolderAdapter;

import com.renteto.parents.jerryschool.R;

import java.util.List;

public class RelationAdapter extends BaseViewHolderAdapter<RelationItem> {

    private RelationItem selectedRelation;

    public RelationAdapter(List<RelationItem> datas,RelationItem relation) {
        super(datas);
        selectedRelation=relation == null ? datas.get(0) : relation;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.widget_relation;
    }

    @Override
    protected BaseViewHolder<RelationItem> createViewHolder(int viewType) {
        return new RelationViewHolder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView=super.getView(position, convertView, parent);
        // The cast expects the base adapter to have stored a RelationViewHolder as the view's tag.
        RelationViewHolder holder= (RelationViewHolder) convertView.getTag();
        holder.setChecked(isSelected(position));
        return convertView;
    }

    private boolean isSelected(int position){
        // Matching by code lets an item built by RelationHelper.getRelation select the list entry
        // with the same code, even though it is a different instance.
        return selectedRelation.getCode() == this.getDatas().get(position).getCode();
    }

    public void setSelectedPosition(int position) {
        selectedRelation= getItem(position);
        notifyDataSetChanged();
    }
}
