/*
 * Lists the top-level categories for a ListView, optionally behind a leading row that stands for
 * none of them. getItem maps row positions to list indexes, getView labels and highlights each row
 * through that mapping, and setSelectedPosition moves the highlight and redraws.
 */
package com.renteto.parents.x.ui.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The left column of the category tab: the top-level categories, the selected one highlighted.
 */
public class TopCategoryAdapter extends BaseAdapter {
    private List<CategoryResponse.Result.Level0Category> categories;
    private final boolean withAllRow;
    /**
     * A row position, counted with the extra row when present; 0 highlights the first row and a
     * value outside the rows highlights none.
     */
    private int selectedPosition = 0;

    public TopCategoryAdapter(List<CategoryResponse.Result.Level0Category> categories) {
        this(categories, false);
    }

    /**
     * With withAllRow, row 0 stands for all categories and the categories follow it.
     */
    public TopCategoryAdapter(List<CategoryResponse.Result.Level0Category> categories, boolean withAllRow) {
        this.withAllRow = withAllRow;
        setItems(categories);
    }

    public void setItems(List<CategoryResponse.Result.Level0Category> categories) {
        // Replacing the items leaves the selected position unchanged.
        this.categories = categories == null ? new ArrayList<CategoryResponse.Result.Level0Category>() : categories;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        // Example: three categories give three rows, or four with the extra row.
        return categories.size() + (withAllRow ? 1 : 0);
    }

    @Override
    public CategoryResponse.Result.Level0Category getItem(int position) {
        if (withAllRow) {
            // With the extra row, position 0 returns null and position 2 returns categories[1].
            return position == 0 ? null : categories.get(position - 1);
        }
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_top_category, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        CategoryResponse.Result.Level0Category category = getItem(position);
        // A null item, which is the extra row, is labelled "全部".
        name.setText(category == null ? "全部" : category.getName());
        boolean selected = position == selectedPosition;
        // Selection state and background are set on every bind so a reused row does not keep
        // another row's highlight.
        convertView.setSelected(selected);
        convertView.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F5F5);
        return convertView;
    }
}
