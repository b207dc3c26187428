/*
 * Callbacks beyond CommentSuccessView that receive either the goods packages list response or an
 * error message.
 */
package com.renteto.parents.jerryschool.ui.timetable.view;

import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

public interface GoodsPackagesView extends CommentSuccessView {
    void showPackages(GoodsPackagesListResponse goodsPackagesListResponse);

    void showPackagesError(String message);
}
