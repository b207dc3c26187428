/*
 * Contract for a teacher search screen built on UpgradeView. Teachers arrive in batches with a
 * hasMore flag, alongside categories, banners, the filter and a tab index. Region data has three
 * separate callbacks, and the interface fixes no order between any of them.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;

import java.util.List;

public interface TeachersSearchView extends UpgradeView {
    void showCategories(List<CategoryResponse.Result.Level0Category> categories);

    /**
     * Each batch of teachers comes with a hasMore flag telling whether more may follow.
     */
    void showTeachers(List<TeachersResponse.Result.Teacher> teachers, boolean hasMore);

    void showRegion(SearchRegionResponse.Result region);

    void showFilter(SearchFilter filter);

    void showTabIndex(int tabIndex);

    void showBanners(List<ListBannerResponse.ResultBean.DataBean> banners);

    void showRegionResult(SearchRegionResponse.Result region);

    void showRegionDetail(SearchRegionResponse.Result region);
}
