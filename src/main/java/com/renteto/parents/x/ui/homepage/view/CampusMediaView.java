/*
 * Contract for a campus media screen: media arrive with a hasMore flag, and separate callbacks
 * switch between loading, empty and error states.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface CampusMediaView extends BaseView {
    void showMedia(List<CampusDetailResponse.Result.Media> medialList, boolean hasMore);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showLoadError();
}
