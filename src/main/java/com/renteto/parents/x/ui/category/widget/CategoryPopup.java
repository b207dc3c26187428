/*
 * Drop-down popup with a top-level category list and an expandable list of the chosen entry's
 * subcategories, reporting picks to an OnCategoryClickListener. Row 0 of the top-level list stands
 * for no category, so a row at position p maps to categories.get(p - 1). refresh finds the row and
 * group for a given category through RxHelper.findCategoryPosition, selects that row, and fills
 * and expands the subcategory list. showAtView runs refresh before showing the popup. Taps on the
 * top-level list update the subcategory list without expanding any group.
 */
package com.renteto.parents.x.ui.category.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.category.adapter.CategoryExpandableAdapter;
import com.renteto.parents.x.ui.category.adapter.OnCategoryClickListener;
import com.renteto.parents.x.ui.category.adapter.TopCategoryAdapter;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class CategoryPopup extends BasePopupWindow {

    /**
     * Replaced through setData; ordered like the top-level rows after the leading row.
     */
    private List<CategoryResponse.Result.Level0Category> categories;
    private ListView level0List;
    private ExpandableListView level1List;
    private OnCategoryClickListener listener;

    public CategoryPopup(Activity context, List<CategoryResponse.Result.Level0Category> categories, OnCategoryClickListener listener) {
        super(context);
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    protected int getContentHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Integer maths with the multiplication first: on a 1080 px wide screen templet001 gives 1080
     * * 3 / 5 = 648, and the other templates 1080 * 2 / 3 = 720.
     */
    @Override
    protected int getPopupWidth() {
        switch (AppConfig.templet){
            case templet003:
            case templet002:
                return DisplayUtils.getScreenWidth(context) * 2 / 3;
            case templet001:
                return DisplayUtils.getScreenWidth(context) * 3 / 5;
            default:
                return DisplayUtils.getScreenWidth(context) * 2 / 3;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_categories;
    }

    @Override
    protected void initViews(View v) {
        level0List = (ListView) v.findViewById(R.id.level0Categories);
        level1List = (ExpandableListView) v.findViewById(R.id.level1Categories);
        level0List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 reports a null category, and still updates the highlight and clears the
                // subcategory list.
                if (position == 0 && listener != null) {
                    listener.onCategoryClick(null);
                }
                ((TopCategoryAdapter) level0List.getAdapter()).setSelectedPosition(position);
                // -1 keeps every group collapsed, since expandGroup only acts on 1 or more.
                updateLevel1(position, -1);
            }
        });
        level1List.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Group 0 is reported as a pick at once and the click is consumed, so it never
                // expands; other groups return false and the list expands or collapses them as
                // usual.
                if (groupPosition == 0) {
                    if (listener != null) {
                        listener.onCategoryClick(((CategoryExpandableAdapter) level1List.getExpandableListAdapter()).getCategory(groupPosition));
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * position is a top-level row, so row 0 gives an empty subcategory list and row p shows
     * categories.get(p - 1) with its children; the adapter is created once and later only gets new
     * data.
     */
    private void updateLevel1(int position,int searchPosition) {
        if (level1List.getExpandableListAdapter() != null) {
            if (position == 0) {
                ((CategoryExpandableAdapter) level1List.getExpandableListAdapter()).setData(null, null);
            } else {
                ((CategoryExpandableAdapter) level1List.getExpandableListAdapter()).setData(categories.get(position - 1).child,categories.get(position - 1));
            }
        } else {
            if (position == 0) {
                level1List.setAdapter(new CategoryExpandableAdapter(null, null, listener));
            } else {
                level1List.setAdapter(new CategoryExpandableAdapter(categories.get(position - 1).child, categories.get(position - 1), listener));
            }
        }
        expandGroup(searchPosition);
    }

    /**
     * Groups below 1 stay collapsed; e.g. searchPosition 2 expands group 2 and scrolls it into
     * view.
     */
    private void expandGroup(int searchPositon) {
        if(searchPositon >= 1){
            level1List.expandGroup(searchPositon);
            level1List.setSelectedGroup(searchPositon);
        }
    }

    public void show(View anchor, Category searchCategory) {
        showAtView(anchor, searchCategory);
    }

    /**
     * Needs initViews to have run, since refresh reads level0List.
     */
    public void setData(List<CategoryResponse.Result.Level0Category> categories,Category searchCategory) {
        this.categories = categories;
        refresh(searchCategory);
    }

    /**
     * Example: if the search category maps to index (3, 2), row 3 is highlighted and scrolled to,
     * categories.get(2) fills the subcategory list and group 2 is expanded.
     */
    private void refresh(Category searchCategory) {
        CategoryIndex index = RxHelper.findCategoryPosition(categories,searchCategory);
        // The first call builds the top-level adapter. If the adapter exists but holds at most one
        // row and new categories are given, only its items are filled and the subcategory list is
        // left as it was. Otherwise the subcategory list follows the found index.
        if (level0List.getAdapter() == null) {
            level0List.setAdapter(new TopCategoryAdapter(categories, true));
            updateLevel1(index.level0Index,index.level1Index);
        } else if (categories != null && level0List.getAdapter().getCount() <= 1) {
            ((TopCategoryAdapter) level0List.getAdapter()).setItems(categories);
        } else {
            updateLevel1(index.level0Index,index.level1Index);
        }
        ((TopCategoryAdapter) level0List.getAdapter()).setSelectedPosition(index.level0Index);
        level0List.setSelection(index.level0Index);
    }


    /**
     * Refreshing first lets the popup open already pointed at searchCategory.
     */
    public void showAtView(View anchor,Category searchCategory) {
        refresh(searchCategory);
        super.showAsDropDown(anchor);
    }

    /**
     * Row and group positions found for a category; levels that are not set stay 0.
     */
    public static class CategoryIndex{
        public int level0Index = 0;
        public int level1Index = 0;
        public int level2Index = 0;

        public CategoryIndex(){}
        public CategoryIndex(int level0Index){
            this.level0Index = level0Index;
        }
        public CategoryIndex(int level0Index,int level1Index){
            this.level0Index = level0Index;
            this.level1Index = level1Index;
        }
        public CategoryIndex(int level0Index,int level1Index,int level2Index){
            this.level0Index = level0Index;
            this.level1Index = level1Index;
            this.level2Index = level2Index;
        }

        @Override
        public String toString() {
            return "CategoryIndex{" +
                    "level0Index=" + level0Index +
                    ", level1Index=" + level1Index +
                    ", level2Index=" + level2Index +
                    '}';
        }
    }
}
