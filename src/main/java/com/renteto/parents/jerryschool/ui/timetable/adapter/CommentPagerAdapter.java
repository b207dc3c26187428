/*
 * Builds a fixed four-page comment pager for one campus and goods item, with one tab for all
 * comments and one for each of three CommentLevel values. getViewForTab and getFragmentForPage use
 * the same position mapping (0 all, 1 kink, 2 average, 3 violent), so each tab's label and
 * background match its page's filter. Every page is a new CommentFragment whose arguments carry
 * the campus and goods ids and, on every page except 0, that level's value under the key degree.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.timetable.constant.CommentLevel;
import com.renteto.parents.jerryschool.ui.timetable.fragment.CommentFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class CommentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    /**
     * Both ids are stored once at construction and copied into the arguments of every page.
     */
    private String campusId;
    private String goodsId;

    public CommentPagerAdapter(FragmentManager fragmentManager,String campusId,String goodsId) {
        super(fragmentManager);
        this.campusId=campusId;
        this.goodsId=goodsId;
    }

    @Override
    public int getCount() {
        // This count matches the four cases in both switches; a position outside 0 to 3 would get
        // an empty title and no degree argument.
        return 4;
    }

    @Override
    public View getViewForTab(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.indicator_tab, viewGroup, false);
        }
        TextView textView = (TextView) convertView;
        // Margins of 30 vertical and 10 horizontal are in raw pixels, not dp, so the spacing
        // changes with screen density.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin=30;
        params.leftMargin=10;
        params.rightMargin=10;
        params.bottomMargin=30;
        textView.setPadding(5, 0, 5, 0);
        textView.setTextColor(Color.WHITE);
        textView.setLayoutParams(params);
        // The title stays empty if the position matches no case.
        String titleText = "";
        switch (i){
            case 0:
                titleText = CommentLevel.all.getLabel();
                textView.setBackgroundResource(R.drawable.all_comment_tab_bkg_selector);
                break;
            case 1:
                titleText = CommentLevel.kink.getLabel();
                textView.setBackgroundResource(R.drawable.kind_comment_tab_bkg_selector);
                break;
            case 2:
                titleText = CommentLevel.average.getLabel();
                textView.setBackgroundResource(R.drawable.average_comment_tab_bkg_selector);
                break;
            case 3:
                titleText = CommentLevel.violent.getLabel();
                textView.setBackgroundResource(R.drawable.violent_comment_tab_bkg_selector);
                break;
        }
        textView.setText(titleText);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int i) {
        // A new fragment and Bundle are built on every call, and the ids go in under the keys
        // CAMPUS_ID and GOODS_ID.
        CommentFragment commentFragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putString("CAMPUS_ID",campusId);
        args.putString("GOODS_ID",goodsId);
        switch (i){
            case 0:
                // the "all" page has no degree filter
                break;
            case 1:
                args.putString("degree", CommentLevel.kink.getValue());
                break;
            case 2:
                args.putString("degree", CommentLevel.average.getValue());
                break;
            case 3:
                args.putString("degree", CommentLevel.violent.getValue());
                break;
        }
        commentFragment.setArguments(args);
        return commentFragment;
    }
}
