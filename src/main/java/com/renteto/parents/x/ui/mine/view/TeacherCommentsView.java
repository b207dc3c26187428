/*
 * Callbacks for the teacher-comment list, built on UpgradeView. TeacherCommentsFragment implements
 * them, replacing rows when the flag is true and appending them otherwise.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

//教师点评列表
public interface TeacherCommentsView extends UpgradeView {
    void showComments(List<TeacherCommentsResponse.Result.TeacherComment> comments, boolean isLoadMore);
}
