/*
 * Sets the parent's payment password. modifyPayPassword keeps the new password in a field and
 * sends it to the Parent editParentPayPwd call, with a progress dialog showing. When the
 * BookingOutcome succeeds, the handler saves a hashed form of that remembered password in local
 * settings and closes the screen. On failure it shows a retry toast. The handler depends on
 * newPassword still holding the value from the matching request.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.event.BookingOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.mine.view.MineNoticeView;
import com.renteto.parents.jerryschool.utils.Sha1Util;
import com.renteto.parents.jerryschool.utils.weixinpay.Md5Util;
import com.squareup.otto.Subscribe;

import java.util.LinkedHashMap;

/**
 * 功能：设置支付密码
 */
public class PayPasswordPresenter extends BasePresenter2<MineNoticeView> {
    /**
     * Holds the last submitted password until its response arrives. A second submit before then
     * replaces the value that encodePassword will hash.
     */
    String newPassword ;

    public void modifyPayPassword(String password) {
        this.newPassword =password;
        LinkedHashMap<Object, Object> conditions = new LinkedHashMap<>();
        conditions.put("id", UserSession.getParentId());
        // The request carries the password exactly as given. Hashing happens only for the locally
        // stored copy.
        conditions.put("new_password", password);
        String modifyPayPwdUrl = ApiUrlBuilder.buildUrl(ServiceNames.userCenter, "Parent");
        getView().showProgressingDialog("修改中...");

        ParentApiRequests.editParentPayPassword(
                modifyPayPwdUrl,
                RequestBuilder.buildParams(ServiceNames.userCenter, "Parent", "editParentPayPwd", conditions)
        );
    }

    @Subscribe
    public void handlePayPwdModifiedResponseEvent(BookingOutcome event) {
        if (isViewAttached()) {
            getView().dismissProgressDialog();
            if (event.getStatus() == Usefulness.UseFul) {
                getView().showToastMsg("设置成功");
                // The hash is stored only after the server reports success, so a failed change
                // leaves the saved value alone.
                UserSession.createSettings().setPayPassword(encodePassword());
                getView().visitActivity().finish();
            } else {
                getView().showToastMsg("设置失败,请重试");
            }
        }
    }
    /**
     * 对新支付密码进行加密保存
     */
    private String encodePassword() {
        // The password is hashed with SHA-1, then MD5, then MD5 again, with both MD5 passes using
        // UTF-8.
        return Md5Util.md5(Md5Util.md5(Sha1Util.sha1(newPassword), "utf-8"), "utf-8");
    }
}
