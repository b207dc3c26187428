/*
 * Handles the result of a password check delivered as a ScheduleOutcome event. A successful event
 * is acted on only if its data equals the view's presenter token, so results for other requests
 * are ignored. A result status of 1 closes the screen, and any other status shows "密码错误".
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.squareup.otto.Subscribe;

import com.renteto.parents.jerryschool.event.ScheduleOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.PresenterTokenView;

public class PasswordVerifyPresenter extends BasePresenter2<PresenterTokenView> {


    @Subscribe
    public void handleParentInfoLoadedResponseEvent(ScheduleOutcome event) {
        if (isViewAttached()) {
            if (event.getStatus() == Usefulness.UseFul) {
                // Any successful event whose token does not match leaves the progress dialog and
                // screen unchanged.
                if (getView().getPresenterToken().equals(event.getData())) {
                    getView().dismissProgressDialog();
                    //校验成功
                    if (event.getSchedule().getResult().getStatus()==1){
                        getView().visitActivity().finish();
                    }else {
                        getView().showToastMsg("密码错误");
                    }
                }
            } else {
                // The failure branch does not compare tokens, so any failed ScheduleOutcome
                // dismisses the dialog and shows its message.
                getView().dismissProgressDialog();
                getView().showToastMsg(event.getMessage());
            }
        }
    }
}
