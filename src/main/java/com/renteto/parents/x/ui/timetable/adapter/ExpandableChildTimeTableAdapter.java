/*
 * Turns a flat list of the day's courses into expandable-list groups keyed by each course's
 * student_id, and renders them. group() rebuilds the shared groups list from scratch; the
 * constructor calls it directly, and setCourses calls it before notifyDataSetChanged so the list
 * view reads new counts. Group and child positions index straight into groups, and each row click
 * hands the bound course to the optional listener.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder.TimeTableViewHolder;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The day's courses grouped by child: a group per child (in the order the courses come), its
 * courses as the group's rows. A click on a course row goes to the course listener.
 */
public class ExpandableChildTimeTableAdapter extends BaseExpandableListAdapter {
    /**
     * Outer index is the group position and inner index the child position; only group() writes
     * this list.
     */
    private final List<List<TimeTableResponse.TimeTableCourse>> groups = new ArrayList<>();
    /**
     * May stay null; clicks then do nothing.
     */
    private OnCourseClickListener onCourseClickListener;

    public ExpandableChildTimeTableAdapter(List<TimeTableResponse.TimeTableCourse> courses) {
        group(courses);
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public ExpandableChildTimeTableAdapter setOnCourseClickListener(OnCourseClickListener listener) {
        this.onCourseClickListener = listener;
        return this;
    }

    public void setCourses(List<TimeTableResponse.TimeTableCourse> courses) {
        group(courses);
        notifyDataSetChanged();
    }

    /**
     * Clears first, so a null list leaves zero groups rather than stale ones. The LinkedHashMap
     * keeps first-seen order: student ids A, B, A give groups [A1, A3] and [B2]. Courses with a
     * null student_id share one group, since the map accepts a null key.
     */
    private void group(List<TimeTableResponse.TimeTableCourse> courses) {
        groups.clear();
        if (courses == null) {
            return;
        }
        Map<String, List<TimeTableResponse.TimeTableCourse>> byChild = new LinkedHashMap<>();
        for (TimeTableResponse.TimeTableCourse course : courses) {
            if (!byChild.containsKey(course.student_id)) {
                byChild.put(course.student_id, new ArrayList<TimeTableResponse.TimeTableCourse>());
            }
            byChild.get(course.student_id).add(course);
        }
        // Every group built here holds at least one course.
        groups.addAll(byChild.values());
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public List<TimeTableResponse.TimeTableCourse> getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public TimeTableResponse.TimeTableCourse getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Groups are never empty, so get(0) always finds a course, and its name field heads the
        // group.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).get(0).name);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TimeTableViewHolder holder;
        // The holder rides in the view's tag, so a recycled row skips inflation and view lookup.
        if (convertView == null) {
            holder = new TimeTableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_child_timetable, parent, false));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (TimeTableViewHolder) convertView.getTag();
        }
        final TimeTableResponse.TimeTableCourse course = getChild(groupPosition, childPosition);
        holder.bindCourse(course, childPosition);
        // Set again on every bind so a recycled row reports the course it now shows, captured in
        // the final local, not the one it showed first.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCourseClickListener != null) {
                    onCourseClickListener.onCourseClick(course);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Must be true for clicks on course rows to register.
        return true;
    }

    public interface OnCourseClickListener {
        void onCourseClick(TimeTableResponse.TimeTableCourse course);
    }
}
