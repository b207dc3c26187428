/*
 * Reloads the signed-in parent's record from the server, using the phone and parent id held in
 * UserSession. On success it stores the record back into the session and then asks the view to
 * redraw.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.MineView;

/**
 * Reloads the signed-in parent's details for the mine tab and keeps them in the session.
 */
public class MinePresenter extends BasePresenter<MineView> {

    public void loadParentDetail() {
        addSubscription(ParentApi2.request(new ParentDetailParams.Builder()
                .phone(UserSession.getPhone())
                .parentId(UserSession.getParentId())
                .build())
                .subscribe(new ErrorHandlingCallback<ParentDetailResponse>() {
                    @Override
                    public void onSuccess(ParentDetailResponse response) {
                        // The session is updated before refreshUserInfo so the view reads the new
                        // record, not the old one.
                        UserSession.setParent(response.result);
                        getView().refreshUserInfo();
                    }

                    // Both failure hooks are empty and do not call super, so a failed reload
                    // leaves the session record and the view unchanged.
                    @Override
                    public void onErrorMessage(String code, String msg) {
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }));
    }
}
