/*
 * Wraps a ChildSelectAdapter in a vertical RecyclerView shown as a white, wrap-content popup;
 * updateData refills it and a row tap reports the chosen student through the listener.
 */
package com.renteto.parents.x.homework.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.homework.ui.adapter.ChildSelectAdapter;
import com.renteto.parents.x.widget.adapter.BaseAdapter2;

import java.util.List;

/**
 * Drop-down list of the parent's children; tapping one picks it and closes the list.
 */
public class StudentPopup extends PopupWindow {
    /**
     * Created with the popup and kept for its whole life, so updateData can refill the list after
     * construction.
     */
    private final ChildSelectAdapter adapter = new ChildSelectAdapter();

    public interface OnStudentSelectListener {
        void onStudentSelected(StudentsResponse.Student student);
    }

    public StudentPopup(Activity activity, View anchor, final OnStudentSelectListener listener) {
        super(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a non-null background lets the window close
        // on a tap outside it or on back.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        adapter.setOnItemClickListener(new BaseAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The popup closes before the listener runs; a null listener only closes it.
                dismiss();
                if (listener != null) listener.onStudentSelected((StudentsResponse.Student) item);
            }
        });
    }

    /**
     * The selected id goes to the adapter before the new list does.
     */
    public void updateData(List<StudentsResponse.Student> students, String selectedId) {
        adapter.setSelectedId(selectedId);
        adapter.setData(students);
    }
}
