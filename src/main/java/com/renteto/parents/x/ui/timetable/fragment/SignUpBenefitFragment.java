/*
 * Shows a sign-up discount: a title and a description built from the sign-up date, both read from
 * the fragment arguments, plus two links. One link opens a search list filtered to this discount
 * id with discount turned on. The other opens a web page of the discount rules, at the discount
 * plan URL with the discount id added to the end. ButterKnife binds the views before readArguments
 * fills them, and unbinds them in onDestroyView.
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
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.jerryschool.utils.AppConstants;

public class SignUpBenefitFragment extends Fragment {
    private View rootView;
    private String title,signDate,discountId;

    @Bind(R.id.cbtn_watch_rule)
    TextView cbtn_watch_rule;
    @Bind(R.id.tv_course_benefit_title)
    TextView tv_course_benefit_title;
    @Bind(R.id.tv_course_benefit_describe)
    TextView tv_course_benefit_describe;
    @Bind(R.id.tv_query_course_benefit)
    TextView tv_query_course_benefit;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_signup_benefit, container, false);
        ButterKnife.bind(this, rootView);
        // Must come after bind, because readArguments writes text into the bound TextViews.
        readArguments();
        return rootView;
    }

    public void readArguments() {
        signDate = getArguments().getString("SIGNDATE");
        title = getArguments().getString("TITLE");
        discountId = getArguments().getString("DISCOUNTID");
        // The title is filled into the discount_title resource format, and the sign-up date into
        // discount_plan_details on the next line.
        tv_course_benefit_title.setText(getString(R.string.discount_title, title));
        tv_course_benefit_describe.setText(String.format(getString(R.string.discount_plan_details), signDate));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @OnClick({R.id.tv_query_course_benefit, R.id.cbtn_watch_rule})
    public void viewsOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_query_course_benefit:
                // Builds a search filter that carries this discount id and has discount turned on.
                SearchListActivity.startFromFragment(this, new SearchFilter.SearchFilterBuilder().setDiscountId(discountId).setDiscount(true).build());
                break;
            case R.id.cbtn_watch_rule:
                // The rules page URL is the base discount plan URL with the discount id added
                // directly after it.
                WebClientActivity.startFromFragment(SignUpBenefitFragment.this, "优惠规则", AppConstants.discountPlanUrl + discountId, false);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
