/*
 * Shows one city's name in a list row, using a TextView looked up once and refilled on each bind.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;

/**
 * 城市Name
 */
public class CityViewHolder extends BaseViewHolder2<City> {
    TextView cityName;

    public CityViewHolder(View itemView) {
        super(itemView);
        // The row layout must contain a tradeName TextView, or this lookup yields null and bind
        // fails.
        cityName = (TextView) itemView.findViewById(R.id.tradeName);
    }

    public void bind(City city, int position) {
        cityName.setText(city.getName());
    }
}
