/*
 * Loads the parent's coupons in three categories by chaining three requests one after another:
 * unused, then expired, then used. Each ScoreOutcome response starts the next fetch. The data is
 * gathered in a map keyed by display labels. The view gets the whole map only when the
 * used-coupons step finishes, whether it succeeded or failed. The single currentStatus field tells
 * the handler which category a response belongs to, so only one chain can be in flight at a time.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.squareup.otto.Subscribe;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.event.ScoreOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.StudentSummaryMapView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 优惠券列表
 */

public class CouponPresenter2 extends BasePresenter2<StudentSummaryMapView> {

    /**
     * Built once per presenter and reused by all three fetches in a chain.
     */
    final String couponApi = ApiUrlBuilder.buildUrl(ServiceNames.userCenter, "Coupon");
    /**
     * Names the category of the request most recently sent, and the handler reads every incoming
     * ScoreOutcome as its answer.
     */
    private CouponStatus currentStatus;
    /**
     * Maps a display label to that category's coupon data. At most three entries, one per category
     * that loaded successfully.
     */
    private Map<String, CouponResult.CouponData> couponsByStatus = new HashMap<>();

    public void loadUnusedCoupons() {
        // A fresh map on each run stops categories from an earlier load from showing up in this
        // one.
        couponsByStatus = new HashMap<>();
        fetchCoupons(CouponStatus.UnUsed);
    }

    private void fetchCoupons(CouponStatus status) {
        // Set before sending so that the handler reads the category matching this request.
        currentStatus = status;
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        LinkedHashMap<Object, Object> conditions = new LinkedHashMap<>();
        conditions.put("parent_id", UserSession.getParentId());
        conditions.put("type", status.getValue());
        map.put("conditions", conditions);
        ParentApiRequests.loadCoupon(couponApi, RequestBuilder.buildParams(ServiceNames.userCenter,
                "Coupon", "getCoupon", map));
    }

    @Subscribe
    public void handleCouponsLoadedResponseEvent(ScoreOutcome event) {
        if (isViewAttached()) {
            if (event.getStatus() == Usefulness.UseFul) {
                // Chain order is UnUsed → OutOfDate → Used. Only the Used step calls the view, so
                // each load produces one showStudentSummaryMap call.
                switch (currentStatus) {
                    case UnUsed:
                        // The next request goes out before this result is stored. That is harmless
                        // because the stored value comes from the event, not from currentStatus.
                        fetchCoupons(CouponStatus.OutOfDate);
                        couponsByStatus.put("未使用", event.getScore().getData());
                        break;
                    case Used:
                        couponsByStatus.put("已使用", event.getScore().getData());
                        getView().showStudentSummaryMap(couponsByStatus);
                        break;
                    case OutOfDate:
                        fetchCoupons(CouponStatus.Used);
                        markExpired(event.getScore().getData());
                        break;
                }
            } else {
                // A failed step still moves the chain on and simply leaves its category out. If
                // all three fail, the view receives an empty map.
                switch (currentStatus) {
                    case UnUsed:
                        fetchCoupons(CouponStatus.OutOfDate);
                        break;
                    case Used:
                        getView().showStudentSummaryMap(couponsByStatus);
                        break;
                    case OutOfDate:
                        fetchCoupons(CouponStatus.Used);
                        break;
                }
            }
        }
    }

    /**
     * Gives every coupon in the expired list status 3, the same code OutOfDate sends as "3". The
     * list is then stored under the expired label.
     */
    private void markExpired(CouponResult.CouponData data) {
        for (CouponResult.CouponData.Coupon coupon : data.getCoupons()) {
            coupon.setStatus(3);
        }
        couponsByStatus.put("已过期", data);
    }

    public enum CouponStatus {
        /**
         * Each value is sent as the "type" condition. For example, UnUsed sends "2" and Used sends
         * "1".
         */
        UnUsed("2"), Used("1"), OutOfDate("3");

        private String value;

        CouponStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
