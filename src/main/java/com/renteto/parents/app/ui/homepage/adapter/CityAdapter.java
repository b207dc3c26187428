/*
 * Feeds a RecyclerView city picker from a single list of CampusCity. The first city sits under the
 * current-city header, and the rest sit under the all-cities header. The two view types share one
 * TextHolder. City rows pass their adapter position to the OnItemClickListener, and getItem maps
 * that position back to a city.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.x.R;

import java.util.List;

/**
 * 城市选择：当前城市（列表第一项）与全部城市，各带一个标题行。
 * Positions: 0 header, 1 cities[0], 2 header, 3.. cities[1..].
 */
public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CITY = 2;

    private List<CampusCity> cities;
    private OnItemClickListener listener;

    public CityAdapter(List<CampusCity> cities, OnItemClickListener listener) {
        this.cities = cities;
        this.listener = listener;
    }

    public CampusCity getItem(int position) {
        // Position 1 gives cities[0]; from position 3 on, the index is position minus 2. With
        // three cities, position 3 gives cities[1] and position 4 gives cities[2]. Header
        // positions must not be passed in: 0 would ask for index -2, and 2 would return cities[0].
        return position == 1 ? cities.get(0) : cities.get(position - 2);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 || position == 2 ? TYPE_HEADER : TYPE_CITY;
    }

    @Override
    public int getItemCount() {
        // The headers are counted only when there is at least one city. A null or empty list gives
        // no rows at all. One city gives three rows: a header, that city, and the second header on
        // its own.
        return cities == null || cities.isEmpty() ? 0 : cities.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both row types are built as TextHolder, so both layouts must contain a TextView with id
        // cityName.
        if (viewType == TYPE_HEADER) {
            return new TextHolder(inflater.inflate(R.layout.item_city_header, parent, false));
        }
        return new TextHolder(inflater.inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView text = ((TextHolder) holder).text;
        if (getItemViewType(position) == TYPE_HEADER) {
            text.setText(position == 0 ? R.string.text_current_city : R.string.text_all_cities);
            // The click listener is cleared, so a tap on a header reports nothing.
            holder.itemView.setOnClickListener(null);
        } else {
            text.setText(getItem(position).getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener receives the adapter position captured when this row was
                        // bound, not a city index. The receiver turns it into a city with getItem.
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        TextView text;

        TextHolder(View itemView) {
            super(itemView);
            // The cast assumes cityName is a TextView in whichever of the two layouts was
            // inflated.
            text = (TextView) itemView.findViewById(R.id.cityName);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
