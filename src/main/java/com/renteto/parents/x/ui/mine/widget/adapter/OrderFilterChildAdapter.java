/*
 * Lists students as selectable rows, capped at eight, and highlights the one student held as the
 * selection. getView lets the base adapter create and bind each row through createViewHolder and
 * bindViewHolder, then applies the selection to that row's holder. setSelectedStudent and
 * clearSelection change the shared selection and redraw the list.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.R;

import java.util.List;

public class OrderFilterChildAdapter extends BaseListAdapter {
    /**
     * Upper bound applied by getCount: 12 students give 8 rows, while 5 students give 5.
     */
    final int maxCount = 8;
    private StudentsResponse.Student selectedStudent;

    @Override
    protected BaseViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        return createChildViewHolder(inflater, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int position) {
        bindChildViewHolder((OrderFilterChildViewHolder) holder, position);
    }

    public OrderFilterChildAdapter(List data) {
        super(data);
    }

    protected OrderFilterChildViewHolder createChildViewHolder(LayoutInflater inflater, int position) {
        View view = inflater.inflate(R.layout.widget_order_filter_child, null);
        return new OrderFilterChildViewHolder(view);
    }

    protected void bindChildViewHolder(OrderFilterChildViewHolder holder, int position) {
        StudentsResponse.Student child = (StudentsResponse.Student) getItem(position);
        holder.bindStudent(child, position);
    }

    @Override
    public int getCount() {
        int superCount = super.getCount();
        return superCount <= maxCount ? superCount : maxCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The cast requires the view's tag to hold an OrderFilterChildViewHolder. Selection is
        // applied after the base binding, so it overrides the reset done in bindStudent.
        OrderFilterChildViewHolder viewHolder = (OrderFilterChildViewHolder) view.getTag();
        viewHolder.setChildSelected(isPositionSelected(position));
        return view;
    }

    private boolean isPositionSelected(int position) {
        // Compares by reference, so only the same Student instance counts, not an equal one from a
        // reloaded list. A null selection matches no row.
        return (selectedStudent != null) && selectedStudent == getItem(position);
    }

    public void setSelectedStudent(StudentsResponse.Student student) {
        this.selectedStudent = student;
        // Redrawing moves the highlight. Passing null, as clearSelection does, leaves every row
        // unselected.
        notifyDataSetChanged();
    }

    public void clearSelection() {
        this.setSelectedStudent(null);
    }
}
