/*
 * View callback that receives the stored SearchHistory entries as a list for display.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.List;

public interface SearchHistoryView extends CommentSuccessView{
    void showHistory(List<SearchHistory> list);
}
