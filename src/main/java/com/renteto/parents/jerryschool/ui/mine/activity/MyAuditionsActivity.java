/*
 * Tabbed screen of the parent's auditions: a scrolling tab indicator sits above a ViewPager whose
 * fragment pages come from AuditionsPagerAdapter. start lets only logged-in users in. Others go to
 * LoginActivity with a target naming this class, so the login flow can continue here. initViews
 * then joins indicator and pager through IndicatorViewPager, styles the tabs and sets the adapter.
 * ProfilePresenter is created as the presenter.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.renteto.parents.common.framework.BaseMvpPresenter;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.AuditionsPagerAdapter;
import com.renteto.parents.jerryschool.ui.mine.presenter.ProfilePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.UpgradeNoopView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class MyAuditionsActivity extends BaseMvpActivity implements UpgradeNoopView {

    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myEvaluationsPager)
    ViewPager myEvaluationsPager;
    private IndicatorViewPager indicatorViewPager;

    private AuditionsPagerAdapter pagerAdapter;

    @Override
    protected BaseMvpPresenter createPresenterInstance() {
        return createPresenter();
    }

    /**
     * When not logged in, the caller is sent to login instead, with this class as the follow-up
     * target.
     */
    public static void start(Activity activity) {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(activity, MyAuditionsActivity.class);
            activity.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            // The extra is a fixed class-name string, not the caller's name.
            target.extra = "MyAuditionsActivity";
            target.activityClass = MyAuditionsActivity.class;
            LoginActivity.start(activity, target);
        }
    }

    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_auditions;
    }

    @Override
    protected void initViews() {
        // The selected-tab bar is drawn in #ca2729 with a size of 5.
        indicator.setScrollBar(new ColorBar(getActivity(),
                Color.parseColor("#ca2729"),
                5));
        // Keeps two pages on each side of the current one alive, so switching between nearby tabs
        // does not rebuild their fragments.
        myEvaluationsPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicator, myEvaluationsPager);
        // Selected tab text takes themeColor and unselected text takes color333333, and the colors
        // change as the pager swipes.
        indicatorViewPager.setIndicatorOnTransitionListener(
                new OnTransitionTextListener() {}
                        .setColorId(getActivity(), R.color.themeColor, R.color.color333333));
        // The pages are fragments managed by the support fragment manager.
        pagerAdapter = new AuditionsPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(pagerAdapter);
    }


}
