/*
 * Paged view contract for goods comments. It receives a comment list, a summary of counts and a
 * set of scores, and every figure arrives as a string rather than a number.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.PagedBaseView;

import java.util.List;

public interface GoodsCommentsView extends PagedBaseView{
    void showComments(List<GoodsCommentsResponse.Result.GoodsComment> list);
    void showSummary(String total,String good,String middle);
    void showScores(String total,String middle,String bad,String detail,String plan);
}
