/*
 * Opens the timetable tab inside a bare FragmentActivity and counts, for each child page the tab
 * creates, how many lessons its list shows. Lessons are inserted straight into the fake server's
 * lessons table before the tab opens, or before a reload event is posted, dated relative to today.
 * The tests check which pages appear, which calendar days are marked, the month heading, and the
 * login prompt for a signed-out user.
 */
package com.renteto.parents.jerryschool.ui.timetable.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Date;
import java.util.Locale;

/**
 * The timetable tab: the children's lessons by month and day, one tab per child after "all".
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Same pattern as the open_date values the server rows carry.
     */
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Before
    public void signIn() {
        server.signIn("13800000001");
    }

    /**
     * Formats today shifted by the given number of days, so inDays(0) is today's date.
     */
    private String inDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return day.format(calendar.getTime());
    }

    private void lesson(String parentId, String studentId, String name, String goodsName, String date) {
        JsonObject row = new JsonObject();
        row.addProperty("parent_id", parentId);
        row.addProperty("student_id", studentId);
        row.addProperty("name", name);
        row.addProperty("avatar", "");
        row.addProperty("goods_id", "g1");
        row.addProperty("goods_name", goodsName);
        row.addProperty("campus_name", "中关村校区");
        row.addProperty("address", "北京市海淀区中关村大街27号");
        row.addProperty("open_date", date);
        row.addProperty("start_time", "09:00");
        row.addProperty("end_time", "10:30");
        server.server().state.insert("lessons", row);
    }

    /**
     * The tab as MainActivity's pager shows it.
     */
    private TimeTableFragment openTab() {
        // A plain host is enough; the tab is added to the activity's content view with no pager
        // around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TimeTableFragment tab = new TimeTableFragment();
        // Marks the tab as the visible page, as the pager would for the selected tab.
        tab.setUserVisibleHint(true);
        // The tag follows the FragmentPagerAdapter naming pattern, so code that looks the tab up
        // by its pager tag finds it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "android:switcher:2:2").commitNow();
        return tab;
    }

    /**
     * How many lessons of the day each child page lists (0 for a page showing the no-lesson tip),
     * in ascending order.
     */
    private List<Integer> lessonsPerPage(TimeTableFragment tab) {
        List<Integer> counts = new ArrayList<>();
        for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ChildTimeTableFragment && fragment.getView() != null) {
                RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.swipe_target);
                // A hidden list means the page shows its no-lesson tip, so it counts as 0 even if
                // an adapter holds items.
                counts.add(list.getVisibility() == View.VISIBLE && list.getAdapter() != null ? list.getAdapter().getItemCount() : 0);
            }
        }
        // Sorting makes the result independent of the order in which child pages were created.
        Collections.sort(counts);
        return counts;
    }

    @Test
    public void lessonsOfTheDayAreShownForAllChildrenAndEachChild() throws Exception {
        lesson("p1", "s1", "王小明", "少儿素描基础班", inDays(0));
        lesson("p1", "s2", "王小红", "钢琴启蒙课", inDays(0));
        // This lesson belongs to parent p2, not the signed-in parent, so it must not appear on any
        // page.
        lesson("p2", "s3", "李小龙", "钢琴启蒙课", inDays(0));
        final TimeTableFragment tab = openTab();

        ServerRule.await(() -> lessonsPerPage(tab).size() == 3);
        // Worked count: the "all" page lists both of p1's lessons today (2), and each of the two
        // child pages lists one (1, 1).
        assertEquals(Arrays.asList(1, 1, 2), lessonsPerPage(tab));
        assertTrue(tab.calendarContainer.isCourseDay(new Date()));
    }

    @Test
    public void onlyDaysWithLessonsOfTheShownMonthAreMarked() throws Exception {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = Calendar.getInstance();
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        lesson("p1", "s1", "王小明", "少儿素描基础班", day.format(last.getTime()));
        // The first-of-month lesson belongs to parent p2, which is why that day must stay
        // unmarked.
        lesson("p2", "s3", "李小龙", "钢琴启蒙课", day.format(first.getTime()));
        final TimeTableFragment tab = openTab();
        ServerRule.await(() -> lessonsPerPage(tab).size() == 3);

        assertTrue(tab.calendarContainer.isCourseDay(last.getTime()));
        assertFalse(tab.calendarContainer.isCourseDay(first.getTime()));
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date()),
                ((TextView) tab.getView().findViewById(R.id.currentDate)).getText().toString());
    }

    @Test
    public void aPurchasedLessonShowsAfterTheReloadEvent() throws Exception {
        lesson("p1", "s1", "王小明", "少儿素描基础班", inDays(0));
        final TimeTableFragment tab = openTab();
        // One page shows no lesson today (0), the other child page and the "all" page each show
        // the one inserted lesson.
        ServerRule.await(() -> lessonsPerPage(tab).equals(Arrays.asList(0, 1, 1)));

        lesson("p1", "s1", "王小明", "钢琴启蒙课", inDays(0));
        // Posting this event is what makes the tab reload; the inserted row alone would not show
        // up.
        com.renteto.parents.common.bus.EventBus.post(new com.renteto.parents.jerryschool.event.CountedText("购买课程成功"));
        // The second lesson for the same child doubles both that child's page and the "all" page.
        ServerRule.await(() -> lessonsPerPage(tab).equals(Arrays.asList(0, 2, 2)));
    }

    @Test
    public void signedOutParentSeesTheLoginPrompt() {
        com.renteto.parents.jerryschool.UserSession.clear();
        TimeTableFragment tab = openTab();
        assertEquals(android.view.View.VISIBLE, tab.loginPanel.getVisibility());
        // No waiting is needed because the signed-out state is decided when the tab opens.
        assertEquals(android.view.View.GONE, tab.timeTablesContainer.getVisibility());
    }
}
