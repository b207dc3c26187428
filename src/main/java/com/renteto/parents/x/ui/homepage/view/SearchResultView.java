/*
 * Contract for a search results screen combining teachers, banners and paged goods with region,
 * filter, tab and category callbacks. Region data can arrive through either showRegion or
 * showRegionResult, and the interface leaves the difference between them to implementers.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;

import java.util.List;

public interface SearchResultView extends UpgradeView {
    void showTeachers(GoodsTeacherListResponse response);

    void showBanners(List<ListBannerResponse.ResultBean.DataBean> banners);

    void showGoods(List<GoodsResponse.Result.Goods> goodsList, boolean hasMore);

    void showRegion(SearchRegionResponse.Result region);

    void showFilter(SearchFilter filter);

    /**
     * The tab to select is passed as a plain int index.
     */
    void showTabIndex(int tabIndex);

    void showCategories(List<CategoryResponse.Result.Level0Category> categories);

    void showRegionResult(SearchRegionResponse.Result region);
}
