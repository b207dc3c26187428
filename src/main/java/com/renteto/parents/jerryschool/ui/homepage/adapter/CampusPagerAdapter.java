/*
 * Supplies the three campus tabs to a ViewPager. Each page is created by reflection from the
 * fragmentClasses entry at its index and is titled from pageTitles at the same index. When a
 * campus id was given, every fragment created here gets it in its arguments under "CAMPUS_ID".
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renteto.parents.jerryschool.ui.homepage.fragment.CampusCoursePageFragment;
import com.renteto.parents.jerryschool.ui.homepage.fragment.CampusHomePageFragment;
import com.renteto.parents.jerryschool.ui.homepage.fragment.CampusTeacherPageFragment;

public class CampusPagerAdapter extends FragmentPagerAdapter {

    final Class<? extends Fragment>[] fragmentClasses = new Class[]{
            CampusHomePageFragment.class,
            CampusCoursePageFragment.class,
            CampusTeacherPageFragment.class,
    };

    /**
     * Parallel to fragmentClasses, so it needs the same order and length; getCount reads only the
     * class array.
     */
    final String[] pageTitles = new String[] {"主页", "课程", "教师"};

    private String campusId;

    public CampusPagerAdapter(FragmentManager fm, String campusId) {
        super(fm);
        this.campusId = campusId;
    }

    public CampusPagerAdapter(FragmentManager fm, Resources resources, String campusId) {
        this(fm, campusId);
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // newInstance needs a public no-argument constructor on each fragment class.
            Fragment fragment = fragmentClasses[position].newInstance();
            if(campusId != null) {
                Bundle bundle = new Bundle();
                bundle.putString("CAMPUS_ID", campusId);
                fragment.setArguments(bundle);
            }
            return fragment;
        } catch (Exception e) {
            // Any failure, including an out-of-range position, yields a plain home page fragment
            // that carries no campus id argument.
            return new CampusHomePageFragment();
        }

    }

    @Override
    public int getCount() {
        return fragmentClasses.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }
}
