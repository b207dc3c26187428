/*
 * Callbacks for a parent's order list: the students, order pages with a position and a load-more
 * flag, and the results of cancel, delete and confirm.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.ui.base.upgrade.UpgradeView;

import java.util.List;

public interface ParentOrdersView extends UpgradeView {
    void onCancelSuccess();

    void onDeleteSuccess();

    void onConfirmSuccess();

    void showStudents(List<StudentsResponse.Student> students);

    void showOrders(List<ParentOrdersResponse.Result.ParentOrder> orders, int position, boolean isLoadMore);
}
