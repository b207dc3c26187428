/*
 * Contract for a goods comments screen built on UpgradeView: comments arrive as a list, while
 * summary counts and detail rates arrive as ready-made strings.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

public interface GoodsCommentsView extends UpgradeView {
    void showComments(List<GoodsCommentsResponse.Result.GoodsComment> comments);

    void showCommentSummary(String all, String good, String bad);

    void showCommentDetail(String goodRate, String timelyRate, String resolveRate, String experienceRate, String speedRate);
}
