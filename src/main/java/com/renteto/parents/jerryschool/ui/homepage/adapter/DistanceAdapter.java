/*
 * Lists distance filter options for region search, optionally preceded by a fixed show-all row at
 * position 0. With showAll on, list entries move down one position: for three distances the count
 * is 4, and position 2 binds item 1.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder.DistanceVH;

import java.util.List;

public class DistanceAdapter extends BaseListAdapter {
    private boolean showAll = true;

    public DistanceAdapter(List list) {
        super(list);
    }

    @Override
    protected BaseViewHolder2 createViewHolder(LayoutInflater inflater, int viewType) {
        return createDistanceHolder(inflater, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 holder, int position) {
        bindDistanceHolder((DistanceVH) holder, position);
    }

    protected DistanceVH createDistanceHolder(LayoutInflater inflater, int viewType) {
        return new DistanceVH(inflater.inflate(R.layout.widget_level0_category, null));
    }

    /**
     * Nothing is refreshed here; the owner must notify the adapter after changing this.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public int getCount() {
        return super.getCount() + (showAll ? 1 : 0);
    }

    protected void bindDistanceHolder(DistanceVH holder, int position) {
        if (showAll) {
            if (position == 0) {
                holder.showAllCity();
            } else {
                holder.bind((SearchRegionResponse.Result.Distance) getItem(position - 1), position);
            }
        } else {
            // Without the extra row, positions map straight onto list items.
            holder.bind((SearchRegionResponse.Result.Distance) getItem(position), position);
        }
    }
}
