/*
 * Contract for a search screen that the presenter updates in parts. Region and filter each have
 * four callbacks: plain, result, detail and summary. Teachers, categories, keywords, grades and
 * extras arrive separately. The interface fixes no order between these calls.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;

import java.util.List;

public interface OtoSearchView extends BaseView {
    /**
     * Takes the whole response object rather than an extracted list.
     */
    void showTeachers(GoodsTeacherListResponse response);

    void showRegion(SearchRegionResponse.Result region);

    void showFilter(SearchFilter filter);

    void showCategories(List<CategoryResponse.Result.Level0Category> categories);

    void showKeywords(List<String> keywords);

    void showRegionResult(SearchRegionResponse.Result region);

    void showFilterResult(SearchFilter filter);

    void showGrades(List<GetOtoBaseDataResponse.Result.Grade> grades);

    void showRegionDetail(SearchRegionResponse.Result region);

    void showFilterDetail(SearchFilter filter);

    /**
     * Elements are plain Object, so implementers must check their types.
     */
    void showExtras(List<Object> extras);

    void showRegionSummary(SearchRegionResponse.Result region);

    void showFilterSummary(SearchFilter filter);
}
