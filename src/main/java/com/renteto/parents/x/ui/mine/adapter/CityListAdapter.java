/*
 * Feeds a ListView with City rows from widget_city, reusing recycled row views and their
 * CityViewHolder through the view tag. The list is held as given, and a null list counts as empty.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.CityViewHolder;

import java.util.List;

/**
 * Province or city rows of the address picker; getItem gives the City of a row.
 */
public class CityListAdapter extends BaseAdapter {
    private List<City> cities;

    public CityListAdapter(List<City> cities) {
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public City getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay tied to a city when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        // A fresh row gets a holder stored in its tag, and a recycled row gets it back from there,
        // so each row view builds its holder only once.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_city, parent, false);
            holder = new CityViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        holder.bindData(getItem(position), position);
        return convertView;
    }
}
