/*
 * Loads one teacher's detail by id and shows it; once a load has succeeded, later calls on the
 * same presenter do nothing.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.TeacherDetailParams;
import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.TeacherDetailView;

import rx.Subscription;

public class TeacherDetailPresenter extends UpgradePresenter<TeacherDetailView> {

    /**
     * Set only in onSuccess. Once true, further loadTeacherDetail calls do nothing, even with a
     * different id.
     */
    private boolean detailLoaded = false;

    /**
     * While a request is pending the flag is still false, so a second call starts another request.
     * A failure also leaves it false, so the next call retries; only onSuccess is overridden, and
     * errors go to ErrorCallback's own handling.
     */
    public void loadTeacherDetail(String id) {
        if (!detailLoaded) {
            detailLoaded = false;
            getView().showLoading();

            TeacherDetailParams params = new TeacherDetailParams.Builder()
                    .teacherId(id)
                    .build();

            Subscription sub = ApiClient2.loadTeacherDetail(params)
                    .subscribe(new ErrorCallback<TeacherDetailResponse>() {
                        @Override public void onSuccess(TeacherDetailResponse response) {
                            detailLoaded = true;
                            getView().showTeacherDetail(response.result);
                        }
                    });
            addSubscription(sub);
        }
    }

}
