/*
 * Supplies the four tabs and pages of an indicator view pager. Each position gets a text tab with
 * a fixed title and a new ChildWorkFragment whose arguments carry WORKTYPE "1" to "4". getCount,
 * getViewForTab and getFragmentForPage must stay in step: a position without a case gets an
 * untitled tab and a null fragment.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.fragment.ChildWorkFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class ChildWorkPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    /**
     * Each tab field holds the last view bound for its position. It stays null until that tab has
     * been built and is replaced if the indicator asks for it again.
     */
    TextView tabNew;
    TextView tabSubmitted;
    TextView tabCommented;
    TextView tabUnfinished;
    /**
     * Replaced with a fresh Bundle on every page request. Each fragment keeps its own Bundle, so
     * the field holds only the latest one.
     */
    private Bundle fragmentArgs;

    public ChildWorkPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        // 20 px on each side, in raw pixels that are not scaled by screen density.
        textView.setPadding(20, 0, 20, 0);
        // convertView may be a recycled tab, so the title is set again on every call.
        switch (position) {
            case 0: {
                tabNew = textView;
                tabNew.setText("新作业");
            }
            break;
            case 1: {
                tabSubmitted = textView;
                tabSubmitted.setText("已提交");
            }
            break;
            case 2: {
                tabCommented = textView;
                tabCommented.setText("已点评");
            }
            break;
            case 3: {
                tabUnfinished = textView;
                tabUnfinished.setText("未完成");
            }
            break;
        }
        return convertView;
    }


    @Override
    public Fragment getFragmentForPage(int i) {
        Fragment fragment = null;
        // The work type is the position plus one. Page 2 gets WORKTYPE "3", the value
        // ChildWorkAdapter renders with its commented layout.
        switch (i) {
            case 0: {
                fragment = new ChildWorkFragment();
                fragmentArgs = new Bundle();
                fragmentArgs.putString("WORKTYPE", "1");
                fragment.setArguments(fragmentArgs);
            }
            break;
            case 1: {
                fragment = new ChildWorkFragment();
                fragmentArgs = new Bundle();
                fragmentArgs.putString("WORKTYPE", "2");
                fragment.setArguments(fragmentArgs);
            }
            break;
            case 2: {
                fragment = new ChildWorkFragment();
                fragmentArgs = new Bundle();
                fragmentArgs.putString("WORKTYPE", "3");
                fragment.setArguments(fragmentArgs);
            }

            break;
            case 3: {
                fragment = new ChildWorkFragment();
                fragmentArgs = new Bundle();
                fragmentArgs.putString("WORKTYPE", "4");
                fragment.setArguments(fragmentArgs);
            }
            break;

        }
        return fragment;
    }
}
