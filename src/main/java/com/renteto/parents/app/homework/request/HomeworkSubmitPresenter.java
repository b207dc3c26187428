/*
 * Fetches homework details for the submit screen and uploads a submission. loadWorkDetails queries
 * ParentApi2 and hides the loading indicator in onFinish. uploadHomework starts from the common
 * version parameter, adds optional image files and audio entries, then the identity and content
 * fields, and signs the built map before sending. Both requests are registered through
 * addSubscription, and their results reach the HomeworkSubmitView.
 */
package com.renteto.parents.app.homework.request;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.ParamsSigner;
import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.HomeWorkDetailsParams;
import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.HomeWorkUploadResponse;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.homework.util.ContentEncoder;
import com.renteto.parents.x.homework.view.HomeworkSubmitView;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

import java.io.File;
import java.util.Map;

public class HomeworkSubmitPresenter extends BasePresenter<HomeworkSubmitView> {

    public void loadWorkDetails(String homeworkId, String studentId) {
        getView().showLoading();
        addSubscription(ParentApi2
                .queryHomeWorkDetails(new HomeWorkDetailsParams.Builder()
                        .homework_id(homeworkId)
                        .student_id(studentId)
                        .build())
                .subscribe(new ErrorHandlingCallback<ChildWorkDetailsResponse>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().hideLoading();
                    }

                    @Override
                    public void onNetworkError(String msg) {
                        super.onNetworkError(msg);
                        getView().showLoadError();
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(ChildWorkDetailsResponse result) {
                        getView().showDetails(result.result.data);
                    }

                }));
    }

    public void uploadHomework(String content, String studentId, String homeworkId,
                               Map<String, File> images, String[] audios) {
        // Each call gets a fresh builder that already holds the app version.
        ParamsBuilder p = HomeworkParamsFactory.commonParams();
        if (images != null)
            p.addFiles(images);
        // All audio entries go under the single key "file", while images keep the keys of their
        // map.
        if (audios != null)
            p.addArray("file", audios);
        String key = "YOUR_API_SECRET";
        // Every parameter has to be added before build, because ParamsSigner.sign works on the
        // built result together with the key. The content passes through ContentEncoder before it
        // is added.
        addSubscription(ParentApi2
                .uploadHomeWork(ParamsSigner.sign(p.add("merchant_id", ApiInitializer.getAppId())
                        .add("project_id", ApiInitializer.getAppKey())
                        .add("student_id", studentId)
                        .add("homework_id", homeworkId)
                        .add("content", ContentEncoder.encode(content))
                        .build(), key))
                .subscribe(new ErrorHandlingCallback<HomeWorkUploadResponse>() {
                    @Override
                    public void onNetworkError(String msg) {
                        // Unlike loadWorkDetails, this network-error path skips the superclass
                        // handler and shows its own toast.
                        getView().hideLoading();
                        getView().showToast("由于网络原因，提交作业失败！");
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        super.onFailure(msg, code);
                        getView().hideLoading();

                    }

                    @Override
                    public void onSuccess(HomeWorkUploadResponse result) {
                        // A response can arrive normally yet carry status false; then the server's
                        // code_msg is shown instead of calling onSubmitSuccess.
                        if (result.status) {
                            getView().onSubmitSuccess();
                        } else {
                            getView().showToast(result.code_msg);
                        }
                    }
                }));
    }
}
