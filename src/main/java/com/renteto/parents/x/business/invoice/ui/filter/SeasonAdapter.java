/*
 * Feeds season choices to an Android list view the same way as the campus adapter, reusing the
 * campus row layout and text view id to show each season's name.
 */
package com.renteto.parents.x.business.invoice.ui.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.x.business.invoice.R;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCourseFilterResponse;

import java.util.ArrayList;
import java.util.List;

public class SeasonAdapter extends BaseAdapter {
    private Context context;
    List<InvoiceCourseFilterResponse.Result.SeasonFactor> factors = new ArrayList<>();

    public SeasonAdapter(Context context, List<InvoiceCourseFilterResponse.Result.SeasonFactor> factors) {
        this.context = context;
        // The caller's list is stored by reference, so edits to it appear once the adapter is told
        // the data changed.
        this.factors = factors;
    }

    @Override
    public int getCount() {
        return factors.size();
    }

    @Override
    public Object getItem(int position) {
        return factors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions, so an item's id changes if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InvoiceCourseFilterResponse.Result.SeasonFactor factor = factors.get(position);
        SeasonViewHolder holder;
        // Only a fresh row is inflated and given a holder; a recycled row is expected to carry a
        // SeasonViewHolder tag, which every row this adapter creates does.
        if (convertView == null) {
            holder = new SeasonViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_campus, null);
            holder.textView = (TextView) convertView.findViewById(R.id.campusText);
            convertView.setTag(holder);
        } else {
            holder = (SeasonViewHolder) convertView.getTag();
        }
        holder.textView.setText(factor.name);
        return convertView;
    }

    static class SeasonViewHolder {
        TextView textView;
    }
}
