/*
 * Supplies the three pages of a teacher pager. Fragment classes and tab titles sit in parallel
 * arrays, so the same index picks a page and its title. getItem creates the fragment for a
 * position by reflection and passes the campus and teacher ids as arguments; getCount and
 * getPageTitle read the same arrays.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renteto.parents.jerryschool.ui.homepage.fragment.CampusHomePageFragment;
import com.renteto.parents.jerryschool.ui.homepage.fragment.TeacherCommentPageFragment;
import com.renteto.parents.jerryschool.ui.homepage.fragment.TeacherCoursePageFragment;
import com.renteto.parents.jerryschool.ui.homepage.fragment.TeacherIntroduceFragment;

public class TeacherPagerAdapter extends FragmentPagerAdapter {
    final Class<? extends Fragment>[] fragmentClasses = new Class[]{
            TeacherIntroduceFragment.class,
            TeacherCoursePageFragment.class,
            TeacherCommentPageFragment.class,
    };

    final String[] tabTitles = new String[]{
            "首页", "课程", "评价",
    };

    private String campusId, teacherId;

    /**
     * The ids arrive in teacher-then-campus order and are stored as given, for use in every page's
     * arguments.
     */
    public TeacherPagerAdapter(FragmentManager fm, String teacherId, String campusId) {
        super(fm);
        this.campusId = campusId;
        this.teacherId = teacherId;
    }

    /**
     * The resources argument is ignored; this constructor only delegates to the three-argument
     * one.
     */
    public TeacherPagerAdapter(FragmentManager fm, Resources resources, String teacherId, String campusId) {
        this(fm, teacherId, campusId);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        try {
            // newInstance needs an accessible no-argument constructor. If creation or any later
            // step fails, including a position past the array, the catch returns a
            // CampusHomePageFragment with no arguments.
            fragment = fragmentClasses[position].newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("CAMPUS_ID", campusId);
            bundle.putString("TEACHER_ID", teacherId);
            fragment.setArguments(bundle);
        } catch (Exception e) {
            fragment = new CampusHomePageFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentClasses.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
