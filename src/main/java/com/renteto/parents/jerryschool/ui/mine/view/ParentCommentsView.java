/*
 * Paged view contract that receives parent comments in batches, where each call is flagged by
 * loadMore.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.PagedBaseView;

import java.util.List;

public interface ParentCommentsView extends PagedBaseView {
    void showParentComments(List<ParentCommentsResponse.Result.ParentComment> parentComments, boolean loadMore);
}
