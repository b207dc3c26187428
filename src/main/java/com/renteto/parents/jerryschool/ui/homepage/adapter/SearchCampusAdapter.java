/*
 * Binds campus search results to rows through the shared base list adapter: createViewHolder
 * inflates the campus row layout and wraps it in a SearchCampusVH, and bindViewHolder hands the
 * holder the item at each position along with that position.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCampusVH;

import java.util.List;

public class SearchCampusAdapter extends BaseListAdapter<SearchCampusResponse.Result.Campus, SearchCampusVH> {
    public SearchCampusAdapter(List<SearchCampusResponse.Result.Campus> list) {
        super(list);
    }

    @Override
    protected SearchCampusVH createViewHolder(LayoutInflater inflater, int viewType) {
        View itemView = inflater.inflate(R.layout.widget_campus, null);
        return new SearchCampusVH(itemView);
    }

    @Override
    protected void bindViewHolder(SearchCampusVH holder, int position) {
        holder.bindData(getItem(position), position);
    }
}
