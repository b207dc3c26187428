/*
 * View contract for a search filter panel. It receives the top-level categories and the region
 * data, and a SearchFilter reaches it through either showFilter or updateFilter, which are
 * separate calls.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;

import java.util.List;

public interface SearchFilterView extends CommentSuccessView {
    void showCategories(List<CategoryResponse.Result.Level0Category> list);
    void showRegions(SearchRegionResponse.Result result);
    void showFilter(SearchFilter searchFilter);
    void updateFilter(SearchFilter newFilter);
}
