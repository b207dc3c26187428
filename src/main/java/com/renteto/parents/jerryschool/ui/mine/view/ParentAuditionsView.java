/*
 * Paged view contract for parent auditions: it receives the list in batches flagged by loadMore,
 * plus one audition for a detail display.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.PagedBaseView;

import java.util.List;

public interface ParentAuditionsView extends PagedBaseView {
    void showAuditions(List<ParentAuditionsResponse.Result.Audition> auditions, boolean loadMore);

    void showAuditionDetail(ParentAuditionsResponse.Result.Audition audition);
}
