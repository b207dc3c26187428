/*
 * Contract for an Oto goods screen fed through separate callbacks: banners, goods pages with a
 * hasMore flag, the search filter, categories, keywords, grades and extras, plus an empty state.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;

import java.util.List;

public interface OtoGoodsView extends UpgradeView {
    void showBanners(List<ListBannerResponse.ResultBean.DataBean> banners);

    void showGoods(List<GetOtoGoodsListResponse.Result.GetOtoGoods> goods, boolean hasMore);

    void showFilter(SearchFilter filter);

    void showCategories(List<CategoryResponse.Result.Level0Category> categories);

    void showKeywords(List<String> keywords);

    void showGrades(List<GetOtoBaseDataResponse.Result.Grade> grades);

    /**
     * Elements are typed as plain Object, so implementers must check each one's type before using
     * it.
     */
    void showExtras(List<Object> extras);

    void showEmpty();
}
