/*
 * Supplies the pages and tab headers for an indicator view pager whose pages are a caller-given
 * list of fragments. The page count and the page at each position come straight from that list, so
 * the list's order fixes the tab order. Each tab header is a TextView inflated from indicator_tab,
 * and its title is chosen from the fragment's class. The adapter keeps a reference to the caller's
 * list rather than a copy.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.timetable.fragment.CourseBenefitPackageFragment;
import com.renteto.parents.jerryschool.ui.timetable.fragment.SignUpBenefitFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

public class BenefitPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * The empty initial list is replaced by the constructor argument, which must not be null
     * because getCount calls size on it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Set in getViewForTab to the header view last titled for each kind of page.
     */
    TextView signUpTab;
    TextView packageTab;

    public BenefitPagerAdapter(FragmentManager fragmentManager,List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public View getViewForTab(int i, View convertView, ViewGroup viewGroup) {
        // A recycled header is reused as is; a new one is inflated with attachToRoot false, so it
        // is returned unattached.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.indicator_tab, viewGroup, false);
        }
        // This cast requires the root of indicator_tab to be a TextView.
        TextView textView = (TextView) convertView;
        textView.setPadding(20, 0, 20, 0);
        // The title depends on the fragment's type, not on its position; a fragment of any other
        // type gets no text set here.
        if (fragments.get(i) instanceof SignUpBenefitFragment) {
            signUpTab=textView;
            textView.setText("连报优惠");
        }else if (fragments.get(i) instanceof CourseBenefitPackageFragment) {
            packageTab=textView;
            textView.setText("优惠套餐");
        }
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int i) {
        return fragments.get(i);
    }
}
