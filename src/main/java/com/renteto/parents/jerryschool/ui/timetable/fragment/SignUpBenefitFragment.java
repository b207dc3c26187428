/*
 * Fragment that presents one sign-up discount. It shows the discount's title and a description
 * built from a sign-up date, plus two links. One link opens a search list filtered by the
 * discount, and the other opens a web page with the discount's rules. The title, the date and the
 * discount id all come from the fragment arguments, and they are read once when the view is
 * created.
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
import com.renteto.parents.jerryschool.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.jerryschool.utils.AppConstants;

public class SignUpBenefitFragment extends Fragment {
    @Bind(R.id.tv_query_course_benefit)
    TextView tv_query_course_benefit;
    @Bind(R.id.cbtn_watch_rule)
    TextView cbtn_watch_rule;
    @Bind(R.id.tv_course_benefit_title)
    TextView tv_course_benefit_title;
    @Bind(R.id.tv_course_benefit_describe)
    TextView tv_course_benefit_describe;
    private View rootView;
    private String discountId;
    private String signDate;
    private String title;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_signup_benefit,container,false);
        ButterKnife.bind(this,rootView);
        // Must run after ButterKnife.bind, because initArguments writes straight into the bound
        // title and description views.
        initArguments();
        return rootView;
    }
    public void initArguments(){
        // Arguments must be present; a fragment created without them makes these calls throw.
        signDate = getArguments().getString("SIGNDATE");
        title = getArguments().getString("TITLE");
        discountId = getArguments().getString("DISCOUNTID");
        tv_course_benefit_title.setText(title);
        // signDate fills the placeholder of the discount_plan_details string resource.
        tv_course_benefit_describe.setText(String.format(getString(R.string.discount_plan_details),signDate));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressWarnings("unused")
    @OnClick({
            R.id.tv_query_course_benefit,
            R.id.cbtn_watch_rule
    })
    public void viewsOnClick(View view) {
        switch (view.getId()){
            case R.id.tv_query_course_benefit:
                // Passes a filter that carries this discount id and has its discount flag set to
                // true.
                SearchListActivity.start(this, new SearchFilter.SearchFilterBuilder()
                        .setDiscountId(discountId)
                        .setDiscount(true).build());
                break;
            case R.id.cbtn_watch_rule:
                // The rules URL is the discount plan detail base URL with the raw discount id
                // appended directly, with no separator added. The title is a fixed string, and the
                // final false is passed through unchanged.
                WebClientActivity.startFromFragment(this,"优惠规则", AppConstants.discountPlanDetailUrl+discountId,false);
                break;
            default:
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
        // After unbinding, the four view fields are null, so initArguments and the click handler
        // must not run again until the view is recreated.
        ButterKnife.unbind(this);
    }
}
