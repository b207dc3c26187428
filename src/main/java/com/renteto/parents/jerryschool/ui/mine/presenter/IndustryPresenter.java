/*
 * Saves a new industry for the logged-in parent on the server and locally. updateIndustry shows a
 * loading dialog and sends editParent with phone, parent id and trade id. Inside doOnNext it
 * stores the change in UserSession and the DAO, then onSuccess tells the view to toast and reload.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxSchedulers;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.result.Trade;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.ReloadableView;

import rx.functions.Action1;

public class IndustryPresenter extends UpgradePresenter<ReloadableView> {
    public void updateIndustry(final Trade trade) {
        view().showLoadingDialog(R.string.toast_uploading);
        ErrorCallback<EditParentResponse> observer = new ErrorCallback<EditParentResponse>() {
            @Override
            public void onSuccess(EditParentResponse response) {
                IndustryPresenter.this.view().toast(R.string.toast_modify_success);
                IndustryPresenter.this.view().showReload();
            }
        };

        EditParentParams params = new EditParentParams.Builder()
                .phone(UserSession.getPhone())
                .parentId(UserSession.getParentId())
                .industry(trade.getTradeId())
                .build();

        // doOnNext sits before compose, so the local save runs on each response ahead of the
        // observer's onSuccess.
        addSubscription(ApiClient2.editParent(params)
                .doOnNext(new Action1<EditParentResponse>() {
                    @Override
                    public void call(EditParentResponse response) {
                        saveIndustry(response);
                    }

                    public void saveIndustry(EditParentResponse response) {
                        // Only a response with status true updates and persists the cached parent;
                        // otherwise the local copy keeps the old industry.
                        if (response.status) {
                            UserSession.getParent().setIndustry(trade.getTradeId());
                            // The cached UserSession parent is changed first, then written with
                            // the DAO's update so the stored row matches it.
                            DaoSessionHelper.getDaoSession().getParentDao().update(UserSession.getParent());
                        }
                    }
                })
                .compose(RxSchedulers.<EditParentResponse>applySchedulers())
                .subscribe(observer));
    }

}
