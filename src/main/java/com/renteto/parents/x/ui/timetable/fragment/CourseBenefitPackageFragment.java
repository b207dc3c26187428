/*
 * Shows a link to a course's benefit package; tapping it opens CoursePackageActivity for the goods
 * id read from the GOODSID argument. ButterKnife binds the views in onCreateView and unbinds them
 * in onDestroyView.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.CoursePackageActivity;

public class CourseBenefitPackageFragment extends Fragment {
    private View rootView;
    private String goodsId;
    @Bind(R.id.tv_query_benefit_package)
    TextView tv_query_benefit_package;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coursebenefit_package, container, false);
        ButterKnife.bind(this, rootView);
        // Runs after binding and needs an arguments bundle; without one, getArguments returns null
        // and this call throws.
        readArguments();
        return rootView;
    }

    public void readArguments() {
        goodsId = getArguments().getString("GOODSID");
    }

    @OnClick(R.id.tv_query_benefit_package)
    public void viewsOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_query_benefit_package:
                CoursePackageActivity.start(this, goodsId);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references when the view is destroyed, since the fragment instance
        // can outlive its view.
        ButterKnife.unbind(this);
    }
}
