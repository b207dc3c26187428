package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

//家长点评列表
public interface ParentCommentsView extends UpgradeView {

    /**
     * The no-comments state is separate from receiving an empty list.
     */
    void showNoComments();

    void showComments(List<ParentCommentsResponse.Result.ParentComment> comments, boolean isLoadMore);
}
