/*
 * Shows full-screen guide pages built from four images with a page indicator, and hides the
 * indicator while the last page is shown. The adapter's finish callback opens the main screen on
 * its home tab and closes this activity.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;

import com.renteto.parents.common.framework.Presenter;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.jerryschool.widget.adapter.MainPagerAdapter;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.adapter.IndicatorPageAdapter;
import com.renteto.parents.x.ui.enter.presenter.RegisterPresenter;
import com.renteto.parents.x.ui.enter.view.SimpleView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class IndicatorActivity extends BaseMvpActivity implements SimpleView {
    @Bind(R.id.indicator)
    FixedIndicatorView indicator;
    @Bind(R.id.indicatorPage)
    ViewPager indicatorPage;
    private IndicatorViewPager viewPager;
    private IndicatorPageAdapter pageAdapter;
    /**
     * Index of the final page, derived from the adapter's count; the page-change listener compares
     * against it.
     */
    private int lastPageIndex;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    protected RegisterPresenter newPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_indicator;
    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        viewPager = new IndicatorViewPager(indicator, indicatorPage);
        viewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // The indicator is hidden only on the last page and shown on every other one, so
                // paging back from the end brings it back.
                if(currentItem == lastPageIndex){
                    indicator.setVisibility(View.GONE);
                }else{
                    indicator.setVisibility(View.VISIBLE);
                }
            }
        });

        // Page order follows the order of this array.
        Integer[] indicators = {R.mipmap.indicator_page1, R.mipmap.indicator_page2, R.mipmap.indicator_page3, R.mipmap.indicator_page4};
        pageAdapter = new IndicatorPageAdapter(indicators, new IndicatorPageAdapter.OnFinishListener() {
            @Override
            public void onFinish() {
                // Finishing after the main screen starts keeps back from there from reopening the
                // guide.
                MainActivity.startWithPageIndex(getActivityContext(), MainPagerAdapter.homeTab);
                finish();
            }
        });
        // Set before the adapter is attached so the listener does not compare against the default
        // 0, which would hide the indicator on the first page; a count of four gives 3.
        lastPageIndex = pageAdapter.getCount()-1;
        viewPager.setAdapter(pageAdapter);
    }
}
