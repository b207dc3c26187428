/*
 * View contract that receives coupon data as a map from string keys to CouponResult.CouponData
 * values.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

import java.util.Map;

public interface StudentSummaryMapView extends AccountSafetyView {
    void showStudentSummaryMap(Map<String, CouponResult.CouponData> couponDatas);
}
