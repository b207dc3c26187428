package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface CommentGoodsDetailView extends BaseView{
    /**
     * The empty page and the error page are separate outcomes from the detail result.
     */
    void showEmptyPage();

    void showErrorPage();

    void onCommitSuccess();

    void showCommentGoodsDetail(CommentGoodsDetailResponse.Result result);
}
