/*
 * Month-grid calendar built once in init, made of six CalendarRowView rows with seven TextView
 * cells each. month always holds the first day of the shown month. showMonth repaints every cell
 * from month, selectedDate and courseDays, a set of yyyy-MM-dd day keys. Cell taps, page turns,
 * setCourseDates and clear each change that state and then call showMonth. Taps notify the
 * DateSelectedDelegate; page turns notify the page and month delegates. Each delegate may be null.
 */
package com.renteto.parents.jerryschool.ui.timetable.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.jerryschool.widget.squareup.timessquare.CalendarRowView;
import com.renteto.parents.jerryschool.widget.squareup.timessquare.DayCellTag;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Month calendar of the timetable: six week rows of day cells, one month per page. Days that have
 * lessons are marked, the picked day is highlighted, and previousPage / nextPage turn the month.
 */
public class CalendarContainer extends LinearLayout {
    /**
     * Formats the page title handed to PageChangeDelegate.
     */
    public static final SimpleDateFormat TITLE_DATE_FORMAT = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    /**
     * Days are compared as these string keys, so the time of day never affects a match.
     */
    private static final SimpleDateFormat DAY_KEY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * A day key always starts with its month key, which lets setCourseDates drop one month's marks
     * by prefix.
     */
    private static final SimpleDateFormat MONTH_KEY_FORMAT = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    /**
     * Six rows fit any month: at most 6 leading blanks plus 31 days is 37 cells, within 42.
     */
    private static final int ROWS = 6;
    private static final int DAYS_IN_WEEK = 7;
    private static final int COLOR_DAY = Color.parseColor("#333333");
    /**
     * Used both for the text of lesson days and for the fill of the picked day's circle.
     */
    private static final int COLOR_COURSE_DAY = Color.parseColor("#ca2729");
    private static final int COLOR_SELECTED_TEXT = Color.WHITE;

    public interface DateSelectedDelegate {
        void onDateSelected(View view, Date date);
    }

    public interface MonthSelectedDelegate {
        void onMonthSelected(Date date);
    }

    public interface PageChangeDelegate {
        void onPageChanged(String subTitle);
    }

    /**
     * Filled in init; showMonth reads cell d of row r as getChildAt(d).
     */
    private final CalendarRowView[] rows = new CalendarRowView[ROWS];
    /**
     * First day of the month on the current page.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Holds keys of any month; turning the page does not clear it.
     */
    private final Set<String> courseDays = new HashSet<>();
    /**
     * Starts at the current moment, but only its day key is used for the highlight.
     */
    private Date selectedDate = new Date();
    private DateSelectedDelegate dateSelectedDelegate;
    private MonthSelectedDelegate monthSelectedDelegate;
    private PageChangeDelegate pageChangeDelegate;

    public CalendarContainer(Context context) {
        super(context);
        init();
    }

