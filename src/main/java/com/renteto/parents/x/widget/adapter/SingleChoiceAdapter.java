/*
 * Renders each CourseSelection into an item_single_choice row showing its name and price; tapping
 * a row calls the listener with that row's position. setData keeps the caller's list rather than a
 * copy and refreshes the view.
 */
package com.renteto.parents.x.widget.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.entity.CourseSelection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A list of choices of which one is taken: each row shows a choice's name and price, and a tap on
 * it reports its position.
 */
public class SingleChoiceAdapter extends BaseAdapter {
    private final Activity activity;
    private final SingleChoiceListener listener;
    private List<CourseSelection> data = new ArrayList<>();

    public interface SingleChoiceListener {
        void onChoose(int position);
    }

    public SingleChoiceAdapter(Activity activity, SingleChoiceListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setData(List<CourseSelection> data) {
        // null becomes an empty list so getCount always has a list; a non-null list is kept by
        // reference, so the caller's later changes show at the next refresh.
        this.data = data == null ? new ArrayList<CourseSelection>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CourseSelection getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when none is recycled; a reused row just gets new text and a
            // new listener.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_single_choice, parent, false);
        }
        // The price is formatted to two decimals, e.g. 12.5 becomes "12.50", and then placed into
        // the mall_cost string.
        CourseSelection selection = getItem(position);
        ((TextView) convertView.findViewById(R.id.choiceName)).setText(selection.courseName);
        ((TextView) convertView.findViewById(R.id.choicePrice)).setText(
                activity.getString(R.string.mall_cost, String.format(Locale.CHINA, "%.2f", selection.price)));
        // The listener is replaced on every getView so a recycled row reports its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChoose(position);
            }
        });
        return convertView;
    }
}
