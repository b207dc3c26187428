/*
 * Paged view contract for retract orders. It receives parent orders in loadMore-flagged batches,
 * retract details tagged with a string page index, the student list, and retract errors carrying a
 * count, along with show and hide reload calls and a no-more-orders state.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.QueryRetractCourseDetailResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.PagedBaseView;

import java.util.List;

public interface RetractOrdersView extends PagedBaseView {
    void showRetractError(String msg, int count);

    void showStudents(List<StudentsResponse.Student> students);

    void showRetractDetails(List<QueryRetractCourseDetailResponse.Result.RetractDetail> retractDetails, String pageIndex);


    /**
     * The loadMore flag marks batches that come from a load-more request rather than a first load.
     */
    void showParentOrders(List<ParentOrdersResponse.Result.ParentOrder> parentOrders, boolean loadMore);

    void showReload();

    void showNoMoreOrders();

    void hideReload();
}
