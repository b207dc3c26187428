/*
 * Saves a new address for the logged-in parent. It sends the address with the parent id and phone,
 * then, on a successful status, writes it into the session's parent and the local parent table.
 * The doOnNext step sits before compose, so the local save runs before the subscriber's onResponse
 * shows the success toast and reload.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxSchedulers;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.ReloadView;

import rx.functions.Action1;

public class ParentAddressPresenter extends UpgradePresenter<ReloadView> {

    private String address;

    public void updateAddress(final String address) {
        // doOnNext stores the value that was sent with this request.
        this.address = address;
        // The uploading dialog is shown before the request. Nothing here validates the address, so
        // an empty one is sent as it is.
        getView().showLoadingDialog(R.string.toast_uploading);
        addSubscription(ApiClient2.editParent(new EditParentParams.Builder()
                        .parentId(UserSession.getParentId()).phone(UserSession.getPhone())
                        .address(address).build())
                        .doOnNext(new Action1() {
                            @Override
                            public void call(Object o) {
                                saveAddress((EditParentResponse) o);
                            }

                            public void saveAddress(EditParentResponse response) {
                                // Inside this anonymous class, address resolves to the final
                                // parameter, which shadows the field. The local copy changes only
                                // when the server reports status true.
                                if (response.status) {
                                    UserSession.getParent().setAddress(address);
                                    DaoSessionHelper.getDaoSession().getParentDao().update(UserSession.getParent());
                                }
                            }
                        })
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ErrorCallback<EditParentResponse>() {
                            @Override
                            public void onResponse(EditParentResponse response) {
                                getView().showToast(R.string.toast_modify_success);
                                getView().showReload();
                            }
                        })
        );

    }
}
