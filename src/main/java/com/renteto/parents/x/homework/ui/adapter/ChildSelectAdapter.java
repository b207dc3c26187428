/*
 * Lists students by name in a RecyclerView and tints the row whose id matches the stored selected
 * id. setSelectedId only stores the value, so rows already on screen change colour only after the
 * caller refreshes the adapter.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.adapter.BaseAdapter2;

public class ChildSelectAdapter extends BaseAdapter2<StudentsResponse.Student> {
    /**
     * Compared with each student's id by TextUtils.equals, which treats two nulls as equal. So a
     * null selection highlights any student whose id is also null.
     */
    private String selectedId;


    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_child_item, parent, false);
        ChildSelectAdapter.ChildViewHolder viewHolder = new ChildSelectAdapter.ChildViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position, StudentsResponse.Student itemEntity) {
        ChildSelectAdapter.ChildViewHolder viewHolder = (ChildSelectAdapter.ChildViewHolder) holder;
        viewHolder.childName.setText(itemEntity.name);
        // Both branches set a colour because holders are recycled. Without the white reset, a
        // reused row would keep the pink highlight from an earlier student.
        if (TextUtils.equals(itemEntity.id, selectedId)) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FDE8E8"));
        } else {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }


    class ChildViewHolder extends ItemHolder {
        @Bind(R.id.childName)
        TextView childName;

        public ChildViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
