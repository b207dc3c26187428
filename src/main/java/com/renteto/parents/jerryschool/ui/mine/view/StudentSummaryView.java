/*
 * View contract that receives a flat list of coupons taken from CouponResult coupon data.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

import java.util.List;

public interface StudentSummaryView extends AccountSafetyView {
    void showStudentSummaries(List<CouponResult.CouponData.Coupon> couponList);
}
