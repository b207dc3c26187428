package com.renteto.parents.x.homework.view;

import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

/**
 * One homework read back with the submitted answer and the teacher's grade, by its list type.
 */
public interface HomeWorkDetailView extends BaseView {

    String getWorkType();

    void showWorkDetail(ChildWorkDetailsResponse.ResultBean.WorkDetail detail, String type);

    default String getStatus() {
        return getWorkType();
    }

    default void showDetails(ChildWorkDetailsResponse.ResultBean.WorkDetail detail, String type) {
        showWorkDetail(detail, type);
    }
}
