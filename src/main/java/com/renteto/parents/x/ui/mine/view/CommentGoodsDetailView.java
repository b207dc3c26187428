/*
 * Callbacks for a screen that shows a goods-comment detail, allows a submit, and is told when the
 * submit succeeds.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface CommentGoodsDetailView extends BaseView{
    /**
     * Lets the comment be sent.
     */
    void enableSubmit();

    void onSubmitSuccess();

    void showDetail(CommentGoodsDetailResponse.Result result);
}
