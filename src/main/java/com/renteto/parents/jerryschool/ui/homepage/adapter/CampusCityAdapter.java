/*
 * Shows a city picker list in which adapter positions 0 and 2 are header rows and every other
 * position is a city, so the row count is the city count plus two. Position 1 shows the first list
 * entry, and positions 3 onward show the entries from index 1, mapped through getCity. View type 1
 * selects the header layout and type 2 the city layout. A click on any row, headers included,
 * hands the raw adapter position to the listener.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder.NameTextVH;

import java.util.List;

/**
 * 城市列表适配器
 */
public class CampusCityAdapter extends RecyclerView.Adapter {
    private List<CampusCity> cities;
    private OnCityClickListener listener;

    public CampusCityAdapter(List<CampusCity> cities,OnCityClickListener listener) {
        this.cities = cities;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCityHolder((NameTextVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCityHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the headers at positions 0 and 2; with three cities the positions
        // run from 0 to 4.
        return cities.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0 || position == 2)
            return 1;
        return 2;
    }

    public CampusCity getCity(int position){
        if(position == 0 || position == 2) return null;
        // Position 1 maps to index 0, and a position p of 3 or more maps to p - 2, so position 4
        // gives index 2. Binding position 1 reads index 0, so the list must hold at least one
        // city.
        return position == 1 ? cities.get(0) : cities.get(position - 2);
    }

    public NameTextVH createCityHolder(ViewGroup parent, int viewType) {
        NameTextVH vh;
        switch (viewType) {
            case 1:
                vh = new NameTextVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_change_city_anchor, null));
                break;
            case 2:
                vh = new NameTextVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_change_city, null));
                break;
            default:
                throw new IllegalArgumentException("未知类型");
        }
        return vh;
    }

    public void bindCityHolder(NameTextVH holder, final int position) {
        switch (getItemViewType(position)) {
            case 1:
                // Each of the two header positions gets its own fixed label.
                holder.setName(position == 0 ? "当前城市" : "校区分布");
                break;
            case 2:
                holder.setName(getCity(position).getName());
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The listener receives the adapter position, not a list index; passing it to
                    // getCity gives the city, or null for the two header positions.
                    listener.onCityClick(position);
                }
            }
        });
    }

    public interface OnCityClickListener{
        void onCityClick(int position);
    }

}
