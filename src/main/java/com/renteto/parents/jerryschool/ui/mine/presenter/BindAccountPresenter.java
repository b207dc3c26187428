/*
 * Links or unlinks the parent's QQ or WeChat account by writing that platform's open id, or an
 * empty string, to the parent record through the user-center editParent service. Binding first
 * authorises through ShareSDK, and the listener's onComplete then sends the platform user id;
 * unbinding sends the empty value at once. Each entry point sets the progress, success and failure
 * texts and platformType before the reply arrives, and handleUserInfoUpdatedResponseEvent reads
 * those shared fields, so one bind or unbind should finish before the next starts. On a useful
 * reply the session's parent is replaced, and platformType selects which platform's local ShareSDK
 * authorisation is removed.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.event.NoticeOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.ProgressView;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class BindAccountPresenter extends BasePresenter2<ProgressView> {

    /**
     * 0 removes no ShareSDK account after success, 1 removes the WeChat authorisation and 2
     * removes the QQ one, as the switch in the reply handler shows.
     */
    private int platformType = 0;
    private String progressMessage;
    private String successMessage;
    private String failureMessage;

    public void bindQq() {
        // The outcome of showUser comes back only through the PlatformActionListener set a few
        // lines below, not as a return value.
        Platform qq = ShareSDK.getPlatform(this.getView().visitActivity(), QQ.NAME);
        qq.showUser(null);

        platformType = 0;
        progressMessage = "QQ账号绑定中...";
        successMessage = "QQ账号绑定成功";
        failureMessage = "QQ账号绑定失败";

        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The open id is the user id that ShareSDK stored in the platform's local db after
                // authorisation.
                String openID = platform.getDb().getUserId();
                updateParentField("qq_openid", openID);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                getView().showToastMsg("QQ登录失败");
                throwable.printStackTrace();
                // The platform account is removed, so the next attempt does not start from a
                // half-finished authorisation.
                platform.removeAccount(true);
                if (throwable != null) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // A cancelled authorisation sends no request, so closing the dialog is the only
                // cleanup needed.
                getView().dismissProgressDialog();
            }
        });
    }

    public void unbindQq() {
        progressMessage = "QQ账号解除绑定中...";
        failureMessage = "QQ账号解除绑定失败";
        successMessage = "QQ账号解除绑定成功";
        // The request sets qq_openid to an empty string on the parent record.
        clearParentField("qq_openid", "");
        platformType = 2;
    }

    public void bindWechat() {
        Platform wechat = ShareSDK.getPlatform(this.getView().visitActivity(), Wechat.NAME);
        wechat.showUser(null);

        platformType = 0;
        progressMessage = "微信账号绑定中...";
        successMessage = "微信账号绑定成功";
        failureMessage = "微信账号绑定失败";

        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                String openID = platform.getDb().getUserId();
                updateParentField("weixin_openid", openID);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                getView().showToastMsg("WeChat登录失败");
                throwable.printStackTrace();
                platform.removeAccount(true);
                if (throwable != null) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                getView().dismissProgressDialog();
            }
        });
    }

    public void unbindWechat() {
        progressMessage = "微信账号解除绑定中...";
        failureMessage = "微信账号解除绑定失败";
        successMessage = "微信账号解除绑定成功";
        // The request sets weixin_openid to an empty string on the parent record.
        updateParentField("weixin_openid", "");
        platformType = 1;
    }

    private void updateParentField(String key, String value) {
        // The body nests under "parents" as {"parents": {"id": p, "modifier_id": p, key: value}},
        // where p is the session parent id, because the parent edits its own record.
        LinkedHashMap content = new LinkedHashMap();
        content.put("id", UserSession.getParentId());
        content.put("modifier_id", UserSession.getParentId());
        content.put(key, value);

        LinkedHashMap params = new LinkedHashMap();
        params.put("parents", content);

        submitParentInfo(params);
    }

    private void clearParentField(String key, String value) {
        LinkedHashMap content = new LinkedHashMap();
        content.put("id", UserSession.getParentId());
        content.put("modifier_id", UserSession.getParentId());
        content.put(key, value);

        LinkedHashMap params = new LinkedHashMap();
        params.put("parents", content);

        submitParentInfo(params);
    }

    private void submitParentInfo(LinkedHashMap params) {
        // The dialog is posted to the main looper because this runs from the ShareSDK listener
        // callbacks as well as from UI calls.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getView().showProgressingDialog(progressMessage);
            }
        });
        // No result is returned here; the server's answer is handled by the NoticeOutcome
        // subscriber below.
        ParentApiRequests.editParent(ApiUrlBuilder.buildUrl(ServiceNames.userCenter, "Parent"), RequestBuilder.buildParams(ServiceNames.userCenter, "Parent", "editParent", params));
    }


    @Subscribe
    public void handleUserInfoUpdatedResponseEvent(NoticeOutcome noticeOutcome) {
        if (!isViewAttached()) {
            return;
        }
        // The dialog is closed on both success and failure, so it never outlives the reply.
        getView().dismissProgressDialog();

        if (noticeOutcome.getUsefulness() == Usefulness.UseFul) {
            // The cached parent is swapped for the server's updated copy, so the session holds the
            // new open id.
            UserSession.setParent(noticeOutcome.getNotice().getData());
            getView().hideProgress();
            getView().showToastMsg(successMessage);
            // After a successful unbind, the local ShareSDK authorisation for that platform is
            // also cleared; a bind (0) keeps it.
            switch (platformType) {
                case 1:
                    ShareSDK.getPlatform(ParentApplication.getContext(), Wechat.NAME).removeAccount();
                    break;
                case 2:
                    ShareSDK.getPlatform(ParentApplication.getContext(), QQ.NAME).removeAccount();
                    break;
            }
        } else {
            getView().showToastMsg(failureMessage);
        }
    }
}
