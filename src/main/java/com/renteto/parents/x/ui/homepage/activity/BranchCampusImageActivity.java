/*
 * Full-screen pager of campus images taken from the intent; it opens at a given index and keeps a
 * page indicator showing current page and total in sync.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.jerryschool.utils.StatusBarUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.app.ui.homepage.adapter.BranchCampusImageAdapter;
import com.renteto.parents.x.ui.homepage.presenter.HomePresenter;
import com.renteto.parents.x.ui.homepage.view.BaseMarkerView;
import com.renteto.parents.jerryschool.utils.FixedViewPager;

import java.util.ArrayList;

public class BranchCampusImageActivity extends BaseMvpActivity implements BaseMarkerView {
    @Bind(R.id.indicator)
    TextView indicator;
    @Bind(R.id.pager)
    FixedViewPager pager;
    private BranchCampusImageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_campus_image;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected HomePresenter newPresenter() {
        return new HomePresenter();
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.black);
        // The image list and start index come from CAMPUS_MEDIA_IMAGES and
        // CAMPUS_MEDIA_IMAGES_INDEX, with the index defaulting to 0.
        ArrayList imgUrls = getIntent().getParcelableArrayListExtra("CAMPUS_MEDIA_IMAGES");
        int position = getIntent().getIntExtra("CAMPUS_MEDIA_IMAGES_INDEX", 0);
        adapter = new BranchCampusImageAdapter(imgUrls, this);
        pager.setAdapter(adapter);
        // The indicator starts at page 1 because a start index of 0 on a fresh pager fires no page
        // selection to set it.
        String text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicator.setText(text);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 of 5 images passes 3 and 5 to the
                // format.
                String text = getString(R.string.viewpager_indicator, position + 1, pager.getAdapter().getCount());
                indicator.setText(text);
            }
        });
        // Called after the listener is attached, so a non-zero start index also updates the
        // indicator.
        pager.setCurrentItem(position);
    }
}
