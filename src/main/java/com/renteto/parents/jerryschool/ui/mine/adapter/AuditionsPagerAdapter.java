/*
 * Supplies a fixed two-tab pager of audition lists, each page being a new AuditionsFragment. Tab 0
 * is titled "All" and gets an empty argument bundle. Tab 1 is titled "Awaiting audition" and
 * passes AUDITIONS_STATUS "1" to its fragment.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.fragment.AuditionsFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class AuditionsPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    public AuditionsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        // Must match the positions handled in getViewForTab and getFragmentForPage.
        return 2;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        // The cast relies on the root of indicator_tab being a TextView.
        TextView tabTv = (TextView) convertView;
        tabTv.setPadding(20, 0, 20, 0);
        switch (position) {
            case 0:
                tabTv.setText("全部");
                break;
            case 1:
                tabTv.setText("待试听");
                break;
        }
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        Bundle args = new Bundle();
        // Only position 1 adds an argument, so the fragment at position 0 receives an empty bundle
        // with no status.
        switch (position) {
            case 1:
                args.putString("AUDITIONS_STATUS", "1");
                break;
        }
        AuditionsFragment auditionsFragment = new AuditionsFragment();
        auditionsFragment.setArguments(args);
        return auditionsFragment;
    }
}
