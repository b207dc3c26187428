/*
 * Shows a distance option's name in one text view; showAllCity writes a fixed whole-city label
 * into the same view, so whichever of the two calls comes last decides the text.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;

public class DistanceVH extends BaseViewHolder2<SearchRegionResponse.Result.Distance> {
    public TextView nameView;

    public DistanceVH(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void bindData(SearchRegionResponse.Result.Distance distance, int position) {
        nameView.setText(distance.name);
    }

    public void showAllCity() {
        nameView.setText("全城");
    }
}
