/*
 * Sends an edited address for the current parent to the server, together with the session's parent
 * id and phone. When the response status is true, doOnNext copies the address into the session's
 * parent and saves it through the local parent DAO. onSuccess then shows a tip and closes the
 * screen with a result.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxSchedulers;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.StatusView;

import rx.functions.Action1;

public class ParentAddressPresenter extends BasePresenter<StatusView> {
    /**
     * Written on each call but never read here; the callbacks use the final parameter.
     */
    private String address;

    public void updateAddress(final String address) {
        // doOnNext stores the value that was sent with this request.
        this.address = address;
        getView().showToast(R.string.toast_uploading);
        addSubscription(ParentApi2.editParent(new EditParentParams.Builder()
                .parentId(UserSession.getParentId())
                .phone(UserSession.getPhone())
                .address(address).build())
                .doOnNext(new Action1<EditParentResponse>() {
                    @Override
                    public void call(EditParentResponse response) {
                        // Keep the locally stored parent in sync with the server
                        if (response.status) {
                            UserSession.getCurrentParent().setAddress(address);
                            DaoSessionHelper.getDaoSession().getParentDao().update(UserSession.getCurrentParent());
                        }
                    }
                })
                .compose(RxSchedulers.<EditParentResponse>ioToMain())
                .subscribe(new ErrorHandlingCallback<EditParentResponse>() {

                    @Override
                    public void onSuccess(EditParentResponse parentResponse) {
                        // The tip is shown first, then the view is closed with a result.
                        getView().showTip(R.string.toast_modify_success);
                        getView().finishWithResult();
                    }
                }));
    }
}
