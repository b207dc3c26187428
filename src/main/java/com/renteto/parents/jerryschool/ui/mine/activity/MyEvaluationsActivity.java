/*
 * Shows the user's evaluations as pages under a scrolling tab indicator, backed by
 * CommentsPagerAdapter. start lets the user in only when logged in. initViews builds the
 * indicator, the pager and the adapter right away, without waiting for data. Progress values then
 * reach the tabs through showProgress, which rewrites the title of one tab.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.CommentsPagerAdapter;
import com.renteto.parents.jerryschool.ui.mine.presenter.EvaluationPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.ProgressRangeView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class MyEvaluationsActivity extends BaseMvpActivity implements ProgressRangeView {
    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myEvaluationsPager)
    ViewPager myEvaluationsPager;

    private IndicatorViewPager indicatorPager;
    /**
     * Created in initIndicator. showProgress dereferences it, so progress must not be reported
     * before initViews has run.
     */
    private CommentsPagerAdapter adapter;

    /**
     * Opens the screen directly when a user is logged in. Otherwise it passes LoginActivity.start
     * a Target that carries the string "MyEvaluationsActivity" and this class.
     */
    public static void start(Activity context) {
        if (UserSession.isLoggedIn()) {
            context.startActivity(new Intent(context, MyEvaluationsActivity.class));
        } else {
            LoginActivity.Target target = new LoginActivity.Target<>();
            target.extra = "MyEvaluationsActivity";
            target.activityClass = MyEvaluationsActivity.class;
            LoginActivity.start(context, target);
        }
    }

    @Override
    protected BasePresenter2 createPresenterInstance() {
        return newPresenter();
    }

    /**
     * createPresenterInstance returns this, so the presenter is an EvaluationPresenter.
     */
    protected EvaluationPresenter newPresenter() {
        return new EvaluationPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluations;
    }

    @Override
    protected void initViews() {
        initIndicator();
    }

    private void initIndicator() {
        ColorBar colorBar = new ColorBar(getActivityContext(), Color.parseColor("#ca2729"), 5);
        indicator.setScrollBar(colorBar);
        // Keeps two pages on each side of the current one alive. The ColorBar above draws the
        // underline in the red color with size 5.
        myEvaluationsPager.setOffscreenPageLimit(2);
        indicatorPager = new IndicatorViewPager(indicator, myEvaluationsPager);
        // Selected and unselected tab text colors come from the themeColor and color333333
        // resources.
        indicatorPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {
        }.setColorId(getActivityContext(), R.color.themeColor, R.color.color333333));
        adapter = new CommentsPagerAdapter(getSupportFragmentManager());
        indicatorPager.setAdapter(adapter);
    }

    /**
     * Forwards the values unchanged. For example, showProgress(1, 40) asks the adapter to update
     * the second tab's title with 40.
     */
    @Override
    public void showProgress(int tabIndex, int progress) {
        adapter.updateTabTitle(tabIndex, progress);
    }

}
