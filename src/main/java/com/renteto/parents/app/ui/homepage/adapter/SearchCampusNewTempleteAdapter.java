/*
 * Shows campus search results in a RecyclerView through BaseAdapter2. createItemViewHolder
 * inflates widget_campus_templete and lets ButterKnife bind its five views. bindViewHolder writes
 * the campus name, address, browse count and distance into them. The browse count and distance are
 * formatted through string resources by ResourceUtils, using the application context.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.utils.ResourceUtils;
import com.renteto.parents.x.widget.adapter.BaseAdapter2;

public class SearchCampusNewTempleteAdapter extends BaseAdapter2<SearchCampusResponse.Result.Campus> {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return  new CampusTempleteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_campus_templete,parent,false));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, SearchCampusResponse.Result.Campus data) {
        CampusTempleteViewHolder viewHolder= (CampusTempleteViewHolder) holder;
        viewHolder.name.setText(data.name);
        // browse_number is the format argument of text_campus_browse_number.
        viewHolder.browserCounter.setText(ResourceUtils.getString(ParentApplication.getContext(),R.string.text_campus_browse_number,data.browse_number));
        viewHolder.address.setText(data.address);
        // A null or empty nearest hides the distance view, and any other value shows it.
        // Visibility is set on every bind, so a recycled holder never keeps the state of its
        // previous campus.
        if(TextUtils.isEmpty(data.nearest)){
            viewHolder.distanceCounter.setVisibility(View.GONE);
        }else{
            viewHolder.distanceCounter.setVisibility(View.VISIBLE);
        }
        // The distance text is written whether or not the view is visible. nearest fills the
        // placeholder of text_kilometer_ext.
        viewHolder.distanceCounter.setText(ResourceUtils.getString(ParentApplication.getContext(),R.string.text_kilometer_ext,data.nearest));
    }

    class CampusTempleteViewHolder extends BaseViewHolder{

        @Bind(R.id.logo)
        ImageView logo;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.browserCounter)
        TextView browserCounter;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.distanceCounter)
        TextView distanceCounter;

        public CampusTempleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
