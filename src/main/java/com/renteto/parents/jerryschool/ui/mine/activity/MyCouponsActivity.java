/*
 * Shows the user's unused coupons as pages under a fixed tab indicator. onViewCreated first builds
 * the color bar, the text transition and the IndicatorViewPager, and then asks CouponPresenter2 to
 * load unused coupons. The map of coupon data that arrives through showStudentSummaryMap becomes
 * the pager's adapter.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.CouponPagerAdapter;
import com.renteto.parents.jerryschool.ui.mine.presenter.CouponPresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.StudentSummaryMapView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.Map;

public class MyCouponsActivity extends BaseActivity implements StudentSummaryMapView {
    @Bind(R.id.indicator)
    FixedIndicatorView indicator;
    @Bind(R.id.couponsPager)
    ViewPager couponsPager;
    /**
     * Created in initIndicator. showStudentSummaryMap dereferences it, so coupon data must not
     * arrive before initIndicator has run.
     */
    private IndicatorViewPager indicatorPager;

    @Override
    protected BasePresenter createPresenterInstance() {
        return newPresenter();
    }

    /**
     * onViewCreated casts _presenter back to CouponPresenter2, so whatever this returns must be of
     * that type.
     */
    protected CouponPresenter2 newPresenter() {
        return new CouponPresenter2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycoupon;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The indicator setup must come before the load request, because the result handler needs
        // indicatorPager to exist.
        initIndicator();
        ((CouponPresenter2) _presenter).loadUnusedCoupons();
    }

    private void initIndicator() {
        ColorBar colorBar = new ColorBar(getActivity(), Color.parseColor("#ca2729"), 5);
        indicator.setScrollBar(colorBar);
        // The selected tab's text uses the red color at 1.1 × 14 = 15.4. Unselected tabs use gray
        // at 14.
        indicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(Color.parseColor("#ca2729"), Color.GRAY)
                .setSize(1.1F * 14.0F, 14.0F));
        // Keeps up to four pages on each side of the current one alive instead of recreating their
        // fragments.
        couponsPager.setOffscreenPageLimit(4);
        indicatorPager = new IndicatorViewPager(indicator, couponsPager);

    }

    @Override
    public void showStudentSummaryMap(Map<String, CouponResult.CouponData> map) {
        // Each call replaces the adapter with a new one built from the given map.
        indicatorPager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager(), map));
    }
}
