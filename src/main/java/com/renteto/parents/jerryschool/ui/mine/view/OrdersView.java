/*
 * View contract for order screens that receives a single order, a page of lesson plans and a
 * merchant pay record.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.api.result.MerchantDetail;
import com.renteto.parents.jerryschool.api.result.OrdersResult;
import com.renteto.parents.jerryschool.api.result.PageResult;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public interface OrdersView extends AccountSafetyView {
    void showOrder(OrdersResult.Orders.Order order);
    /**
     * This default forwards to showLessonPlans, so implementers only write showLessonPlans to
     * handle both calls; overriding it breaks that link.
     */
    default void showCourseOrder(PageResult.Page page) {
        showLessonPlans(page);
    }
    void showLessonPlans(PageResult.Page lessonPlans);
    void showPayRecord(MerchantDetail merchantDetail);
}
