/*
 * View callback that receives one teacher's detail result; TeacherIntroduceFragment implements it
 * to fill its text views.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

public interface TeacherDetailView extends CommentSuccessView{
    void showTeacherDetail(TeacherDetailResponse.Result result);
}
