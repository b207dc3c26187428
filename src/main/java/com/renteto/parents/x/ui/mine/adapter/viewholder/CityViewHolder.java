/*
 * Binds a City to a list row by putting its name into the one text view, which the constructor
 * looks up once.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.R;

public class CityViewHolder extends BaseViewHolder<City> {


    TextView provinceText;

    public CityViewHolder(View view) {
        super(view);
        // Looked up once per holder, so each bindData call only sets text and does not search the
        // view tree again.
        provinceText = (TextView) view.findViewById(R.id.provinceName);
    }

    @Override
    public void bindData(City city, int position) {
        provinceText.setText(city.getName());
    }
}
