/*
 * Drives a two-level category picker in an ExpandableListView. Each group is a category, and its
 * single child row is a grid of that category's subcategories, shown by a ThirdCategoryAdapter.
 * The constructor prepares one subcategory list per group, in group order, and puts a synthetic
 * catch-all entry first whenever the group has children. Grid clicks go straight from
 * ThirdCategoryAdapter to the PairActionView passed in here. Group and child row views cache their
 * holders in the view tag, so recycled views skip the view lookups.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aft.tools.Predictor;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.OrgClassResult.CategoryChild;
import com.renteto.parents.jerryschool.api.result.OrgClassResult.CategoryChild.CategorySecondChild;
import com.renteto.parents.jerryschool.ui.homepage.view.PairActionView;
import com.renteto.parents.jerryschool.widget.FixedGridView;

import java.util.ArrayList;
import java.util.List;

public class CategoryExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private PairActionView categoryListener;
    private ArrayList<CategoryChild> groups;
    /**
     * Parallel to groups: entry i holds the grid items for group i and is empty for a group
     * without children.
     */
    private ArrayList<List<CategorySecondChild>> childLists;

    /**
     * These three fields keep only the holder or grid adapter from the most recent getGroupView or
     * getChildView call.
     */
    private GroupHolder groupHolder;
    private ChildGridHolder childHolder;
    private ThirdCategoryAdapter childAdapter;


    public CategoryExpandableAdapter(Context context, PairActionView categoryListener,
                                     ArrayList<CategoryChild> groups, String parentName) {
        this.context = context;
        this.categoryListener = categoryListener;
        this.groups = groups;
        childLists = new ArrayList<>();
        // Every group is dereferenced here, so groups must be non-null and hold no null entries.
        for (CategoryChild group : groups) {
            ArrayList<CategorySecondChild> childList = new ArrayList<>();
            if (Predictor.isNotEmpty(group.getChildren())) {
                // The catch-all entry takes the group's id as its pid and the group's name as its
                // remark. Its own id is not set here, and ThirdCategoryAdapter sends the remark
                // when an entry's id is empty. For example, with parentName "math" and group id 7,
                // the level becomes "math-7".
                CategorySecondChild defaultChild = new CategorySecondChild();
                defaultChild.setPid(group.getId());
                defaultChild.setLevel(parentName + "-" + group.getId());
                defaultChild.setName("全部");
                defaultChild.setRemark(group.getName());
                childList.add(defaultChild);
                childList.addAll(group.getChildren());
            }
            childLists.add(childList);
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child row, the whole grid, so getChildView ignores
        // childPosition.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupName(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildName(groupPosition, childPosition);
    }

    public String getGroupName(int groupPosition) {
        return groups.get(groupPosition).getName();
    }

    public String getChildName(int groupPosition, int childPosition) {
        return childLists.get(groupPosition).get(childPosition).getName();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just the positions themselves.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.classes_searchlist_first_category, null);
        }
        if (null != groups) {
            CategoryChild groupGoodsType = groups.get(groupPosition);
            groupHolder = GroupHolder.from(convertView);
            if (groupHolder.titleView != null)
                groupHolder.titleView.setText(groupGoodsType.getName());
            // The tag records whether the group has subcategories, and the expand icon is shown
            // only when it does.
            if (Predictor.isEmpty(groupGoodsType.getChildren())) {
                groupHolder.expandIcon.setTag("notSelected");
                groupHolder.expandIcon.setVisibility(View.GONE);
            } else {
                groupHolder.expandIcon.setTag("selected");
                groupHolder.expandIcon.setVisibility(View.VISIBLE);
            }
            if (groupHolder.expandIcon.getTag().equals("selected")) {
                groupHolder.expandIcon.setVisibility(View.VISIBLE);
            } else if (groupHolder.expandIcon.getTag().equals("notSelected")) {
                groupHolder.expandIcon.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.classes_searchlist_second_category, null);
        }

        if (childLists != null) {
            childHolder = ChildGridHolder.from(convertView);
            List<CategorySecondChild> childList = childLists.get(groupPosition);
            // A new grid adapter is built on every call, so even a recycled view shows the list of
            // the group being bound.
            childAdapter = new ThirdCategoryAdapter(context, categoryListener, childList);
            childHolder.gridView.setAdapter(childAdapter);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupHolder {
        public TextView titleView;
        public ImageView expandIcon;

        public GroupHolder(View groupView) {
            titleView = (TextView) groupView.findViewById(R.id.textview);
            expandIcon = (ImageView) groupView.findViewById(R.id.categoryicon_expand);
        }

        public static GroupHolder from(View groupView) {
            // The tag must be unset or already a GroupHolder, or the cast fails.
            GroupHolder holder = (GroupHolder) groupView.getTag();
            if (holder == null) {
                holder = new GroupHolder(groupView);
                groupView.setTag(holder);
            }
            return holder;
        }
    }

    static class ChildGridHolder {

        public FixedGridView gridView;

        public ChildGridHolder(View childView) {
            gridView = (FixedGridView) childView.findViewById(R.id.gridview);
        }

        public static ChildGridHolder from(View childView) {
            ChildGridHolder holder = (ChildGridHolder) childView.getTag();
            if (holder == null) {
                holder = new ChildGridHolder(childView);
                childView.setTag(holder);
            }
            return holder;
        }
    }
}
