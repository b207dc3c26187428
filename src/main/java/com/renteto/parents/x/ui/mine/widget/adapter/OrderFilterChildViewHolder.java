/*
 * Holds the name label of one student row; it fills in the name and toggles the label's selected
 * state, which the adapter uses to mark the chosen student.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.R;

public class OrderFilterChildViewHolder extends BaseViewHolder<StudentsResponse.Student> {
    @Bind(R.id.childName)
    TextView childName;

    public OrderFilterChildViewHolder(View itemView) {
        super(itemView);
        childName = (TextView) itemView.findViewById(R.id.childName);
    }

    public void bindStudent(StudentsResponse.Student data, int position) {
        // Cleared first so a reused row does not keep an earlier highlight.
        childName.setSelected(false);
        childName.setText(data.name);
    }

    public void setChildSelected(boolean selected) {
        childName.setSelected(selected);
    }
}
