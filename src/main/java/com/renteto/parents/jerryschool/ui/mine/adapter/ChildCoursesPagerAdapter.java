/*
 * Builds one tab per student plus a leading "All children" tab, each backed by a
 * ChildCoursesFragment. Position 0 maps to a null student id and position n to the student at
 * index n - 1. The same filter string goes to every page.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.fragment.ChildCoursesFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class ChildCoursesPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private List<StudentsResponse.Student> students;
    private String filter;

    public ChildCoursesPagerAdapter(FragmentManager fragmentManager, List<StudentsResponse.Student> students, @Nullable String filter) {
        super(fragmentManager);
        this.students = students;
        this.filter = filter;
    }

    @Override
    public int getCount() {
        // Two students give three pages; a null list gives zero pages.
        return students == null ? 0 : students.size() + 1;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView tabTv = (TextView) convertView;
        tabTv.setPadding(20, 0, 20, 0);
        // The index is offset by one because tab 0 is the all-children tab, so position 2 shows
        // the name of students.get(1).
        tabTv.setText(position == 0 ? "全部孩子" : students.get(position - 1).name);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // filter may be null, as the constructor's annotation allows, and is passed through
        // unchanged.
        return ChildCoursesFragment.newInstance(position == 0 ? null : students.get(position - 1).id, filter);
    }
}
