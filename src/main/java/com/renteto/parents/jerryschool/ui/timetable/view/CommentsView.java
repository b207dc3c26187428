/*
 * Callbacks a comment list screen gets from its presenter, beyond CommentSuccessView: new comments
 * to replace or append, loading ended, no more pages, empty and error states, and filter values to
 * pass on.
 */
package com.renteto.parents.jerryschool.ui.timetable.view;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.List;

public interface CommentsView extends CommentSuccessView {

    void updateFilter(String mCampusId, String mGoodId, String mDegree, String mOrder);

    void showComments(List<GoodsCommentsResponse.Result.GoodsComment> list,boolean isLoadMore);


    void hideLoading();

    void showNoMoreMessage();
    void showEmptyState();

    void showErrorState();
}
