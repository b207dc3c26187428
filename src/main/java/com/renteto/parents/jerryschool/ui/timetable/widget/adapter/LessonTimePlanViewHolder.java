/*
 * Row holder that shows a ListingResult.Listing.Item as its name and its image text joined by one
 * space, once attachView has bound the TextView to the row view.
 */
package com.renteto.parents.jerryschool.ui.timetable.widget.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.template.adapter.BaseViewHolder;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.ListingResult;

public class LessonTimePlanViewHolder implements BaseViewHolder{
    @Bind(R.id.lessonTimePlan) TextView lessonTimePlan;

    @Override
    public void bindData(Object data, int position) {
        // The cast assumes every row's data is a ListingResult.Listing.Item; data of any other
        // type throws ClassCastException here.
        bindLessonPlan((ListingResult.Listing.Item)data, position);
    }

    @Override
    public void attachView(View view) {
        ButterKnife.bind(this, view);
    }

    public void bindLessonPlan(ListingResult.Listing.Item item,int position){
        lessonTimePlan.setText(item.getName()+" "+item.getImage());
    }
}
