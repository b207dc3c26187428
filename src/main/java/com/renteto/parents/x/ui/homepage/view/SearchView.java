/*
 * Contract for a campus search screen built on UpgradeView: the presenter supplies the filter,
 * categories, region and banners, and campuses arrive in batches.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;

import java.util.List;

public interface SearchView extends UpgradeView {

    void showFilter(SearchFilter filter);

    void showCategories(List<CategoryResponse.Result.Level0Category> categories);

    /**
     * A hasMore flag comes with each batch, so implementers can tell whether more campuses may
     * follow.
     */
    void showCampuses(List<SearchCampusResponse.Result.Campus> campuses, boolean hasMore);

    void showBanners(List<ListBannerResponse.ResultBean.DataBean> banners);

    void showRegion(SearchRegionResponse.Result region);
}
