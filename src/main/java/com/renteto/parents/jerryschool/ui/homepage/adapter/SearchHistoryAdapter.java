/*
 * Shows saved search history entries and lets each row delete its own entry. Tapping a row's
 * delete view removes the record from the database, then removes it from the in-memory list,
 * refreshes the rows and posts an IndexEvent with the count that remains.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.dao.SearchHistoryDao;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.event.IndexEvent;
import com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder.SearchHistoryVH;

import java.util.List;

public class SearchHistoryAdapter extends BaseListAdapter<SearchHistory, SearchHistoryVH> {
    public SearchHistoryAdapter(List<SearchHistory> list) {
        super(list);
    }

    @Override
    protected SearchHistoryVH createViewHolder(LayoutInflater inflater, int viewType) {
        View itemView = inflater.inflate(R.layout.widget_search_history, null);
        return new SearchHistoryVH(itemView);
    }

    @Override
    protected void bindViewHolder(final SearchHistoryVH holder, final int position) {
        holder.bindData(getItem(position), position);
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryDao searchHistoryDao = DaoSessionHelper
                        .getDaoSession()
                        .getSearchHistoryDao();
                try {
                    // The database delete runs first. If it or any later step throws, the
                    // exception is printed and the remaining steps are skipped, so a failed delete
                    // leaves the list unchanged.
                    searchHistoryDao.delete(getItem(position));
                    list.remove(position);
                    notifyDataSetChanged();
                    // The event carries the new size, for example 2 after one of three entries is
                    // deleted.
                    EventBus.post(new IndexEvent(list.size()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
