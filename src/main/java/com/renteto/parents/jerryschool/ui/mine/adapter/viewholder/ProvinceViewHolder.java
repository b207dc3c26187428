/*
 * Shows a province's name in a list row. Provinces arrive as City objects, whose name bind copies
 * into the provinceName TextView found once at construction.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;

/**
 * 省份Name
 */
public class ProvinceViewHolder extends BaseViewHolder2<City> {
    TextView provinceName;

    public ProvinceViewHolder(View itemView) {
        super(itemView);
        provinceName = (TextView) itemView.findViewById(R.id.provinceName);
    }

    public void bind(City city, int position) {
        provinceName.setText(city.getName());
    }
}
