/*
 * Holds one student row's name label. bindStudent writes the name and resets the selected state,
 * and setChecked turns that state on or off; the adapter calls setChecked after binding.
 */
package com.renteto.parents.jerryschool.ui.mine.widget.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;

public class OrderFilterChildViewHolder extends BaseViewHolder2<StudentsResponse.Student> {

    @Bind(R.id.childName)
    TextView childName;

    public OrderFilterChildViewHolder(View v) {
        super(v);
        // The view is also looked up directly, so the field is set without a ButterKnife bind
        // call.
        childName= (TextView) v.findViewById(R.id.childName);
    }

    public void bindStudent(StudentsResponse.Student student,int position){
        childName.setSelected(false);
        childName.setText(student.name);
    }

    public void setChecked(boolean checked){
        childName.setSelected(checked);
    }
}
