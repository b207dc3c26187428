/*
 * Contract for a screen that receives one teacher's detail result in a single call.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface TeacherDetailView extends BaseView {
    void showTeacherDetail(TeacherDetailResponse.Result detail);
}
