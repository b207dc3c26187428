/*
 * List adapter for relation choices that marks exactly one item as checked. The selection is
 * matched by id, so it survives a redraw of any row. It starts from the given item, or the first
 * item if none is given, and select moves it and redraws the list.
 */
package com.renteto.parents.app.business.students.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.x.business.students.R;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.RelationItem;

import java.util.List;

public class RelationAdapter extends BaseListAdapter<RelationItem, RelationViewHolder> {

    private RelationItem selectedRelation;

    public RelationAdapter(List<RelationItem> data, RelationItem selected) {
        super(data);
        // When selected is null the first item is used, so data must then be non-empty or get(0)
        // throws IndexOutOfBoundsException.
        this.selectedRelation = selected == null ? data.get(0) : selected;
    }

    @Override
    protected RelationViewHolder createViewHolder(LayoutInflater layoutInflater, int viewType) {
        return new RelationViewHolder(layoutInflater.inflate(R.layout.widget_relation, null));
    }

    @Override
    protected void bindViewHolder(RelationViewHolder viewHolder, int position) {
        viewHolder.bind(getItem(position), position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // Expects the base adapter to have stored the holder as the row view's tag; the check
        // state is reapplied on every getView, including recycled rows.
        RelationViewHolder viewHolder = (RelationViewHolder) v.getTag();
        viewHolder.setChecked(isSelected(position));
        return v;
    }

    private boolean isSelected(int position) {
        // Matched by id rather than by reference, so an item from another list with the same id
        // counts as selected.
        return selectedRelation.getId() == getItem(position).getId();
    }

    /**
     * Stores the item at position and redraws all rows so the old check mark is cleared.
     */
    public void select(int position) {
        this.selectedRelation = getItem(position);
        notifyDataSetChanged();
    }
}
