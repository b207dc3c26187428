/*
 * Shows City items as rows inflated from widget_trade and bound by CityViewHolder through
 * BaseListAdapter's create and bind hooks.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.CityViewHolder;

import java.util.List;

public class CityAdapter extends BaseListAdapter {

    @Override
    protected BaseViewHolder2 createViewHolder(LayoutInflater inflater, int viewType) {
        return createCityViewHolder(inflater, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 baseViewHolder, int position) {
        bindCityViewHolder((CityViewHolder) baseViewHolder, position);
    }

    /**
     * The list is raw, but every element must be a City, because bindCityViewHolder casts each
     * item to that type.
     */
    public CityAdapter(List cities) {
        super(cities);
    }

    protected CityViewHolder createCityViewHolder(LayoutInflater inflater, int viewType) {
        View root = inflater.inflate(R.layout.widget_trade, null);
        return new CityViewHolder(root);
    }

    protected void bindCityViewHolder(CityViewHolder holder, int position) {
        City city = (City) getItem(position);
        holder.bind(city, position);
    }

}
