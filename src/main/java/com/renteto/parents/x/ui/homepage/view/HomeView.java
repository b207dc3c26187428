/*
 * Contract for the home screen, filled piece by piece through separate callbacks for messages,
 * ads, lessons and discount goods, plus empty, error and loading-state signals.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;

import java.util.List;

public interface HomeView extends BaseView {
    void showMessages(List<HomeMessageResponse.ResultBean> data);

    void showAds(List<AdInfo> adInfos);

    void showLessons(List<StudentLessonResponse.ResultBean> data);

    void hideLoading();

    void showEmpty();

    void showLoadError();

    /**
     * One boolean turns the refresh display both on and off, unlike the separate hideLoading call.
     */
    void showRefresh(boolean refresh);

    /**
     * Receives the whole discount result bean rather than a list.
     */
    void showDiscountGoods(DiscountHotRecommendGoodsResponse.ResultBean data);
}
