/*
 * Contract beyond AccountSafetyView for a result screen: it receives a float score with a star
 * count, a course list item, a merchant detail and a coupon list, and can show an empty state and
 * report a double total.
 */
package com.renteto.parents.jerryschool.ui.timetable.view;

import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.api.result.CourseListResult;
import com.renteto.parents.jerryschool.api.result.MerchantDetail;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

import java.util.ArrayList;

public interface ResultView extends AccountSafetyView {
    void showScore(float score, int stars);

    void showDetail(CourseListResult.CourseListPage.CourseListItem courseListItem);

    void showCommentResult(MerchantDetail merchantDetail);

    /**
     * The boolean tells the implementer whether the coupons come from a load-more of the swipe
     * layout or from a fresh load.
     */
    void showItems(ArrayList<CouponResult.CouponData.Coupon> coupons, boolean swipeToLoadLayoutIsLoadMore);

    double getTotal();

    void showEmpty();
}
