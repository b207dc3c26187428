/*
 * Saves the parent's chosen industry to the server and then to the locally held parent record. The
 * request is built from the session's phone and parent id plus the trade's id. doOnNext writes the
 * trade id into the session parent and updates its DAO row before the result reaches the
 * subscriber. The subscriber then shows a toast and closes the view.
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
import com.renteto.parents.jerryschool.api.result.Trade;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.ReloadView;

import rx.functions.Action1;

public class EditIndustryPresenter extends BasePresenter<ReloadView>{

    public void updateIndustry(final Trade trade) {
        // The loading message appears before the request is sent.
        getView().showLoading(R.string.toast_uploading);
        addSubscription(ParentApi2.editParent(new EditParentParams.Builder()
                .phone(UserSession.getPhone())
                .parentId(UserSession.getParentId())
                .industry(trade.getTradeId())
                .build())
                .doOnNext(new Action1<EditParentResponse>() {
                    @Override
                    public void call(EditParentResponse editParentResponse) {
                        // Local data changes only when the response status is true, so a refused
                        // edit leaves the stored industry as it was.
                        if (editParentResponse.status) {
                            UserSession.getParent().setIndustry(trade.getTradeId());
                            // Writes the changed session parent to the local database through its
                            // DAO.
                            DaoSessionHelper.getDaoSession().getParentDao().update(UserSession.getParent());
                        }
                    }
                }).compose(RxSchedulers.<EditParentResponse>ioMain())
                .subscribe(new ErrorHandlingCallback<EditParentResponse>() {

                    @Override
                    public void onSuccess(EditParentResponse data) {
                        getView().showToast(R.string.toast_modify_success);
                        getView().close();
                    }
                }));
    }
}
