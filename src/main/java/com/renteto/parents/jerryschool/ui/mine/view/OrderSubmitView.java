/*
 * View contract for submitting orders: it receives add-order and sub-order responses, either as
 * plain results or tied to a student id, plus the student list and an empty state.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.List;

public interface OrderSubmitView extends CommentSuccessView {
    void showAddOrder(AddOrderResponse data);
    void showSubOrders(SubOrderListResponse data);
    /**
     * These per-student variants pair each response with the studentId it belongs to, so one view
     * can handle results for several students.
     */
    void showAddOrderFor(String studentId, AddOrderResponse data);
    void showSubOrdersFor(String studentId, SubOrderListResponse data);
    void showStudents(List<StudentsResponse.Student> students);
    void showEmpty();
}
