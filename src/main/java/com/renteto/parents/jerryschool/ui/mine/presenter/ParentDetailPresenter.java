/*
 * Reloads the parent's profile through ApiClient2's Rx request, using the phone and parent id held
 * in UserSession. On success, the returned parent replaces the one in the session and the view is
 * told to show its goods. The subscription is registered with addSubscription.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.GoodsReloadView;

import rx.Subscription;

/**
 * 重新加载家长信息
 */
public class ParentDetailPresenter extends UpgradePresenter<GoodsReloadView> {

    public void loadParentDetail() {
        ParentDetailParams parentDetailParams =new ParentDetailParams.Builder()
                .phone(UserSession.getPhone())
                .parentId(UserSession.getParentId())
                .build();
        // Both error overrides are empty. On failure, the session keeps its previous parent and
        // the view gets no call.
        Subscription subscription = ApiClient2.request(parentDetailParams).subscribe(new ErrorCallback<ParentDetailResponse>() {
            @Override
            public void onSuccess(ParentDetailResponse response) {
                // The session is updated before showGoods so the view reads the newly loaded
                // parent.
                UserSession.setParent(response.result);
                getView().showGoods();
            }

            @Override
            public void onError(String code, String message) {
            }

            @Override
            public void onError(String code) {
            }
        });
        // The subscription is registered with the presenter after it is created.
        addSubscription(subscription);
    }
}
