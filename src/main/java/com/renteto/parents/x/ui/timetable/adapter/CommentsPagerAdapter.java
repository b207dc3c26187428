/*
 * Feeds an indicator pager one tab and one comment page per entry of LEVELS. getCount sizes both
 * from that array, getViewForTab styles a tab with the background and label at the same index, and
 * getFragmentForPage builds a new CommentFragment whose arguments carry the campus and goods ids.
 * From the second page on, the arguments also carry that level's value.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.jerryschool.ui.timetable.constant.CommentLevel;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.fragment.CommentFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * The four comment tabs of a course or campus: all, good, average and bad comments, tab i showing
 * page i.
 */
public class CommentsPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * Read by position together with BACKGROUNDS, so both arrays must keep the same length and
     * order; getCount trusts this one alone.
     */
    private static final CommentLevel[] LEVELS = {CommentLevel.all, CommentLevel.kink, CommentLevel.average, CommentLevel.violent};
    private static final int[] BACKGROUNDS = {R.drawable.all_comment_tab_bkg_selector, R.drawable.kind_comment_tab_bkg_selector,
            R.drawable.average_comment_tab_bkg_selector, R.drawable.violent_comment_tab_bkg_selector};

    private final String campusId;
    private final String goodsId;

    public CommentsPagerAdapter(FragmentManager fragmentManager, String campusId, String goodsId) {
        super(fragmentManager);
        this.campusId = campusId;
        this.goodsId = goodsId;
    }

    @Override
    public int getCount() {
        return LEVELS.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        // The cast needs indicator_tab to have a TextView as its root; a recycled view gets all
        // styling again, so nothing from its old position survives.
        TextView textView = (TextView) convertView;
        // Margins and padding are raw pixels, not dp, so the tab's inset changes with screen
        // density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = 30;
        params.leftMargin = 10;
        params.rightMargin = 10;
        params.bottomMargin = 30;
        textView.setPadding(5, 0, 5, 0);
        textView.setTextColor(Color.WHITE);
        textView.setLayoutParams(params);
        textView.setBackgroundResource(BACKGROUNDS[position]);
        textView.setText(LEVELS[position].getLabel());
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putString("CAMPUS_ID", campusId);
        args.putString("GOODS_ID", goodsId);
        // Page 0, the all level, gets no "degree" argument at all. Page 2, for example, puts
        // CommentLevel.average's value.
        if (position > 0) {
            args.putString("degree", LEVELS[position].getValue());
        }
        fragment.setArguments(args);
        return fragment;
    }
}
