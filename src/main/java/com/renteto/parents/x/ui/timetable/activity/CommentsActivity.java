/*
 * Shows comments for a campus or goods item in a pager with a tab indicator. The launchers put the
 * optional title, campus id and goods id into the intent. initView sets the toolbar title, styles
 * the indicator and attaches a CommentsPagerAdapter built from both ids. As a
 * CommentFragment.FilterListener, it receives comment counts in onFilterCountsChanged and rewrites
 * the labels of tabs 1 to 3.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.timetable.adapter.CommentsPagerAdapter;
import com.renteto.parents.x.ui.timetable.fragment.CommentFragment;
import com.renteto.parents.x.ui.timetable.presenter.TimeTablePresenter;
import com.renteto.parents.x.ui.timetable.view.SimpleView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * 所有评论
 */
public class CommentsActivity extends BaseMvpActivity implements SimpleView ,CommentFragment.FilterListener {
    @Bind(R.id.indicator)
    FixedIndicatorView indicator;
    @Bind(R.id.commentsPager)
    ViewPager commentsPager;

    private IndicatorViewPager indicatorPager;
    private CommentsPagerAdapter pagerAdapter;

    /**
     * All three extras may be null. Both launchers put the same keys that initView reads.
     */
    public static void launchFromFragment(Fragment sender, @Nullable String title, @Nullable String campusID, @Nullable String goodsID) {
        Intent intent = new Intent(sender.getActivity(), CommentsActivity.class);
        intent.putExtra("CAMPUS_ID", campusID);
        intent.putExtra("GOODS_ID", goodsID);
        intent.putExtra("TITLE", title);
        sender.startActivity(intent);
    }

    public static void launch(Activity sender, @Nullable String title, @Nullable String campusID, @Nullable String goodsID) {
        Intent intent = new Intent(sender, CommentsActivity.class);
        intent.putExtra("CAMPUS_ID", campusID);
        intent.putExtra("GOODS_ID", goodsID);
        intent.putExtra("TITLE", title);
        sender.startActivity(intent);
    }

    @Override
    protected TimeTablePresenter createPresenter() {
        return new TimeTablePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments;
    }


    @Override
    protected void initView() {
        // A null or empty title falls back to 评论.
        String title = getIntent().getStringExtra("TITLE");
        ((ToolbarWrapper) toolbar).setCenterTitle(TextUtils.isEmpty(title) ? "评论" : title);
        indicator.setScrollBar(new ColorBar(getContext(), Color.parseColor("#ca2729"), 5));
        // Selected and unselected text both stay white, and only the size changes: 14 * 1.1 = 15.4
        // for the selected tab against 14 for the others.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.WHITE, Color.WHITE).setSize(14.0f * 1.1f, 14));
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        commentsPager.setOffscreenPageLimit(4);
        indicatorPager = new IndicatorViewPager(indicator, commentsPager);
        pagerAdapter = new CommentsPagerAdapter(getSupportFragmentManager(), getIntent().getStringExtra("CAMPUS_ID"), getIntent().getStringExtra("GOODS_ID"));
        indicatorPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onFilterCountsChanged(String totalCount, String publicMsgCount, String privateMsgCount, String abundantCount) {
        // Labels are rewritten only when exactly four tab views exist. Tab 0 and totalCount are
        // left untouched, and publicMsgCount, privateMsgCount and abundantCount fill tabs 1, 2 and
        // 3 in that order.
        if (indicator.getChildCount() == 4) {
            // Any exception from the item lookups or TextView casts is swallowed, leaving any
            // labels not yet updated as they were.
            try {
                ((TextView) indicator.getItemView(1)).setText("好评(" + publicMsgCount + ")");
                ((TextView) indicator.getItemView(2)).setText("中评(" + privateMsgCount + ")");
                ((TextView) indicator.getItemView(3)).setText("差评(" + abundantCount + ")");
            } catch (Exception e) {

            }

        }
    }
}
