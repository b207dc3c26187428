/*
 * Shows one row per second-level category, made of its name and a flow of buttons for its child
 * categories. The row name and every child button report their own category to the one listener,
 * which serves both levels since both types are Category. setItems swaps the list and redraws.
 */
package com.renteto.parents.x.ui.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The right column of the category tab: each second-level category with its third-level
 * categories below it. Tapping either reports that category.
 */
public class Level1CategoryAdapter extends BaseAdapter {
    /**
     * Only setItems assigns it, so it is never null after construction.
     */
    private List<CategoryResponse.Result.Level0Category.Level1Category> categories = new ArrayList<>();
    private final OnCategoryClickListener listener;

    public Level1CategoryAdapter(List<CategoryResponse.Result.Level0Category.Level1Category> categories, OnCategoryClickListener listener) {
        this.listener = listener;
        setItems(categories);
    }

    public void setItems(List<CategoryResponse.Result.Level0Category.Level1Category> categories) {
        // The caller's list is kept by reference; null becomes an empty list.
        this.categories = categories == null ? new ArrayList<CategoryResponse.Result.Level0Category.Level1Category>() : categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CategoryResponse.Result.Level0Category.Level1Category getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_level1_category, parent, false);
        }
        final CategoryResponse.Result.Level0Category.Level1Category level1 = getItem(position);
        // The name and its click handler are rebound on every call because row views are reused.
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(level1.getName());
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategoryClick(level1);
            }
        });
        FlowLayout children = (FlowLayout) convertView.findViewById(R.id.level2Categories);
        // Clearing first keeps a recycled row from keeping the previous row's child buttons next
        // to the new ones.
        children.removeAllViews();
        // A category with no child list shows only its name.
        if (level1.child != null) {
            for (final CategoryResponse.Result.Level0Category.Level1Category.Level2Category level2 : level1.child) {
                // Child buttons are inflated afresh on each bind and added in list order, so two
                // children give two buttons.
                TextView child = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_level2_category, children, false);
                child.setText(level2.getName());
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCategoryClick(level2);
                    }
                });
                children.addView(child);
            }
        }
        return convertView;
    }
}
