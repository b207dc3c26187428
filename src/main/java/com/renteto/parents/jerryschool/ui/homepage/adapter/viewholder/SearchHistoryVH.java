/*
 * Shows one saved search condition as text and exposes the delete view as a public field. bindData
 * writes only the condition and leaves the delete view unchanged.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;

public class SearchHistoryVH extends BaseViewHolder2<SearchHistory> {
    private TextView conditionView;
    public View deleteView;

    public SearchHistoryVH(View itemView) {
        super(itemView);
        conditionView = (TextView) itemView.findViewById(R.id.condition);
        deleteView = itemView.findViewById(R.id.delete);
    }

    @Override
    public void bindData(SearchHistory searchHistory, int position) {
        conditionView.setText(searchHistory.getCondition());
    }
}
