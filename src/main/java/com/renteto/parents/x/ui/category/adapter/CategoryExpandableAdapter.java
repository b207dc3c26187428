/*
 * Feeds an ExpandableListView from one parent category and a list of second-level categories, with
 * every group index shifted by one so that group 0 can stand for the parent. getCategory, getGroup
 * and child row 0 all resolve through that shift, and children() supplies the deeper rows. setData
 * replaces both inputs together and redraws, and each tapped child row hands its own category to
 * the listener.
 */
package com.renteto.parents.x.ui.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The second column of the category picker. Group 0 is "all of" the first-level category; each
 * other group is a second-level category whose rows are "all of" it and its third-level
 * categories. A row reports its category.
 */
public class CategoryExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Only setData assigns it, and it turns null into an empty list, so the field is never null
     * after construction.
     */
    private List<CategoryResponse.Result.Level0Category.Level1Category> categories = new ArrayList<>();
    private Category parent;
    /**
     * May be null; the click handler checks it before calling.
     */
    private final OnCategoryClickListener listener;

    public CategoryExpandableAdapter(List<CategoryResponse.Result.Level0Category.Level1Category> categories, Category parent, OnCategoryClickListener listener) {
        this.listener = listener;
        setData(categories, parent);
    }

    public void setData(List<CategoryResponse.Result.Level0Category.Level1Category> categories, Category parent) {
        // The caller's list is held as is, not copied, so later changes to it alter what the rows
        // show.
        this.categories = categories == null ? new ArrayList<CategoryResponse.Result.Level0Category.Level1Category>() : categories;
        this.parent = parent;
        notifyDataSetChanged();
    }

    /**
     * The category of a group: the parent for group 0, else the second-level category.
     */
    public Category getCategory(int groupPosition) {
        // Example: with second-level categories [A, B], group 1 is A and group 2 is B, while group
        // 0 returns the parent, which may be null.
        return groupPosition == 0 ? parent : categories.get(groupPosition - 1);
    }

    /**
     * Returns a new empty list for group 0 or a missing child list, so callers can size and index
     * it without null checks.
     */
    private List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> children(int groupPosition) {
        if (groupPosition == 0) return new ArrayList<>();
        List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> list = categories.get(groupPosition - 1).child;
        return list == null ? new ArrayList<CategoryResponse.Result.Level0Category.Level1Category.Level2Category>() : list;
    }

    @Override
    public int getGroupCount() {
        // Two second-level categories give three groups, and an empty list gives just group 0.
        return categories.size() + 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group 0 has no rows; any other group has its own row plus one per child, so a category
        // with two children has three rows.
        return groupPosition == 0 ? 0 : children(groupPosition).size() + 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getCategory(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Row 0 repeats the group's own category and row n is child n-1 of that group.
        return childPosition == 0 ? getCategory(groupPosition) : children(groupPosition).get(childPosition - 1);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions and repeat from group to group, and hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parentView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.widget_top_category, parentView, false);
        }
        Category category = getCategory(groupPosition);
        // A null category, such as a missing parent, shows as an empty name, so group 0 then reads
        // just "全部".
        String name = category == null ? "" : category.getName();
        ((TextView) convertView.findViewById(R.id.name)).setText(groupPosition == 0 ? "全部" + name : name);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parentView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.widget_level2_category, parentView, false);
        }
        // Group 0 reports no rows, so this only runs for groups 1 and up.
        final Category category = (Category) getChild(groupPosition, childPosition);
        ((TextView) convertView).setText(childPosition == 0 ? "全部" + category.getName() : category.getName());
        // Set on every bind because a recycled row view still carries the previous row's listener
        // and category.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCategoryClick(category);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
