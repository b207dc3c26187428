/*
 * Supplies the timetable pager with one tab title and one ChildTimeTableFragment for each key of
 * the tab-name map, and always puts the "all" key on the first page. The constructor and
 * updateData store the two maps and rebuild keys through initKeys. keys then drives getCount, the
 * tab views and the page lookup by position. Fragments are created lazily in getFragmentForPage
 * and remembered by key through weak references, so getExistingFragment and getScrollableContainer
 * can return a live page without creating one. Because getItemPosition reports POSITION_NONE, each
 * notifyDataSetChanged in updateData and clearData makes the pager drop and rebuild every page.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter;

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

import cn.aft.tools.Data;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.timetable.SelectedDateManager;
import com.renteto.parents.jerryschool.ui.timetable.fragment.ChildTimeTableFragment;
import com.calendar.custom.CalendarLayout;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * des:课表Pager Adapter
 */
public class TimeTablePagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    /**
     * Page order: index i is the page and tab at position i. It stays null until initKeys runs
     * with a non-null tab map, and getCount reads null as zero pages.
     */
    private ArrayList<String> keys;//课表映射keys
    /**
     * Fragments by tab key, held weakly so a fragment the pager has released can be collected. Its
     * stale entry is pruned on the next getFragmentForPage for that key.
     */
    private Map<String, WeakReference<ChildTimeTableFragment>> fragmentCache = new HashMap<>();


    public TimeTablePagerAdapter(FragmentManager frgManagr,
                                 Map<String, String> tabNames,
                                 Map<String, Map<String, ArrayList<TimeTableResponse.TimeTableCourse>>> timeTables) {
        super(frgManagr);
        this.tabNames = tabNames;
        this.timeTables = timeTables;
        initKeys();
    }

    private Map<String, String> tabNames;
    /**
     * Courses per tab key; each inner map is handed whole to that tab's fragment.
     */
    private Map<String, Map<String, ArrayList<TimeTableResponse.TimeTableCourse>>> timeTables;

    /**
     * Copies the tab-map keys in the map's iteration order, then removes "all" and reinserts it at
     * index 0. So "all" is the first page even when the map had no such key; e.g. keys b, all, c
     * become all, b, c. With a null map, keys is emptied if it exists and otherwise stays null.
     */
    private void initKeys() {
        if (tabNames != null) {
            Iterator<String> iter = tabNames.keySet().iterator();
            keys = new ArrayList<>(Data.getSize(tabNames));
            while (iter.hasNext()) {
                keys.add(iter.next());
            }
            keys.remove("all");
            keys.add(0, "all");
        } else {
            if (keys != null) {
                keys.clear();
            }
        }
    }

    /**
     * 更新数据，清除缓存，重新创建并且缓存新的数据
     *
     * @param tabNames  Tab标签名称
     * @param timeTables 填充数据
     */
    public void updateData(Map<String, String> tabNames,
                           Map<String, Map<String, ArrayList<TimeTableResponse.TimeTableCourse>>> timeTables) {
        if (keys != null)
            keys.clear();
        // Clearing the cache stops getFragmentForPage from returning fragments that still hold the
        // old timetable arguments.
        fragmentCache.clear();
        this.tabNames = tabNames;
        this.timeTables = timeTables;
        initKeys();
        this.notifyDataSetChanged();
    }

    /**
     * 清空所有缓存维护的数据
     */
    public void clearData() {
        // These are the same map objects passed to the constructor or updateData, so clearing them
        // also empties the caller's maps.
        if (tabNames != null)
            tabNames.clear();
        if (timeTables != null)
            timeTables.clear();
        if (keys != null)
            keys.clear();
        fragmentCache.clear();
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemPosition(Object object) {
        //返回POSITION_NONE，使notifyDataSetChanged后重新创建所有页面
        return PagerAdapter.POSITION_NONE;
    }


    /**
     * Carries one tab's course map into a fragment's arguments through Bundle.putSerializable. The
     * declared Map type alone is not Serializable, so the wrapper supplies that type.
     */
    public static class CoursesWrapper implements Serializable {
        Map<String, ArrayList<TimeTableResponse.TimeTableCourse>> courses;

        public CoursesWrapper(Map<String, ArrayList<TimeTableResponse.TimeTableCourse>> courses) {
            this.courses = courses;
        }

        public Map<String, ArrayList<TimeTableResponse.TimeTableCourse>> getCourses() {
            return courses;
        }

    }

    @Override
    public int getCount() {
        return keys == null ? 0 : keys.size();
    }

    @Override
    public View getViewForTab(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.indicator_tab, viewGroup, false);
        }
        TextView textView = (TextView) view;
        // Each tab gets a third of the screen width, so three tabs fill one screen; e.g. a
        // 1080-pixel-wide screen gives 360-pixel tabs.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(viewGroup.getContext()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        textView.setLayoutParams(lp);
        textView.setText(tabNames.get(keys.get(i)));
        return view;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        String key = keys.get(position);

        // Reuses a cached fragment only while its weak reference still holds it. A cleared
        // reference is removed so that a fresh fragment replaces it below.
        if (fragmentCache.containsKey(key)) {
            if (fragmentCache.get(key).get() != null) {
                return fragmentCache.get(key).get();
            } else {
                fragmentCache.remove(key);
            }
        }

        Bundle args = new Bundle();
        // If the key has no timetable entry, the wrapper holds null. The fragment reads the
        // wrapper back under this argument key.
        args.putSerializable("CHILD_TIME_TABLE", new CoursesWrapper(timeTables.get(key)));
        ChildTimeTableFragment fragment = new ChildTimeTableFragment();
        fragment.setArguments(args);
        fragmentCache.put(key, new WeakReference<>(fragment));
        return fragment;
    }

    /**
     * 根据指定的位置获取Tab的标识
     */
    public String getTabKey(int position) {
        return keys.get(position);
    }

    /**
     * Looks only in the cache and never creates a fragment. It returns null before the page is
     * built or after its fragment is collected; a position outside keys throws.
     */
    public ChildTimeTableFragment getExistingFragment(int position) {
        String key = keys.get(position);
        return fragmentCache.get(key) != null && fragmentCache.get(key).get() != null ? fragmentCache.get(key).get() : null;
    }

    /**
     * The day the page at the given position shows: the day picked on the calendar.
     */
    public Date getDate(int position) {
        return SelectedDateManager.getInstance().getSelectedDate();
    }

    /**
     * The page at the given position as the scroller's scrollable child, or null while its
     * fragment does not exist.
     */
    public CalendarLayout.ScrollableChild getScrollableContainer(int position) {
        // Positions past the end give null instead of an index error. Otherwise the result is the
        // cached fragment, which serves directly as the scrollable child.
        return position < getCount() ? getExistingFragment(position) : null;
    }
}
