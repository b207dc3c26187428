/*
 * Shows a fixed "all teachers" row followed by one row per teacher. A tap is reported either as an
 * all-teachers pick or as the chosen teacher's id and name, and the popup then dismisses.
 * setTeachers replaces the teacher list and the adapter together, and the click handler maps row
 * position p to teachers.get(p - 1), so the two stay in step.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Teacher picker of the course lists: "全部老师" first, then the teachers with their index letter.
 */
public class TeacherSortPopupWindow extends PopupWindow {
    private final Activity activity;
    private final ListView list;
    /**
     * This is never null once constructed. Row i+1 of the list shows teachers.get(i).
     */
    private List<GoodsTeacherListResponse.ResultBean.DataBean> teachers = new ArrayList<>();
    private TeacherSortListener listener;

    public TeacherSortPopupWindow(Activity activity, List<GoodsTeacherListResponse.ResultBean.DataBean> teachers) {
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_sort, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setOutsideTouchable(true);
        list = (ListView) getContentView().findViewById(R.id.sortOptions);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Position 0 is the all-teachers row added by setTeachers. For example,
                    // position 3 selects teachers.get(2).
                    if (position == 0) {
                        listener.onAllTeachersSelected();
                    } else {
                        GoodsTeacherListResponse.ResultBean.DataBean teacher = TeacherSortPopupWindow.this.teachers.get(position - 1);
                        // teacher_id and teacher_name are passed on as stored, so nulls reach the
                        // listener unchanged.
                        listener.onTeacherSelected(teacher.teacher_id, teacher.teacher_name);
                    }
                }
                dismiss();
            }
        });
        setTeachers(teachers);
    }

    public void setTeachers(List<GoodsTeacherListResponse.ResultBean.DataBean> teachers) {
        this.teachers = teachers == null ? new ArrayList<GoodsTeacherListResponse.ResultBean.DataBean>() : teachers;
        List<String> names = new ArrayList<>();
        names.add("全部老师");
        for (GoodsTeacherListResponse.ResultBean.DataBean teacher : this.teachers) {
            // A teacher with a null character shows only the name; otherwise the row shows the
            // letter, two spaces, then the name.
            names.add(teacher.character == null ? teacher.teacher_name : teacher.character + "  " + teacher.teacher_name);
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
    }

    /**
     * setData and setTeachers do the same thing, as do setListener and setTeacherSortListener; in
     * each pair, the later call replaces the earlier one.
     */
    public void setData(List<GoodsTeacherListResponse.ResultBean.DataBean> teachers) {
        setTeachers(teachers);
    }

    public void setListener(TeacherSortListener listener) {
        this.listener = listener;
    }

    public void setTeacherSortListener(TeacherSortListener listener) {
        this.listener = listener;
    }

    /**
     * Screens implement one of the two name pairs; each default leads to the other pair.
     */
    public interface TeacherSortListener {
        /**
         * A listener that overrides neither pair receives taps into empty defaults, so a tap then
         * only dismisses the popup.
         */
        default void onTeacherSelected(String id, String name) {
            onSortSelected(id, name);
        }

        default void onAllTeachersSelected() {
            onSortReset();
        }

        default void onSortSelected(String id, String name) {
        }

        default void onSortReset() {
        }
    }
}
