/*
 * Shows a region row as the district name followed by its count in parentheses, e.g. a count of 5
 * appears as name(5); showNearby overwrites that text with a fixed nearby label.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;

public class RegionVH extends BaseViewHolder2<SearchRegionResponse.Result.Region> {
    public TextView nameView;

    public RegionVH(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void bindData(SearchRegionResponse.Result.Region region, int position) {
        nameView.setText(region.district_name+"("+region.count+")");
    }

    public void showNearby() {
        nameView.setText("附近");
    }
}
