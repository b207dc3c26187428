/*
 * Callbacks a comment list implements: show comment pages, an empty or error page, the
 * no-more-comments notice, stop loading, and pass on the comment counts for each filter.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface CommentView extends BaseView{
    void hideLoading();

    void showNoMoreComments();

    void showComments(List<GoodsCommentsResponse.Result.GoodsComment> comments, boolean loadedAll);

    void showEmptyPage();

    void showErrorPage();

    void updateFilterCounts(String allCount, String oneStarCount, String goodCount, String midCount);

}
