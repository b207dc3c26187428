/*
 * Tests TimeTablePresenter with a dynamic proxy in place of its view, recording the arguments of
 * showCourses and showCalendar into fields. Each test empties the server's lessons table, inserts
 * dated rows, calls refresh or posts bus events, and waits on the loads counter before reading the
 * captured maps. showDate and setSelectedStudentId then drive which calendar days get marked. The
 * last test exercises CalendarContainer alone, checking that marks are stored per month.
 */
package com.renteto.parents.jerryschool.ui.timetable.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.event.CountedText;
import com.renteto.parents.jerryschool.ui.timetable.view.TimeTableView;
import com.renteto.parents.jerryschool.ui.timetable.widget.CalendarContainer;
import com.renteto.parents.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The timetable's date rules: lessons are grouped per child and under "all" by day, the calendar
 * marks the days of the shown month that have lessons of the chosen child, and a purchase reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableRulesTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Tab titles keyed by student id plus "all", as last passed to showCourses.
     */
    private Map<String, String> tabNames;
    /**
     * Lessons keyed first by student id or "all", then by yyyy-MM-dd day string.
     */
    private Map<String, Map<String, ArrayList<TimeTableResponse.TimeTableCourse>>> coursesByStudent;
    /**
     * Days passed to the latest showCalendar call; each call replaces the list rather than adding
     * to it.
     */
    private final List<Calendar> marked = new ArrayList<>();
    /**
     * Number of showCourses calls; tests wait on it because loading finishes asynchronously.
     */
    private int loads;
    private TimeTablePresenter presenter;

    @Before
    @SuppressWarnings("unchecked")
    public void attach() {
        server.signIn("13800000001");
        // Replaces the fixture's lessons with an empty table, so only rows a test inserts exist.
        server.server().state.tables.add("lessons", new com.google.gson.JsonArray());
        presenter = new TimeTablePresenter();
        presenter.attachView((TimeTableView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TimeTableView.class}, (proxy, method, args) -> {
                    // Object methods such as equals and hashCode go to the test instance, so the
                    // proxy behaves like an ordinary object.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if (method.getName().equals("showCourses")) {
                        tabNames = (Map<String, String>) args[0];
                        coursesByStudent = (Map<String, Map<String, ArrayList<TimeTableResponse.TimeTableCourse>>>) args[1];
                        loads++;
                    } else if (method.getName().equals("showCalendar")) {
                        marked.clear();
                        marked.addAll((List<Calendar>) args[1]);
                    }
                    // Returns false for boolean methods, since returning null from a method with a
                    // primitive boolean result would fail when unboxed.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                }));
    }

    /**
     * Keeps today's month, year and time of day and only moves the day.
     */
    private Calendar dayOfThisMonth(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

    private void lesson(String parentId, String studentId, String name, Calendar date) {
        JsonObject row = new JsonObject();
        row.addProperty("parent_id", parentId);
        row.addProperty("student_id", studentId);
        row.addProperty("name", name);
        row.addProperty("goods_id", "g1");
        row.addProperty("goods_name", "少儿素描基础班");
        row.addProperty("campus_name", "中关村校区");
        row.addProperty("address", "北京市海淀区中关村大街27号");
        row.addProperty("open_date", day.format(date.getTime()));
        row.addProperty("start_time", "09:00");
        row.addProperty("end_time", "10:30");
        server.server().state.insert("lessons", row);
    }

    private List<Integer> markedDays() {
        List<Integer> days = new ArrayList<>();
        for (Calendar calendar : marked) {
            days.add(calendar.get(Calendar.DAY_OF_MONTH));
        }
        return days;
    }

    @Test
    public void lessonsAreGroupedPerChildAndUnderAllByDay() throws Exception {
        lesson("p1", "s1", "王小明", dayOfThisMonth(3));
        lesson("p1", "s2", "王小红", dayOfThisMonth(3));
        lesson("p1", "s2", "王小红", dayOfThisMonth(10));
        lesson("p2", "s3", "李小龙", dayOfThisMonth(12));
        presenter.refresh();
        ServerRule.await(() -> loads == 1);

        assertEquals("全部孩子课表", tabNames.get("all"));
        assertEquals("王小明", tabNames.get("s1"));
        assertEquals("王小红", tabNames.get("s2"));
        // Student s3 belongs to parent p2, so no tab is made for that child.
        assertFalse(tabNames.containsKey("s3"));
        String third = day.format(dayOfThisMonth(3).getTime());
        // Day 3 has one lesson for each of s1 and s2, giving 2 under "all" but 1 under s1.
        assertEquals(2, coursesByStudent.get("all").get(third).size());
        assertEquals(1, coursesByStudent.get("s1").get(third).size());
    }

    @Test
    public void calendarMarksTheShownMonthsDaysOfTheChosenChild() throws Exception {
        lesson("p1", "s1", "王小明", dayOfThisMonth(3));
        lesson("p1", "s2", "王小红", dayOfThisMonth(10));
        Calendar nextMonth = dayOfThisMonth(5);
        nextMonth.add(Calendar.MONTH, 1);
        lesson("p1", "s2", "王小红", nextMonth);
        presenter.refresh();
        ServerRule.await(() -> loads == 1);

        presenter.showDate(new Date());
        // With no child chosen, this month's days 3 and 10 are marked, and next month's day 5 is
        // not.
        assertEquals(java.util.Arrays.asList(3, 10), markedDays());
        presenter.setSelectedStudentId("s1");
        presenter.showDate(new Date());
        assertEquals(java.util.Arrays.asList(3), markedDays());
        presenter.setSelectedStudentId("s2");
        // Choosing s2 and showing next month marks only that month's day 5.
        presenter.showDate(nextMonth.getTime());
        assertEquals(java.util.Arrays.asList(5), markedDays());
    }

    @Test
    public void aShortMonthMarksNoDaysOfTheNextMonth() throws Exception {
        Calendar february = Calendar.getInstance();
        // February 2027 has 28 days, so the calendar's shown month ends the day before the March 1
        // lesson.
        february.set(2027, Calendar.FEBRUARY, 10);
        Calendar firstOfMarch = Calendar.getInstance();
        firstOfMarch.set(2027, Calendar.MARCH, 1);
        lesson("p1", "s1", "王小明", firstOfMarch);
        presenter.refresh();
        ServerRule.await(() -> loads == 1);

        presenter.showDate(february.getTime());
        // The March lesson must not be marked even if the calendar grid shows days after
        // February's end.
        assertTrue(marked.isEmpty());
    }

    @Test
    public void purchaseSuccessReloadsAndLogoutClears() throws Exception {
        lesson("p1", "s1", "王小明", dayOfThisMonth(3));
        presenter.refresh();
        ServerRule.await(() -> loads == 1);
        lesson("p1", "s1", "王小明", dayOfThisMonth(4));

        // The purchase event triggers a second load, which picks up the day-4 lesson inserted
        // after the first load.
        EventBus.post(new CountedText(2, "购买课程成功"));
        ServerRule.await(() -> loads == 2);
        assertTrue(coursesByStudent.get("s1").containsKey(day.format(dayOfThisMonth(4).getTime())));

        EventBus.post(new CountedText(-1, "退出登录"));
        // Checked right after posting with no wait, so the logout handling runs within post and
        // leaves the last shown map empty.
        assertTrue(coursesByStudent.isEmpty());
    }

    @Test
    public void calendarMarksReplaceThoseOfTheSameMonthOnly() {
        CalendarContainer calendar = new CalendarContainer(RuntimeEnvironment.getApplication());
        Calendar nextMonth = dayOfThisMonth(5);
        nextMonth.add(Calendar.MONTH, 1);
        // Marks a day of next month first, to check that the later calls for this month leave it
        // alone.
        calendar.setCourseDates(nextMonth.getTime(), java.util.Collections.singletonList(nextMonth));
        calendar.setCourseDates(new Date(), java.util.Arrays.asList(dayOfThisMonth(3), dayOfThisMonth(10)));
        // The second call for this month replaces days 3 and 10 with just day 10.
        calendar.setCourseDates(new Date(), java.util.Collections.singletonList(dayOfThisMonth(10)));

        assertFalse(calendar.isCourseDay(dayOfThisMonth(3).getTime()));
        assertTrue(calendar.isCourseDay(dayOfThisMonth(10).getTime()));
        assertTrue(calendar.isCourseDay(nextMonth.getTime()));
        // Clearing drops the marks of every month.
        calendar.clear();
        assertFalse(calendar.isCourseDay(dayOfThisMonth(10).getTime()));
    }
}
