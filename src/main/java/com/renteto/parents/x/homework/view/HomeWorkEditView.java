/*
 * Joins the submit and photo views and maps their generic callbacks onto this screen's own
 * methods.
 */
package com.renteto.parents.x.homework.view;

import com.renteto.parents.api.response.ChildWorkDetailsResponse;

/**
 * The answer screen: shows the homework, takes photos and submits the answer.
 */
public interface HomeWorkEditView extends HomeworkSubmitView, TakePhotoView {

    void showWorkDetail(ChildWorkDetailsResponse.ResultBean.WorkDetail workDetail);

    void showEmptyState();

    void hideError();

    void capturePhoto();

    void showMessage(String message);

    @Override
    default void showDetails(ChildWorkDetailsResponse.ResultBean.WorkDetail workDetail) {
        showWorkDetail(workDetail);
    }

    /**
     * A failed load shows the empty state instead of BaseView's default toast.
     */
    @Override
    default void showLoadError() {
        showEmptyState();
    }
}
