/*
 * Shows the signed-in user's evaluations as tabbed pages: a ViewPager filled by
 * CommentsPagerAdapter and tied to a ScrollIndicatorView by IndicatorViewPager. Both start and
 * startAtPage open the screen only when UserSession reports a login, and otherwise hand
 * LoginActivity a Target naming this class. startAtPage adds the tab to show first as the
 * CURRENTPAGE extra, which initPager reads back and selects once the adapter is in place.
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
import com.renteto.parents.x.ui.mine.presenter.ReservedPresenter2;
import com.renteto.parents.jerryschool.ui.mine.adapter.CommentsPagerAdapter;
import com.renteto.parents.x.ui.mine.view.BlankView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class MyEvaluationsActivity extends BaseMvpActivity implements BlankView {

    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myEvaluationsPager)
    ViewPager myEvaluationsPager;
    private IndicatorViewPager indicatorPager;
    private CommentsPagerAdapter adapter;
    /**
     * The first tab to select, read from the launch intent. It is 0 when the screen came through
     * start.
     */
    private int currentPage;

    @Override
    protected BasePresenter createPresenter() {
        return createMyEvaluationsPresenter();
    }

    public static void start(Activity activity) {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(activity, MyEvaluationsActivity.class);
            activity.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.extra ="MyEvaluationsActivity";
            target.activityClass = MyEvaluationsActivity.class;
            LoginActivity.start(activity,target);
        }
    }

    /**
     * When the user is not logged in, the requested page is not put into the Target, so only the
     * screen itself is named for LoginActivity.
     */
    public static void startAtPage(Activity activity,int page) {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(activity, MyEvaluationsActivity.class);
            intent.putExtra("CURRENTPAGE",page);
            activity.startActivity(intent);
        }
        else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.extra ="MyEvaluationsActivity";
            target.activityClass = MyEvaluationsActivity.class;
            LoginActivity.start(activity,target);
       }
    }

    protected ReservedPresenter2 createMyEvaluationsPresenter() {
        return new ReservedPresenter2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluations;
    }

    @Override
    protected void initView() {
        initPager();
    }

    private void initPager() {
        // The key must match the one written by startAtPage. For example, startAtPage(activity, 1)
        // makes this 1, while start leaves the default 0.
        this.currentPage = getIntent().getIntExtra("CURRENTPAGE",0);
        indicator.setScrollBar(new ColorBar(getContext(), Color.parseColor("#ca2729"), 5));
        // Two pages on each side of the current one stay alive, so tabs are not rebuilt on every
        // swipe.
        myEvaluationsPager.setOffscreenPageLimit(2);
        indicatorPager = new IndicatorViewPager(indicator, myEvaluationsPager);
        indicatorPager.setIndicatorOnTransitionListener(
                new OnTransitionTextListener() {}.setColorId(getContext(), R.color.themeColor, R.color.color333333));
        adapter = new CommentsPagerAdapter(getSupportFragmentManager());
        indicatorPager.setAdapter(adapter);
        // This must follow setAdapter, because a ViewPager with no adapter ignores the request. A
        // page past the last tab is clamped to the last one.
        myEvaluationsPager.setCurrentItem(currentPage);
    }
}
