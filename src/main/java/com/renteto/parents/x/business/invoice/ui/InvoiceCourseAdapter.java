/*
 * Shows invoiceable courses as check-box rows and tracks the chosen rows by position, in a set
 * kept beside the course list. The screen supplies data through the constructor or setData. It
 * changes the choice with toggleSelection, selectAll or clearSelection, and reads it back with
 * getSelectedCourses. A row click only reaches the listener; a row's check mark changes only when
 * the owner calls toggleSelection.
 */
package com.renteto.parents.x.business.invoice.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renteto.parents.common.widget.adapter.RecyclerItemListeners;
import com.renteto.parents.x.business.invoice.R;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCoursesResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Invoiceable courses, each with a check mark; keeps which positions are chosen.
 */
public class InvoiceCourseAdapter extends RecyclerView.Adapter<InvoiceCourseAdapter.CourseHolder> {
    private final List<InvoiceCoursesResponse.Result.InvoiceCourse> courses = new ArrayList<>();
    /**
     * Holds indexes of chosen rows, from 0 to courses.size()-1. Being a HashSet, it keeps each
     * index once, so its size is the number of chosen rows.
     */
    private final Set<Integer> selected = new HashSet<>();
    private RecyclerItemListeners.ItemClickListener listener;

    public InvoiceCourseAdapter(List<InvoiceCoursesResponse.Result.InvoiceCourse> courses) {
        setData(courses);
    }

    public void setOnItemClickListener(RecyclerItemListeners.ItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<InvoiceCoursesResponse.Result.InvoiceCourse> data) {
        courses.clear();
        // Old positions would point at different courses in the new data, so the choice is dropped
        // together with the list. Null data leaves an empty list.
        selected.clear();
        if (data != null) courses.addAll(data);
        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        // Set.remove returns false when the index was not chosen, and only then is the index
        // added. Example: with {0, 2}, toggling 2 gives {0} and toggling 1 gives {0, 1}.
        if (!selected.remove(position)) selected.add(position);
        notifyItemChanged(position);
    }

    public boolean isAllSelected() {
        // The isEmpty test makes an empty list report false, even though a set size of 0 would
        // equal a list size of 0.
        return !courses.isEmpty() && selected.size() == courses.size();
    }

    public void selectAll() {
        for (int i = 0; i < courses.size(); i++) selected.add(i);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Walks positions in list order, so the result follows display order rather than the order in
     * which rows were picked. Each call builds a new list.
     */
    public ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> getSelectedCourses() {
        ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> result = new ArrayList<>();
        for (int i = 0; i < courses.size(); i++) {
            if (selected.contains(i)) result.add(courses.get(i));
        }
        return result;
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_course, parent, false));
    }

    @Override
    public void onBindViewHolder(final CourseHolder holder, int position) {
        final InvoiceCoursesResponse.Result.InvoiceCourse course = courses.get(position);
        // A recycled holder keeps the check state of its last row, so the state is set from the
        // selection on every bind.
        holder.check.setChecked(selected.contains(position));
        holder.name.setText(course.goods_name);
        holder.amount.setText(course.amount);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position at click time, not the position it
                // had when bound. Nothing happens until a listener is set.
                if (listener != null) listener.onItemClick(course, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    static class CourseHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name;
        final TextView amount;

        CourseHolder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(R.id.invoiceCourseCheck);
            name = (TextView) itemView.findViewById(R.id.invoiceCourseItemName);
            amount = (TextView) itemView.findViewById(R.id.invoiceCourseItemAmount);
        }
    }
}
