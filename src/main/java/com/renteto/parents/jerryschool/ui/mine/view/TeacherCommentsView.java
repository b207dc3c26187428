/*
 * Paged view contract that receives teacher comments in batches, where each call is flagged by
 * loadMore.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.PagedBaseView;

import java.util.List;

public interface TeacherCommentsView extends PagedBaseView {
    void showTeacherComments(List<TeacherCommentsResponse.Result.TeacherComment> teacherComments, boolean loadMore);
}
