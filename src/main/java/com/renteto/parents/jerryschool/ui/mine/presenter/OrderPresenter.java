/*
 * Runs an order screen. It requests a lesson's detail, an order's attendance and a quit-class
 * refund through ParentApiRequests. Each answer comes back as its own Otto event type and is
 * handled by a subscribed method. Two fields carry state from a request to its reply. The order
 * given to loadAttendance is what the quit handler marks and returns to the calling activity. The
 * lesson detail from the detail reply is what showCampusLocation later puts on the map. Cancel and
 * delete outcomes are also handled here, although no method here sends those requests.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import android.content.Intent;
import android.os.Bundle;

import cn.aft.tools.LauncherManager;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.ApiConfig;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.api.result.MerchantDetail;
import com.renteto.parents.jerryschool.api.result.OrdersResult;
import com.renteto.parents.jerryschool.api.result.ProductDetail;
import com.renteto.parents.jerryschool.api.result.SimpleItem;
import com.renteto.parents.jerryschool.event.LessonOutcome;
import com.renteto.parents.jerryschool.event.PendingOrderOutcome;
import com.renteto.parents.jerryschool.event.QuotaOutcome;
import com.renteto.parents.jerryschool.event.StatusOutcome;
import com.renteto.parents.jerryschool.event.FallbackOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.x.ui.homepage.activity.CampusLocationActivity;
import com.renteto.parents.jerryschool.ui.mine.view.OrdersView;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OrderPresenter extends BasePresenter2<OrdersView>  {
    /**
     * Only loadAttendance sets this, and refundOrder does not store its argument. The quit-class
     * handler therefore relies on loadAttendance having run first.
     */
    private OrdersResult.Orders.Order order;
    private List<ProductDetail> lessonList = new ArrayList<>();
    /**
     * Stays null until a useful lesson-detail reply arrives; showCampusLocation checks for that.
     */
    private MerchantDetail lessonDetail;

    /**
     * Targets the SearchGoodsClassOtm service's getShopGoodsClassOtmDetail method with the goods
     * id as condition. The answer arrives as a StatusOutcome.
     */
    public void loadLessonDetail(String id) {
        String url = ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter,
                "SearchGoodsClassOtm");
        LinkedHashMap<Object, Object> conditions = new LinkedHashMap<>();
        conditions.put("goods_id", id);
        ParentApiRequests.loadShopGoodsClassOtmDetail(url,
                RequestBuilder.buildParams(ServiceNames.hpsCenter,
                        "SearchGoodsClassOtm",
                        "getShopGoodsClassOtmDetail",
                        conditions));
    }

    @Subscribe
    public void handleLoadLessonDetailResponseEvent(StatusOutcome event) {
        // A failed reply is dropped silently and any earlier lessonDetail is kept.
        if (isViewAttached()&& event.getStatus() == Usefulness.UseFul) {
            lessonDetail = event.getResponse().getResult();
            getView().showPayRecord(lessonDetail);
        }
        
    }

    /**
     * Stores the order for the later quit-class reply. Unlike the other requests, the conditions
     * are nested under a "conditions" key inside searchModel.
     */
    public void loadAttendance(OrdersResult.Orders.Order order) {//请求课程出勤信息
         this.order = order;
        LinkedHashMap<Object, Object> conditions = new LinkedHashMap<>();
        conditions.put("goods_id", order.getGoodsId());
        conditions.put("parent_id", UserSession.getParentId());
        conditions.put("student_id", order.getStudentId());
        conditions.put("order_id", order.getOrderId());

        LinkedHashMap<Object, Object> searchModel = new LinkedHashMap<>();
        searchModel.put("conditions", conditions);
        // The attendance handler closes this dialog whether the request succeeds or fails.
        getView().showProgressingDialog("加载中...");
        ParentApiRequests.loadAttendance(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter,
                "Attendance"), RequestBuilder.buildParams(ServiceNames.hpsCenter,
                "Attendance", "getAttendance", searchModel), -100);
    }

    @Subscribe
    public void handleAttendancesLoadedResponseEvent(QuotaOutcome event) {
        if (isViewAttached()) {
            getView().dismissProgressDialog();
            // On failure the dialog is closed and nothing else is shown.
            if (event.getStatus() == Usefulness.UseFul) {
            getView().showCourseOrder(event.getResponse().getResult());
            } else {
                getView().dismissProgressDialog();
            }
        }
    }

    /**
     * Sends a quit-class request to ParentOrder with a fixed reason text, the refund amount, the
     * session parent id and the platform key from ApiConfig.
     */
    public void refundOrder(OrdersResult.Orders.Order order, float refundMoney) {
        LinkedHashMap<Object, Object> conditions = new LinkedHashMap<>();
        conditions.put("orderId", order.getOrderId());
        conditions.put("refundReason", "退班");
        conditions.put("refundReasonMoney", refundMoney);
        conditions.put("parent_id", UserSession.getParentId());
        conditions.put("platform_id", ApiConfig.packageKey);
        getView().showProgressingDialog("退班中...");
        ParentApiRequests.quitClass(ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "ParentOrder"),
                RequestBuilder.buildParams(ServiceNames.hpsCenter, "ParentOrder",
                        "quitClass", conditions), -100);
    }

    @Subscribe
    public void handleQuitLessonDoneResponseEvent(LessonOutcome event) {
        if (isViewAttached()) {
            getView().dismissProgressDialog();
            if (event.getStatus() == Usefulness.UseFul) {
                getView().showToastMsg("退班成功");
                // The stored order gets newOrderArray(3) and is sent back as the "newOrder"
                // parcelable with result code 131. The activity then finishes, so the caller
                // receives the changed order.
                order.newOrderArray(3);
                Intent i = new Intent();
                Bundle b = new Bundle();
                b.putParcelable("newOrder", order);
                i.putExtras(b);
                getView().visitActivity().setResult(131, i);
                getView().visitActivity().finish();
                
            } else {
                getView().showToastMsg(event.getMessage());
            }
        }
    }
    
    @Subscribe
    public void handleOrderCanceledResponseEvent(PendingOrderOutcome event) {
        if (isViewAttached()) {
            getView().dismissProgressDialog();
            if (event.getStatus() == Usefulness.UseFul) {
                // The cancel reply carries its own order, which gets newOrderArray(4) and is shown
                // again; the stored order field is not used.
                event.getOrder().newOrderArray(4);
                getView().showOrder(event.getOrder());
            } else {
                getView().showToastMsg("取消失败,请重试");
            }
        }
    }
    
    @Subscribe
    public void handleOrderDeletedResponseEvent(FallbackOutcome event) {
        if (isViewAttached()) {
            getView().dismissProgressDialog();
            // A successful delete closes the screen; a failed one keeps it open with a toast.
            if (event.getStatus() == Usefulness.UseFul) {
                getView().showToastMsg("删除成功");
                getView().visitActivity().finish();
            } else {
                getView().showToastMsg("删除失败,请重试");
            }
        }
    }

    public void showCampusLocation() {
        // Without a loaded lesson detail the map cannot open. Otherwise the coordinates are turned
        // into strings and passed with the name in a SimpleItem to CampusLocationActivity under
        // merchantMapKey.
        if (lessonDetail != null) {
            SimpleItem temp = new SimpleItem();

            temp.setLatitude("" + lessonDetail.getLatitude());

            temp.setLongitude("" + lessonDetail.getLongitude());
            temp.setName(lessonDetail.getName());

            LauncherManager.getLauncher().launch(getView().visitActivity(), CampusLocationActivity.class, AppConstants
                    .merchantMapKey, temp);
        }else {
            getView().showToastMsg("无法查看地图信息");
        }
    }

}
