/*
 * View contract for a campus screen: one callback receives the campus detail result, and another
 * receives comments together with their total, which is passed as a string rather than a number.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.List;

public interface CampusDetailView extends CommentSuccessView{
    void showCampusDetail(CampusDetailResponse.Result result);

    void showComments(String total,List<GoodsCommentsResponse.Result.GoodsComment> list);
}
