/*
 * Row holder for a school result that shows only the school name in the row's name view.
 */
package com.renteto.parents.app.business.students.ui;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.business.students.R;

public class SchoolViewHolder extends BaseViewHolder<ChildSchoolsResponse.Result.School> {
    private TextView nameView;
    public SchoolViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) findView(R.id.name);
    }

    public void bind(ChildSchoolsResponse.Result.School school, int position) {
        nameView.setText(school.name);
    }
}
