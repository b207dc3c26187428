/*
 * A focusable popup, dismissed by an outside touch, in which the user picks one order status and
 * at most one child. The four status views are matched by position to types, so a tap on view i
 * sets orderType to types[i]. Taps in the child list toggle selectedStudent and mirror it into the
 * adapter. OK dismisses the popup and passes both values to the listener. The choices last across
 * showings; setStudents resets only the child.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.OrderFilterChildAdapter;

import java.util.List;

/**
 * Filters the order list by status (all 0, to pay 1, to comment 6, cancelled 5) and by child; no
 * child chosen means all children. OK hands both to the listener.
 */
public class OrderStatusFilterPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * student is null when no child is chosen; orderType is one of the values in types.
     */
    public interface OnFilterSelectedListener {
        void onFilterSelected(StudentsResponse.Student student, int orderType);
    }

    private final OnFilterSelectedListener listener;
    private final OrderFilterChildAdapter adapter;
    private final TextView[] typeViews;
    /**
     * Indexed in the same order as typeViews, so filterEvaluating at index 2 maps to 6. Both
     * arrays must keep the same length and order.
     */
    private final int[] types = {0, 1, 6, 5};
    /**
     * Null means all children.
     */
    private StudentsResponse.Student selectedStudent;
    /**
     * Starts at 0 through selectType(0) in the constructor.
     */
    private int orderType;

    public OrderStatusFilterPopupWindow(Activity activity, List<StudentsResponse.Student> students, OnFilterSelectedListener listener) {
        // The last argument makes the popup focusable; it is as wide as the parent and as tall as
        // its content.
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_order_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = listener;
        // A transparent background drawable, set together with setOutsideTouchable, lets a touch
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        View root = getContentView();
        typeViews = new TextView[]{(TextView) root.findViewById(R.id.filterAll), (TextView) root.findViewById(R.id.filterPaying),
                (TextView) root.findViewById(R.id.filterEvaluating), (TextView) root.findViewById(R.id.filterCanceled)};
        for (TextView typeView : typeViews) {
            typeView.setOnClickListener(this);
        }
        ListView childrenList = (ListView) root.findViewById(R.id.filterChildren);
        adapter = new OrderFilterChildAdapter(students);
        childrenList.setAdapter(adapter);
        childrenList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A second tap on the chosen child goes back to all children.
                StudentsResponse.Student student = adapter.getItem(position);
                // The comparison is by reference with ==, so only the same object counts as a
                // second tap. A tap on another child replaces the choice.
                selectedStudent = student == selectedStudent ? null : student;
                adapter.setSelectedStudent(selectedStudent);
            }
        });
        root.findViewById(R.id.filterOk).setOnClickListener(this);
        // The popup opens with the first status view, all orders (type 0), selected.
        selectType(0);
    }

    public void setStudents(List<StudentsResponse.Student> students) {
        // The old choice belongs to the old list, so it is reset to all children. orderType is
        // kept.
        selectedStudent = null;
        adapter.setData(students);
        adapter.clearSelection();
    }

    private void selectType(int index) {
        orderType = types[index];
        for (int i = 0; i < typeViews.length; i++) {
            typeViews[i].setSelected(i == index);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.filterOk) {
            // Dismisses before the listener runs, so the listener sees the popup already closed.
            dismiss();
            listener.onFilterSelected(selectedStudent, orderType);
            return;
        }
        // Matches the clicked view by identity; views that are not in typeViews change nothing.
        for (int i = 0; i < typeViews.length; i++) {
            if (typeViews[i] == v) {
                selectType(i);
            }
        }
    }
}
