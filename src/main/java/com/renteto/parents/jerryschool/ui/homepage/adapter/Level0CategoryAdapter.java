/*
 * Lists top-level regions behind a fixed nearby row at position 0 and marks one row as selected.
 * selectedIndex counts that extra row, so it is an adapter position rather than a list index. It
 * starts at 0, the nearby row.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder.RegionVH;
import com.renteto.parents.jerryschool.utils.AppConstants;

import java.util.List;

public class Level0CategoryAdapter extends BaseListAdapter {

    private int selectedIndex = 0;

    public Level0CategoryAdapter(List list) {
        super(list);
    }

    @Override
    protected BaseViewHolder2 createViewHolder(LayoutInflater inflater, int viewType) {
        return createCategoryHolder(inflater, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 holder, int position) {
        bindCategoryHolder((RegionVH) holder, position);
    }

    protected RegionVH createCategoryHolder(LayoutInflater inflater, int viewType) {
        return new RegionVH(inflater.inflate(R.layout.widget_level0_category, null));
    }

    @Override
    public int getCount() {
        // One more than the list size, to make room for the nearby row.
        return super.getCount() + 1;
    }

    protected void bindCategoryHolder(RegionVH holder, int position) {
        // The selected row gets a white background and a disabled name view; every other row uses
        // the app background color.
        holder.nameView.setEnabled(position != selectedIndex);
        if (position == selectedIndex) {
            holder.rootView.setBackgroundColor(0xFFFFFFFF);
        } else {
            holder.rootView.setBackgroundColor(AppConstants.backgroundColor);
        }
        if (position == 0) {
            holder.showNearby();
        } else {
            // Positions shift by one because of the nearby row, so position 3 binds list item 2.
            holder.bind((SearchRegionResponse.Result.Region) getItem(position - 1), position);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row so that both the old and the new selection repaint.
        notifyDataSetChanged();
    }
}
