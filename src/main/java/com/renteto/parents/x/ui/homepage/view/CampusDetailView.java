/*
 * Contract for a campus detail screen: one callback delivers the detail result, another delivers
 * comments with their count passed as a separate string.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface CampusDetailView extends BaseView {
    void showCampusDetail(CampusDetailResponse.Result campusDetail);

    void showComments(String count, List<GoodsCommentsResponse.Result.GoodsComment> comments);
}