    public CalendarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Moves the current date back to midnight on day 1 of this month.
        toFirstDayOfMonth(month);
        for (int r = 0; r < ROWS; r++) {
            CalendarRowView row = new CalendarRowView(getContext());
            for (int d = 0; d < DAYS_IN_WEEK; d++) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // cellClickListener is a field initialiser, which runs before the constructor body
                // calls init, so it is already set here.
                cell.setOnClickListener(cellClickListener);
                row.addView(cell);
            }
            rows[r] = row;
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // The first month is painted before any data arrives.
        showMonth();
    }

    private final OnClickListener cellClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Blank cells outside the month have a null tag, so taps on them are ignored.
            if (!(view.getTag() instanceof DayCellTag)) {
                return;
            }
            selectedDate = ((DayCellTag) view.getTag()).getDate();
            // Repaints to move the highlight before the delegate is told.
            showMonth();
            if (dateSelectedDelegate != null) {
                dateSelectedDelegate.onDateSelected(view, selectedDate);
            }
        }
    };

    /**
     * Only the day and time fields change; the year and month stay as they were.
     */
    private static void toFirstDayOfMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Week row (0 to 5) of the given day on the page of its month.
     */
    private int rowOf(Calendar day) {
        Calendar first = (Calendar) day.clone();
        toFirstDayOfMonth(first);
        // offset is the number of blank cells before day 1. With Sunday (1) as the first weekday
        // and day 1 on a Wednesday (4): (4 - 1 + 7) % 7 = 3.
        int offset = (first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        // With offset 3, day 10 gives (3 + 9) / 7 = 1, the second row.
        return (offset + day.get(Calendar.DAY_OF_MONTH) - 1) / DAYS_IN_WEEK;
    }

    private void showMonth() {
        // month is already day 1, so this is the same offset that rowOf computes.
        int offset = (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        int daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        String selectedKey = DAY_KEY_FORMAT.format(selectedDate);
        Calendar day = (Calendar) month.clone();
        for (int r = 0; r < ROWS; r++) {
            for (int d = 0; d < DAYS_IN_WEEK; d++) {
                TextView cell = (TextView) rows[r].getChildAt(d);
                // With offset 3, row 0 cell 0 gives -2 (a blank cell) and row 0 cell 3 gives day
                // 1.
                int dayOfMonth = r * DAYS_IN_WEEK + d - offset + 1;
                if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                    cell.setText("");
                    cell.setTag(null);
                    // Reset so a reused cell loses a circle it drew for an earlier month.
                    cell.setBackgroundDrawable(null);
                    continue;
                }
                // day is a clone of month and dayOfMonth stays within 1..daysInMonth, so it never
                // leaves this month.
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String key = DAY_KEY_FORMAT.format(day.getTime());
                cell.setText(String.valueOf(dayOfMonth));
                // The tag holds the row and the date that cellClickListener reads back.
                cell.setTag(new DayCellTag(r, day.getTime()));
                boolean hasCourse = courseDays.contains(key);
                // The picked day is drawn as a filled circle with white text, whether or not it
                // has lessons.
                if (key.equals(selectedKey)) {
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(COLOR_COURSE_DAY);
                    cell.setBackgroundDrawable(circle);
                    cell.setTextColor(COLOR_SELECTED_TEXT);
                } else {
                    cell.setBackgroundDrawable(null);
                    cell.setTextColor(hasCourse ? COLOR_COURSE_DAY : COLOR_DAY);
                }
                // The cell's selected state carries hasCourse, not whether the day is the picked
                // one.
                cell.setSelected(hasCourse);
            }
        }
    }

    private void turnPage(int months) {
        // month stays on day 1, so adding months never clamps or rolls into the following month.
        month.add(Calendar.MONTH, months);
        showMonth();
        // The title delegate is told first, then the month delegate, each with the new month.
        if (pageChangeDelegate != null) {
            pageChangeDelegate.onPageChanged(TITLE_DATE_FORMAT.format(month.getTime()));
        }
        if (monthSelectedDelegate != null) {
            monthSelectedDelegate.onMonthSelected(month.getTime());
        }
    }

    public void previousPage() {
        turnPage(-1);
    }

    public void nextPage() {
        turnPage(1);
    }

    /**
     * Marks the given days as the days with lessons of the month that date names, in place of the
     * marks that month had.
     */
    public void setCourseDates(Date date, List<Calendar> calendars) {
        // A null date removes nothing, and the given days are only added.
        if (date != null) {
            String monthPrefix = MONTH_KEY_FORMAT.format(date);
            Iterator<String> keys = courseDays.iterator();
            while (keys.hasNext()) {
                // Drops only keys that begin with that month's yyyy-MM prefix; marks for other
                // months stay.
                if (keys.next().startsWith(monthPrefix)) {
                    keys.remove();
                }
            }
        }
        if (calendars != null) {
            for (Calendar calendar : calendars) {
                // Every given day is added, even one outside the named month.
                courseDays.add(DAY_KEY_FORMAT.format(calendar.getTime()));
            }
        }
        showMonth();
    }

    /**
     * Removes every lesson mark.
     */
    public void clear() {
        // The picked day and the shown month are kept.
        courseDays.clear();
        showMonth();
    }

    public boolean isCourseDay(Date date) {
        // The time of day is ignored; date must not be null.
        return courseDays.contains(DAY_KEY_FORMAT.format(date));
    }

    public Date getCurrentMonth() {
        // Midnight on day 1 of the shown month.
        return month.getTime();
    }

    /**
     * Week row of today on the page of the current month.
     */
    public int getTodayRow() {
        // Computed from today's own month, whichever month is on the page.
        return rowOf(Calendar.getInstance());
    }

    public void setDateSelectedDelegate(DateSelectedDelegate dateSelectedDelegate) {
        this.dateSelectedDelegate = dateSelectedDelegate;
    }

    public void setMonthSelectedDelegate(MonthSelectedDelegate monthSelectedDelegate) {
        this.monthSelectedDelegate = monthSelectedDelegate;
    }

    public void setOnPageChangeListener(PageChangeDelegate pageChangeDelegate) {
        this.pageChangeDelegate = pageChangeDelegate;
    }
}
