/*
 * Callbacks beyond CommentSuccessView that receive the order details response and end the loading
 * display.
 */
package com.renteto.parents.jerryschool.ui.timetable.view;

import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

public interface OrderDetailsView extends CommentSuccessView {
    void showOrderDetails(MyOrderDetailsResponse myOrderDetailsResponse);

    void hideLoading();
}
