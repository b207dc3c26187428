/*
 * Sends user feedback. submitFeedback checks the text and the phone number, showing a toast and
 * stopping at the first problem. It then posts a NamedBody request with this presenter's request
 * tag onto the app's event bus. The DefaultOutcome handler opens the success screen and closes
 * this one when the request succeeds, and otherwise shows the server's message.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import cn.aft.tools.LauncherManager;
import cn.aft.tools.Predictor;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.params.request.NamedBody;
import com.renteto.parents.jerryschool.event.DefaultOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.activity.FeedBackSuccessActivity;
import com.renteto.parents.jerryschool.ui.mine.view.MineLoadingView;
import com.renteto.parents.jerryschool.utils.EventBus;
import com.squareup.otto.Subscribe;

/**
 * 功能：意见反馈
 */
public class FeedBackPresenter extends BasePresenter2<MineLoadingView> {

    public void submitFeedback(String feedbackContent,String userPhone) {
        //检查是否输入反馈内容
        if (Predictor.isEmpty(feedbackContent.replaceAll(" ", ""))) {
            getView().showToastMsg("请输入反馈内容");
            return;
        }
        //检查是否输入手机号码
        if (Predictor.isEmpty(userPhone.replaceAll(" ", ""))) {
            getView().showToastMsg(R.string.emptyMobilePhone);
            return;
        }
        //检查输入手机号码是否正确
        if (Predictor.isNotMobilePhoneNumber(userPhone)) {
            getView().showToastMsg(R.string.errorMobilePhone);
            return;
        }
        // The request goes out as a bus post rather than a direct call, so the outcome only
        // arrives through the handler below.
        EventBus.getInstance().post(new NamedBody(getRequestTag(), feedbackContent, userPhone));
    }

    @Subscribe
    public void handleFeedBackResponseEvent(DefaultOutcome event) {
        if (isViewAttached()) {
            if (event.getStatus() == Usefulness.UseFul) {
                 // The success screen is launched first and then this activity is finished, so
                 // going back from it does not return to the form.
                 LauncherManager.getLauncher().launch(getView().visitActivity(), FeedBackSuccessActivity.class);
                 getView().visitActivity().finish();
            }else {
                getView().showToastMsg(event.getMessage());
            }
        }
    }
}
