/*
 * Loads the attendance records for one lesson order and hands them to a course-order view.
 * loadAttendances copies the goods, student and order ids from the lesson, adds the parent id from
 * the session, shows a progress dialog and sends the request. The result does not come back from
 * that call. It arrives later as a QuotaOutcome event on the Otto bus, and the subscribed handler
 * closes the dialog and passes the items to the view.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.api.result.LessonResult;
import com.renteto.parents.jerryschool.api.result.ProductDetail;
import com.renteto.parents.jerryschool.event.QuotaOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.CourseOrderView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AttendancePresenter extends BasePresenter2<CourseOrderView> {
    private List<ProductDetail> attendances = new ArrayList<>();

    public void loadAttendances(LessonResult.LessonData.AttendanceRecord lesson) {
        // LinkedHashMap keeps insertion order, so anything that iterates these conditions sees
        // goods_id, parent_id, student_id, order_id in that order.
        LinkedHashMap<Object, Object> conditions = new LinkedHashMap<>();
        conditions.put("goods_id", lesson.getGoodsId());
        conditions.put("parent_id", UserSession.getParentId());
        conditions.put("student_id", lesson.getStudentId());
        conditions.put("order_id", lesson.getOrderId());
        // The request body nests the filter under a single "conditions" key, the same shape the
        // other presenters here use.
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        map.put("conditions", conditions);
        // The dialog stays up until the QuotaOutcome handler runs with an attached view.
        getView().showProgressingDialog("加载中...");
        ParentApiRequests.loadAttendance(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "Attendance"),
                RequestBuilder.buildParams(ServiceNames.hpsCenter, "Attendance", "getAttendance", map), -100);
    }

    @Subscribe
    public void handleAttendancesLoadedResponseEvent(QuotaOutcome event) {
        // If the view is detached when the event arrives, nothing is touched and the items are
        // dropped.
        if (isViewAttached()) {
            getView().dismissProgressDialog();
            if (event.getStatus() == Usefulness.UseFul) {
                getView().showCourseOrder(event.getQuota().getItems());
            } else {
                getView().dismissProgressDialog();
            }
        }
    }
}
