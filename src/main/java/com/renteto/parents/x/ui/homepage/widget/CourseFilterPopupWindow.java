/*
 * Offers a single-choice list of course types in a popup and reports the chosen type through
 * CourseFilterListener. TYPE_NAMES and TYPE_CODES are parallel arrays: a row's position picks the
 * code placed in a new CourseFilter, and setCourseFilter goes the other way, from a code to the
 * row to check. The popup keeps its own copy of the current filter and hands the listener a
 * separate copy. A text line shows a count passed in by the caller.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * Course filter under the filter bar of the course lists: the kind of course (all, with a free
 * trial, open for joining, discounted) and the number of courses the current filter finds.
 */
public class CourseFilterPopupWindow extends PopupWindow {
    /**
     * Row labels; they must keep the same length and order as TYPE_CODES, since a row position
     * indexes both.
     */
    static final String[] TYPE_NAMES = {"全部课程", "可试听", "可插班", "优惠课程"};
    /**
     * The empty code belongs to the unrestricted first row; setCourseFilter treats a null
     * courseType as this code.
     */
    static final String[] TYPE_CODES = {"", "1", "2", "3"};

    private final ListView options;
    private final TextView counter;
    private CourseFilter courseFilter = new CourseFilter();
    private CourseFilterListener listener;

    public CourseFilterPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_course_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        View content = getContentView();
        counter = (TextView) content.findViewById(R.id.courseCounter);
        options = (ListView) content.findViewById(R.id.courseTypes);
        options.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        options.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, TYPE_NAMES));
        // Row 0 starts checked, matching the default filter's empty code.
        options.setItemChecked(0, true);
        options.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh filter on every click keeps the stored filter and the one sent out as
                // separate objects.
                CourseFilter selected = new CourseFilter();
                selected.courseType = TYPE_CODES[position];
                courseFilter = selected;
                if (listener != null) {
                    // Without a listener the choice is still stored and the popup still closes.
                    listener.onFilterSelected(selected.copy());
                }
                dismiss();
            }
        });
    }

    /**
     * setListener and setCourseFilterListener do the same thing; whichever is called last wins.
     */
    public void setListener(CourseFilterListener listener) {
        this.listener = listener;
    }

    public void setCourseFilterListener(CourseFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the row of the given filter as chosen.
     */
    public void setCourseFilter(CourseFilter filter) {
        courseFilter = filter == null ? new CourseFilter() : filter.copy();
        // In single-choice mode, checking the matching row unchecks the others; an unknown code
        // checks nothing and leaves the previous row checked.
        for (int i = 0; i < TYPE_CODES.length; i++) {
            if (TYPE_CODES[i].equals(courseFilter.courseType == null ? "" : courseFilter.courseType)) {
                options.setItemChecked(i, true);
            }
        }
    }

    /**
     * Shows how many courses the list currently holds.
     */
    public void setSelectedFilter(int count) {
        // Any count, including 0, is written unchanged between the two fixed text pieces.
        counter.setText("共" + count + "门课程");
    }

    public interface CourseFilterListener {
        void onFilterSelected(CourseFilter filter);
    }

    /**
     * The course options of a course search; courseType "" means any, "3" discounted courses.
     */
    public static class CourseFilter implements Parcelable {
        /**
         * Both null and "" select the first row in setCourseFilter, but equals treats them as
         * different.
         */
        public String courseType;

        public CourseFilter() {
        }

        public CourseFilter copy() {
            CourseFilter filter = new CourseFilter();
            filter.courseType = courseType;
            return filter;
        }

        @Override
        public boolean equals(Object o) {
            // TextUtils.equals accepts null on either side, so two filters with null types are
            // equal.
            return o instanceof CourseFilter && TextUtils.equals(courseType, ((CourseFilter) o).courseType);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: equal types give equal hashes, and null gives 0.
            return courseType == null ? 0 : courseType.hashCode();
        }

        @Override
        public String toString() {
            return "CourseFilter{courseType=" + courseType + "}";
        }

        /**
         * Reads fields in the order writeToParcel writes them; a new field must be added to both
         * in the same position.
         */
        protected CourseFilter(Parcel in) {
            courseType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(courseType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this creator to rebuild filters from a Parcel, for example when one
         * travels in a Bundle.
         */
        public static final Creator<CourseFilter> CREATOR = new Creator<CourseFilter>() {
            @Override
            public CourseFilter createFromParcel(Parcel in) {
                return new CourseFilter(in);
            }

            @Override
            public CourseFilter[] newArray(int size) {
                return new CourseFilter[size];
            }
        };
    }
}
