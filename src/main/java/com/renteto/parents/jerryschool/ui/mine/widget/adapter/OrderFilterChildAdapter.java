/*
 * Lists students as selectable rows for an order filter, showing at most eight. The adapter keeps
 * one selected student. Each getView binds the row through the base adapter, then marks the row
 * checked when its item is that same instance. Changing or clearing the selection triggers a full
 * redraw, so every visible row's check state is worked out again.
 */
package com.renteto.parents.jerryschool.ui.mine.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.jerryschool.R;

import java.util.List;

public class OrderFilterChildAdapter extends BaseListAdapter<StudentsResponse.Student, OrderFilterChildViewHolder> {
    /**
     * Row cap: with 11 students getCount reports 8, so only the first eight are shown; with 5
     * students it reports 5.
     */
    final int maxCount = 8;
    private StudentsResponse.Student selectedStudent;

    public OrderFilterChildAdapter(List<StudentsResponse.Student> datas) {
        super(datas);
    }

    @Override
    protected OrderFilterChildViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        return new OrderFilterChildViewHolder(inflater.inflate(R.layout.widget_order_filter_child,null));
    }

    @Override
    protected void bindViewHolder(OrderFilterChildViewHolder holder, int position) {
        holder.bindStudent(getItem(position),position);
    }

    @Override
    public int getCount() {
        int count=super.getCount();
        return count<=maxCount?count:maxCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView=super.getView(position,convertView,parent);
        OrderFilterChildViewHolder holder= (OrderFilterChildViewHolder) convertView.getTag();
        // setChecked runs after super.getView returns, so it overrides the reset that bindStudent
        // applies.
        holder.setChecked(isSelected(position));
        return convertView;
    }

    private boolean isSelected(int position){
        // This is a reference comparison: a different object holding the same student data does
        // not count as selected.
        return selectedStudent!=null && selectedStudent==getItem(position);
    }

    public void setSelectedStudent(StudentsResponse.Student selectedStudent) {
        this.selectedStudent = selectedStudent;
        notifyDataSetChanged();
    }

    public void clearSelection(){
        setSelectedStudent(null);
    }
}
