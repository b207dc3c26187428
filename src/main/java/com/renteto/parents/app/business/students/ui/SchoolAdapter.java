/*
 * List adapter for school search results that inflates widget_school rows and binds each school
 * through SchoolViewHolder.
 */
package com.renteto.parents.app.business.students.ui;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.x.business.students.R;

import java.util.List;

public class SchoolAdapter extends BaseListAdapter<ChildSchoolsResponse.Result.School, SchoolViewHolder>{

    public SchoolAdapter(List<ChildSchoolsResponse.Result.School> schools) {
        super(schools);
    }

    @Override
    protected SchoolViewHolder createViewHolder(LayoutInflater layoutInflater, int viewType) {
        // Inflated with a null parent, so the row is not attached to the list and its root layout
        // params come from no parent.
        return new SchoolViewHolder(layoutInflater.inflate(R.layout.widget_school,null));
    }

    @Override
    protected void bindViewHolder(SchoolViewHolder viewHolder, int position) {
        viewHolder.bind(getItem(position),position);
    }
}
