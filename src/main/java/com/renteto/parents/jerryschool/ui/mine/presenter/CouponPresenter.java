/*
 * Loads the parent's unused coupons and passes them to the view. loadCoupons wraps a conditions
 * map from buildCouponParams into a userCenter "Coupon"/"getCoupon" call and sends it; the reply
 * arrives later as a ScoreOutcome on the subscribed handler.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.event.ScoreOutcome;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.StudentSummaryView;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.renteto.parents.jerryschool.api.ServiceCenter.userCenter;
import static com.renteto.parents.jerryschool.api.UrlBuilder.buildUrl;
import static com.renteto.parents.jerryschool.event.Usefulness.UseFul;

public class CouponPresenter extends BasePresenter2<StudentSummaryView> {

    private Map<String, CouponResult.CouponData> coupons = new HashMap<>();

    public void loadUnusedCoupons() {
        // Passes CouponPresenter2's UnUsed status, whose getValue becomes the type condition.
        loadCoupons(CouponPresenter2.CouponStatus.UnUsed);
    }

    private void loadCoupons(CouponPresenter2.CouponStatus couponStatus) {
        LinkedHashMap<Object, Object> params = RequestBuilder.buildParams(userCenter, "Coupon"
                , "getCoupon", buildCouponParams(couponStatus));
        ParentApiRequests.loadCoupon(buildUrl(userCenter, "Coupon"), params);
    }

    /**
     * Produces {"conditions": {"parent_id": id, "type": status value}}; LinkedHashMap keeps that
     * key order in the request.
     */
    private LinkedHashMap buildCouponParams(CouponPresenter2.CouponStatus couponStatus) {
        LinkedHashMap<Object, Object> params = new LinkedHashMap<>();
        LinkedHashMap<Object, Object> option = new LinkedHashMap<>();
        option.put("parent_id", UserSession.getParentId());
        option.put("type", couponStatus.getValue());
        params.put("conditions", option);
        return params;
    }

    @Subscribe
    public void handleCouponsLoadedResponseEvent(ScoreOutcome outcome) {
        // No token is compared, so any ScoreOutcome received while the view is attached is shown;
        // replies that are not usable are dropped without a message.
        if (isViewAttached()) {
            if (outcome.getUsefulness() == UseFul) {
                getView().showStudentSummaries(outcome.getScore().getData().getCoupons());
            }
        }
    }

}
