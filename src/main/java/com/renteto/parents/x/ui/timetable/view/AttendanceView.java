/*
 * Callbacks an attendance screen implements: show a loading state, then draw the attendance
 * details response.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface AttendanceView extends BaseView {
    void showLoading();

    void showAttendanceDetails(AttendanceDetailsResponse resposne);
}
