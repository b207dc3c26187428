/*
 * Shows the campuses it is given in item_campus_select and reports a tap on a row to
 * OnCampusSelectedListener with that row's campus. It keeps the caller's list as given, so the
 * list's owner decides what the adapter shows.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.x.R;

import java.util.List;

/**
 * The campuses of a one-to-one order, name over address; a tap picks the campus.
 */
public class CampusSelectAdapter extends RecyclerView.Adapter<CampusSelectAdapter.CampusViewHolder> {
    private final Context context;
    /**
     * Stored by reference, not copied, so changes to the caller's list show once the adapter is
     * notified. It may be null.
     */
    private final List<OtoCampusResponse.ResultBean.Campus> campuses;
    private final OnCampusSelectedListener listener;

    public interface OnCampusSelectedListener {
        void onCampusSelected(OtoCampusResponse.ResultBean.Campus campus);
    }

    public CampusSelectAdapter(Context context, List<OtoCampusResponse.ResultBean.Campus> campuses, OnCampusSelectedListener listener) {
        this.context = context;
        this.campuses = campuses;
        this.listener = listener;
    }

    @Override
    public CampusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CampusViewHolder(LayoutInflater.from(context).inflate(R.layout.item_campus_select, parent, false));
    }

    @Override
    public void onBindViewHolder(CampusViewHolder holder, int position) {
        final OtoCampusResponse.ResultBean.Campus campus = campuses.get(position);
        holder.campusName.setText(campus.name);
        holder.campusAddress.setText(campus.address);
        // The listener is set on every bind and replaces the one left from the row's previous use,
        // so a recycled row always reports the campus it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is called without a null check, so the adapter has to be built with a
                // listener.
                listener.onCampusSelected(campus);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row from it.
        return campuses == null ? 0 : campuses.size();
    }

    static class CampusViewHolder extends RecyclerView.ViewHolder {
        final TextView campusName;
        final TextView campusAddress;

        CampusViewHolder(View itemView) {
            super(itemView);
            campusName = (TextView) itemView.findViewById(R.id.campusName);
            campusAddress = (TextView) itemView.findViewById(R.id.campusAddress);
        }
    }
}
