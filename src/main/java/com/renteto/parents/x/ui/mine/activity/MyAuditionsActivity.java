/*
 * Shows the signed-in user's audition classes as swipeable tabs: a ViewPager filled by
 * AuditionsPagerAdapter and kept in step with a ScrollIndicatorView through IndicatorViewPager.
 * Entry goes through start, which opens the screen only when UserSession reports a login and
 * otherwise routes to LoginActivity. initView uses the @Bind fields directly.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.AuditionsPagerAdapter;
import com.renteto.parents.x.ui.mine.presenter.ReservedPresenter;
import com.renteto.parents.x.ui.mine.view.SimpleView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * 用户-试听课
 */
public class MyAuditionsActivity extends BaseMvpActivity implements SimpleView {

    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myEvaluationsPager)
    ViewPager myEvaluationsPager;
    private IndicatorViewPager indicatorPager;
    private AuditionsPagerAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return createMyAuditionsPresenter();
    }

    /**
     * When no user is logged in, nothing opens here; LoginActivity instead receives a Target
     * holding this class and the extra string naming it.
     */
    public static void start(Activity activity) {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(activity, MyAuditionsActivity.class);
            activity.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.extra ="MyAuditionsActivity";
            target.activityClass =MyAuditionsActivity.class;
            LoginActivity.start(activity,target);
        }
    }
    protected ReservedPresenter createMyAuditionsPresenter() {
        return new ReservedPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_auditions;
    }

    @Override
    protected void initView() {
        // The tab underline is drawn in the parsed red with a size argument of 5. The selected
        // tab's text switches between the two color resources as pages move.
        indicator.setScrollBar(new ColorBar(getContext(), Color.parseColor("#ca2729"), 5));
        // Keeps up to two pages on each side of the current one alive, so swiping between tabs
        // does not rebuild their fragments.
        myEvaluationsPager.setOffscreenPageLimit(2);
        indicatorPager = new IndicatorViewPager(indicator, myEvaluationsPager);
        indicatorPager.setIndicatorOnTransitionListener(
                new OnTransitionTextListener() {}.setColorId(getContext(), R.color.themeColor, R.color.color333333));
        // The adapter's fragments are handled by this activity's support FragmentManager, and
        // setting it on indicatorPager feeds both the tabs and the pager.
        adapter = new AuditionsPagerAdapter(getSupportFragmentManager());
        indicatorPager.setAdapter(adapter);
    }
}
