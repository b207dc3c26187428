/*
 * Fragment that shows a single query link for a course benefit package. Tapping the link opens the
 * course package screen for the goods id the fragment was created with.
 */
package com.renteto.parents.jerryschool.ui.timetable.fragment;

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

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.timetable.activity.CoursePackageActivity;

public class CourseBenefitPackageFragment extends Fragment {
    @Bind(R.id.tv_query_benefit_package)
    TextView tv_query_benefit_package;
    private View rootView;
    private String goodsId;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coursebenefit_package,container,false);
        // Binding must come first, since the bound field and the click handler are only valid
        // after this call.
        ButterKnife.bind(this,rootView);
        initArguments();
        return rootView;
    }
    public void initArguments(){
        // A fragment created without arguments makes this call throw. A missing GOODSID key leaves
        // goodsId null, and that null is passed on to the package screen as is.
        goodsId = getArguments().getString("GOODSID");
    }


    @SuppressWarnings("unused")
    @OnClick({
            R.id.tv_query_benefit_package
    })
    public void viewsOnClick(View view) {
        switch (view.getId()){
            // Only one id is registered, so every click that reaches this method takes this
            // branch.
            case R.id.tv_query_benefit_package:
                CoursePackageActivity.start(this, goodsId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field, so the field is usable only between onCreateView and this
        // point.
        ButterKnife.unbind(this);
    }
}
