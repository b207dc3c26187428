/*
 * Callbacks for a goods package list: draw the package response, show an error message, or show an
 * empty state.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface GoodsPackagesView extends BaseView{
    void showPackages(GoodsPackagesListResponse response);

    void showError(String msg);

    void showEmpty();
}
