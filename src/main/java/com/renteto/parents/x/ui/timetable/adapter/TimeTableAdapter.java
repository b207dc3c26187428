/*
 * Drives a tab indicator pager that has one tab and one page per entry in tabKeys. The tab text
 * comes from tabTitles, and the page is a ChildTimeTableFragment that gets that key's course map
 * from coursesByTab, wrapped in a Serializable CourseWrapper. The three collections share the keys
 * in tabKeys. Fragments are cached weakly by key, so a page that is asked for again reuses a
 * fragment that is still alive. getItemPosition forces every page to be rebuilt whenever the data
 * set changes.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.fragment.ChildTimeTableFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TimeTableAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private ArrayList<String>tabKeys;
    private Map<String, String>tabTitles;
    /**
     * Per tab key, a map from string to course lists; the whole inner map is handed to that tab's
     * fragment.
     */
    private Map<String,Map<String,ArrayList<TimeTableResponse.ResultBean.TimeTableCourse>>>coursesByTab;
    /**
     * Weak references let a fragment be garbage collected even while it is cached; a cleared entry
     * is found and removed on the next lookup for that key.
     */
    private Map<String,WeakReference<ChildTimeTableFragment>>fragmentCache;

    @Override
    public int getCount() {
        // A null key list yields zero pages instead of failing.
        return tabKeys==null?0:tabKeys.size();
    }

    @Override
    public View getViewForTab(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.indicator_tab, viewGroup, false);
        }
        TextView textView = (TextView) view;
        // Each tab is a third of the screen width, and -2 is WRAP_CONTENT for height; for example,
        // a 1080px wide screen gives 360px tabs, so three fit across.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(viewGroup.getContext()) / 3,-2);
        lp.gravity = Gravity.CENTER;
        textView.setLayoutParams(lp);
        textView.setText(tabTitles.get(tabKeys.get(i)));

        return view;
    }

    @Override
    public Fragment getFragmentForPage(int i) {
        final String key = tabKeys.get(i);
        // A live cached fragment is returned as is; a cleared reference is dropped so that a new
        // fragment is built and cached below.
        if (fragmentCache.containsKey(key)){
            if (fragmentCache.get(key).get()!=null){
                return fragmentCache.get(key).get();
            }else {
                fragmentCache.remove(key);
            }
        }
        Bundle args = new Bundle();
        // Bundle.putSerializable needs a Serializable value, so the course map is wrapped; the
        // wrapper holds the same map reference.
        args.putSerializable("CHILD_TIME_TABLE", new CourseWrapper(coursesByTab.get(key)));
        ChildTimeTableFragment fragment = new ChildTimeTableFragment();
        fragment.setArguments(args);
        fragmentCache.put(key, new WeakReference<ChildTimeTableFragment>(fragment));
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so pages never show stale course data.
        return PagerAdapter.POSITION_NONE;
    }

    protected TimeTableAdapter() {
        // Passes a null FragmentManager and leaves every field unset, so getCount reports zero
        // pages.
        super(null);
    }

    public TimeTableAdapter(FragmentManager fragmentManager, ArrayList<String> tabKeys, Map<String, String> tabTitles,
                            Map<String, Map<String, ArrayList<TimeTableResponse.ResultBean.TimeTableCourse>>> coursesByTab) {
        super(fragmentManager);
        this.tabKeys = tabKeys;
        this.tabTitles = tabTitles;
        this.coursesByTab = coursesByTab;
        this.fragmentCache = new HashMap<>();
    }

    /**
     * Holds the course map under a Serializable type so it can travel in fragment arguments.
     */
    public static class CourseWrapper implements Serializable{
        Map<String,ArrayList<TimeTableResponse.ResultBean.TimeTableCourse>> courses;

        public CourseWrapper(Map<String, ArrayList<TimeTableResponse.ResultBean.TimeTableCourse>> courses) {
            this.courses = courses;
        }

        public Map<String, ArrayList<TimeTableResponse.ResultBean.TimeTableCourse>> getCourses() {
            return courses;
        }
    }


}
