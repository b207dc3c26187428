/*
 * Builds a course order for the current parent. It loads the child who will attend, the class
 * details and the parent's unused coupons, then posts the order and opens the payment screen. Each
 * request goes out through ParentApiRequests, and its answer comes back as an outcome event to a
 * @Subscribe handler. Each handler ignores the event once the view is detached. The class-detail
 * handler starts the coupon request, because the coupon query needs the merchant id that handler
 * stores. classDetail, couponCode and orderId are kept between calls and read again when the order
 * is built and when payment is opened.
 */
package com.renteto.parents.jerryschool.ui.timetable.payment;

import cn.aft.tools.Data;
import cn.aft.tools.LauncherManager;
import cn.aft.tools.Predictor;
import cn.aft.tools.TipToast;

import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.ApiConfig;
import com.renteto.parents.jerryschool.api.ApiUrlBuilder;
import com.renteto.parents.jerryschool.api.ParentApiRequests;
import com.renteto.parents.jerryschool.api.RequestBuilder;
import com.renteto.parents.jerryschool.api.ServiceNames;
import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.api.result.CourseListResult;
import com.renteto.parents.jerryschool.api.result.ListingResult;
import com.renteto.parents.jerryschool.api.result.MerchantDetail;
import com.renteto.parents.jerryschool.event.FeedOutcome;
import com.renteto.parents.jerryschool.event.ItemOutcome;
import com.renteto.parents.jerryschool.event.ProfileOutcome;
import com.renteto.parents.jerryschool.event.ScoreOutcome;
import com.renteto.parents.jerryschool.event.StatusOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.presenter.CouponPresenter2;
import com.renteto.parents.jerryschool.ui.timetable.PayOrderExtras;
import com.renteto.parents.jerryschool.ui.timetable.activity.PayOrderActivity;
import com.renteto.parents.jerryschool.ui.timetable.view.ResultView;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.jerryschool.utils.ResourceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderPresenter extends BasePresenter2<ResultView> {
    /**
     * Child shown on the order. Once it is set, loadParentStudent shows it again instead of
     * sending a request.
     */
    private CourseListResult.CourseListPage.CourseListItem selectedStudent;
    /**
     * Set by the class-detail handler. postOrder and openPayOrder read it, so both need that load
     * to have succeeded first.
     */
    private MerchantDetail classDetail;
    private String merchantId;
    private Map<String, CouponResult.CouponData> couponsById = new HashMap<>();
    private double payAmount;
    /**
     * Order id saved when the server answers with code HPS_CENTER_164 and a status other than 2;
     * launchPayment uses it later.
     */
    private String orderId;
    /**
     * Coupon id of the last posted order, or "" when no coupon was picked. It is passed on to the
     * payment screen.
     */
    private String couponCode;
    private String goodsId;

    //加载课程上课孩子信息
    public void loadParentStudent() {
        if (selectedStudent == null) {
            LinkedHashMap<String, Object> conditions = new LinkedHashMap<>();
            conditions.put("parent_id", UserSession.getParentId());
            LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();
            fields.put("conditions", conditions);
            String url = ApiUrlBuilder.buildUrl(ServiceNames.userCenter, "Student");
            getView().showProgressingDialog("正在生成订单...");

            // The answer arrives as a ProfileOutcome in handleParentChildrenLoadedResponseEvent.
            ParentApiRequests.loadParentStudent(url, RequestBuilder.buildParams(ServiceNames.userCenter,
                    "Student", "getParentStudent", fields));
        } else {
            getView().showDetail(selectedStudent);
        }
    }

    @Subscribe
    public void handleParentChildrenLoadedResponseEvent(ProfileOutcome response) {
        if (!isViewAttached()) {
            return;
        }
        if (response.getUsefulness() == Usefulness.UseFul) {
            if (selectedStudent == null) {
                List<CourseListResult.CourseListPage.CourseListItem> items = response.getProfile().getCourseListPage().getItems();
                if (Predictor.isNotEmpty(items)) {
                    // The first child in the returned list is taken. An empty list leaves
                    // selectedStudent null and shows nothing.
                    selectedStudent = items.get(0);
                    getView().showDetail(selectedStudent);
                }
            }
        } else {
            getView().dismissProgressDialog();
            // A failed child load closes the order screen through showOrderError.
            showOrderError("handleParentChildrenLoadedResponseEvent" + response.getMessage());
        }
    }

    //加载课程详情
    public void loadClassDetail(String goodsId) {
        this.goodsId = goodsId;
        String url = ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "SearchGoodsClassOtm");
        LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();
        fields.put("goods_id", goodsId);
        getView().showProgressingDialog("正在生成订单...");
        // The answer arrives as a StatusOutcome. The progress dialog shown here is dismissed by
        // the coupon handler, or on failure.
        ParentApiRequests.loadShopGoodsClassOtmDetail(url,
                RequestBuilder.buildParams(ServiceNames.hpsCenter,
                        "SearchGoodsClassOtm",
                        "getShopGoodsClassOtmDetail",
                        fields));
    }

    @Subscribe
    public void handleLoadLessonDetailResponseEvent(StatusOutcome response) {
        if (!isViewAttached()) {
            return;
        }
        if (response.getUsefulness() == Usefulness.UseFul) {
            classDetail = response.getResponse().getDetail();
            // merchantId must be set before loadUnusedCoupons, because the coupon query sends it
            // as merchant_id. It is read from the detail's getPhone value.
            this.merchantId = response.getResponse().getDetail().getPhone();
            //绑定课程基础信息
            getView().showCommentResult(response.getResponse().getDetail());
            //加载优惠券
            loadUnusedCoupons();
        } else {
            getView().dismissProgressDialog();
            showOrderError("handleLoadLessonDetailResponseEvent" + response.getMessage());
        }
    }


    @Subscribe
    public void handleLoadLessonTimePlansResponseEvent(ItemOutcome response) {
        if (!isViewAttached()) {
            return;
        }
        if (response.getUsefulness() == Usefulness.UseFul) {
            // An empty list leaves the view without a total.
            if (Predictor.isNotEmpty(response.getItem().getListing().getItems())) {
                showTotalDuration(response.getItem().getListing().getItems());
            }
        } else {
            showOrderError("handleLoadLessonTimePlansResponseEvent" + response.getMessage());
        }
    }

    //显示课程总的上课时间
    private void showTotalDuration(List<ListingResult.Listing.Item> timePlanItems) {
        int totalDuration = 0;
        for (ListingResult.Listing.Item item : timePlanItems) {
            // Item ids 90 and 45 sum to 135. Integer division 135 / 60 gives 2, which is shown
            // together with the item count, also 2.
            totalDuration += item.getId();
        }
        getView().showScore(totalDuration / 60, Data.getSize(timePlanItems));
    }


    private ArrayList<CouponResult.CouponData.Coupon> filterCouponsByPrice(List<CouponResult.CouponData.Coupon> coupons) {
        ArrayList<CouponResult.CouponData.Coupon> selectedCoupons = new ArrayList<>();
        // The total comes from the view, so coupons are checked against the price shown at that
        // moment.
        double total = getView().getTotal();
        for (CouponResult.CouponData.Coupon coupon : coupons
                ) {
            // A non-numeric condition stays 0, so that coupon is always kept. Otherwise a coupon
            // is kept when its condition is at most the total: "100" is kept for 120.00 and
            // dropped for 99.5.
            double c = 0;
            try {
                c = Double.valueOf(coupon.getCondition());
            } catch (NumberFormatException e) {

            }
            if (c <= total)
                selectedCoupons.add(coupon);
        }
        return selectedCoupons;
    }

    @Subscribe
    public void handleCouponsLoadedResponseEvent(ScoreOutcome response) {
        if (!isViewAttached()) {
            return;
        }
        // The progress dialog is closed whether or not coupons came back.
        getView().dismissProgressDialog();
        if (response.getUsefulness() == Usefulness.UseFul) {
            ArrayList<CouponResult.CouponData.Coupon> selectedCoupons = filterCouponsByPrice(response.getScore().getData().getCoupons());
            // The flag tells the view whether any coupon passed the price filter.
            getView().showItems(selectedCoupons, Data.getSize(selectedCoupons) != 0);
        } else {
            // A failed coupon load still shows an empty list with the flag false; the screen stays
            // open.
            getView().showItems(new ArrayList<CouponResult.CouponData.Coupon>(), false);
        }
    }


    private void showOrderError(String msg) {
        // Shows a fixed failure toast, prints the detail to standard output and finishes the
        // activity, so a failed load closes the order screen.
        getView().showToastMsg("生成订单失败");
        System.out.println(msg);
        getView().visitActivity().finish();
    }


    //查询可使用的优惠券
    public void loadUnusedCoupons() {
        loadCouponsByStatus(CouponPresenter2.CouponStatus.UnUsed);
    }

    //加载优惠券
    private void loadCouponsByStatus(CouponPresenter2.CouponStatus status) {
        LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();
        LinkedHashMap<String, Object> conditions = new LinkedHashMap<>();
        conditions.put("parent_id", UserSession.getParentId());
        // The coupon query filters by parent, by the status value and by the merchant id saved
        // from the class details.
        conditions.put("type", status.getValue());
        conditions.put("merchant_id", merchantId);
        fields.put("conditions", conditions);

        ParentApiRequests.loadCoupon(ApiUrlBuilder.buildUrl(ServiceNames.userCenter, "Coupon"),
                RequestBuilder.buildParams(ServiceNames.userCenter,
                        "Coupon",
                        "getCoupon",
                        fields));
    }


    /**
     * 提交订单
     */
    public void submitOrder(double totalPrice,
                            double discountPrice,
                            double payAmount,
                            CourseListResult.CourseListPage.CourseListItem student,
                            CouponResult.CouponData.Coupon coupon) {
        // payAmount is stored before the student check, so it changes even when no order is sent.
        this.payAmount = payAmount;
        if (student == null) {
            getView().showToastMsg("请选择上课孩子");
            return;
        }
        postOrder(totalPrice, discountPrice, payAmount, student, coupon);
    }


    //提交订单到后台
    private void postOrder(double totalPrice,
                           double discountPrice,
                           double realPay,
                           CourseListResult.CourseListPage.CourseListItem student,
                           CouponResult.CouponData.Coupon coupon) {
        // Stored here so openPayOrder can pass it on; "" means no coupon.
        couponCode = coupon == null ? "" : coupon.getId();
        //order
        LinkedHashMap<String, Object> order = new LinkedHashMap<>();
        // Every part of the order sends classDetail.getPhone() as merchant_id, the same value
        // saved in merchantId.
        order.put("merchant_id", classDetail.getPhone());
        order.put("platform_id", ApiConfig.packageKey);
        order.put("is_online", "1");
        order.put("creator_id", UserSession.getParentId());
        order.put("parent_id", UserSession.getParentId());
        // The order row takes the student id from getInfo().getId(). Each detail row and
        // merchantStudent take it from getExtra().getStudentId().
        order.put("student_id", student.getInfo().getId());
        // The order total is the amount actually paid, not totalPrice, formatted to two decimal
        // places.
        order.put("total_amount", NumberFormatter
                .format3(realPay, NumberFormatter.DecimalFormatType.two_decimal_places));
        // order_type is "1" when the class has no evaluations and "3" when it has any.
        order.put("order_type", Data.getSize(classDetail.getEvaluations()) == 0 ? "1" : "3");

        LinkedHashMap<String, Object> orderDetails = new LinkedHashMap<>();

        //class_otms
        LinkedHashMap<String, Object> classOtm = new LinkedHashMap<>();
        // The class row always sits under key "0" in order_details, and the textbook rows follow
        // from "1".
        classOtm.put("detail_type", "class_otms");
        classOtm.put("merchant_id", classDetail.getPhone());
        classOtm.put("platform_id", ApiConfig.packageKey);
        classOtm.put("creator_id", UserSession.getParentId());
        classOtm.put("is_online", "1");
        classOtm.put("parent_id", UserSession.getParentId());
        classOtm.put("student_id", student.getExtra().getStudentId());
        classOtm.put("goods_id", classDetail.getEndTime());

        classOtm.put("total_amount", NumberFormatter
                .format3(totalPrice, NumberFormatter.DecimalFormatType.two_decimal_places));
        classOtm.put("discount_amount", NumberFormatter
                .format3(discountPrice, NumberFormatter.DecimalFormatType.two_decimal_places));
        classOtm.put("real_amount", NumberFormatter
                .format3(realPay, NumberFormatter.DecimalFormatType.two_decimal_places));
        classOtm.put("remark", "添加订单");
        // coupon_num is null when no coupon is picked, whereas couponCode becomes "" in that case.
        classOtm.put("coupon_num", coupon == null ? null : coupon.getNum());
        orderDetails.put("0", classOtm);

        //textbook
        List<MerchantDetail.Evaluation> textbooks = classDetail.getEvaluations();
        if (Predictor.isNotEmpty(textbooks)) {
            for (int i = 0; i < textbooks.size(); i++) {
                LinkedHashMap<String, Object> textbookDetail = new LinkedHashMap<>();
                textbookDetail.put("detail_type", "textbooks");
                textbookDetail.put("merchant_id", classDetail.getPhone());
                textbookDetail.put("platform_id", ApiConfig.packageKey);
                textbookDetail.put("creator_id", UserSession.getParentId());
                textbookDetail.put("is_online", "1");
                textbookDetail.put("parent_id", UserSession.getParentId());
                textbookDetail.put("student_id", student.getExtra().getStudentId());
                textbookDetail.put("class_id", classDetail.getEndTime());
                textbookDetail.put("textbook_id", textbooks.get(i).getLabel());
                // A textbook's total_amount is the evaluation's rating value, passed as it is,
                // without formatting.
                textbookDetail.put("total_amount", textbooks.get(i).getRating());
                // i + 1 is added before the string concatenation, so two textbooks get the keys
                // "1" and "2", after the class row at "0".
                orderDetails.put(i + 1 + "", textbookDetail);
            }
        }

        //merchantParent
        LinkedHashMap<String, Object> merchantParent = new LinkedHashMap<>();
        merchantParent.put("merchant_id", classDetail.getPhone());
        merchantParent.put("parent_id", UserSession.getParentId());
        merchantParent.put("campus_id", classDetail.getDistrict());
        // The same fixed value is sent as parent_group_id here and as origin_id in
        // merchantStudent.
        merchantParent.put("parent_group_id", "a5361d2aa4ed258bda2ba394b6879e3b");
        merchantParent.put("creator_id", UserSession.getParentId());

        //merchantStudent
        LinkedHashMap<String, Object> merchantStudent = new LinkedHashMap<>();
        merchantStudent.put("merchant_id", classDetail.getPhone());
        merchantStudent.put("student_id", student.getExtra().getStudentId());
        merchantStudent.put("campus_id", classDetail.getDistrict());
        merchantStudent.put("origin_id", "a5361d2aa4ed258bda2ba394b6879e3b");
        merchantStudent.put("creator_id", UserSession.getParentId());

        //add order
        LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();
        // The four maps go under orders, order_details, merchant_parent and merchant_student. The
        // reply arrives as a FeedOutcome in handleOrderAddedResponseEvent.
        fields.put("orders", order);
        fields.put("order_details", orderDetails);
        fields.put("merchant_parent", merchantParent);
        fields.put("merchant_student", merchantStudent);
        String url = ApiUrlBuilder.buildUrl(ServiceNames.hpsCenter, "Order");
        getView().showProgressingDialog("正在提交订单...");
        ParentApiRequests.addOrder(url, RequestBuilder.buildParams(ServiceNames.hpsCenter,
                "Order",
                "addOrder",
                fields));
    }

    @Subscribe
    public void handleOrderAddedResponseEvent(FeedOutcome response) {
        if (!isViewAttached()) {
            return;
        }
        getView().dismissProgressDialog();
        if (response.getUsefulness() == Usefulness.UseFul) {
            // On success the new order id goes straight to the payment screen.
            if (response.getFeed().isSuccess()) {
                //跳转到支付页面
                openPayOrder(response.getFeed().getData().getOrderId());
            } else {

                // Under code HPS_CENTER_164, status 2 shows only a tip. Any other status keeps the
                // returned order id and shows the empty view, after which launchPayment can open
                // payment for that order.
                if ("HPS_CENTER_164".equals(response.getFeed().getMessage())) {
                    if (response.getFeed().getData().getStatus() == 2) {
                        //课程已购，不能重复购买
                        TipToast.shortTip("您已经为这个孩子购买过此课程，不能重复购买!");
                    } else {
                        orderId = response.getFeed().getData().getOrderId();
                        getView().showEmpty();
                    }
                } else {
                    try {
                        // Any other server message is looked up as a string resource name. If the
                        // lookup or getString throws, a generic retry toast is shown instead.
                        getView().showToastMsg(ParentApplication.getContext()
                                .getString(ResourceUtils.getStringResId(ParentApplication.getContext(), response.getFeed().getMessage())));
                    } catch (Exception e) {
                        getView().showToastMsg("提交订单失败,请重试");
                    }
                }
            }
        } else {
            // An unusable response shows its own message and leaves the screen open.
            getView().showToastMsg(response.getMessage());
        }
    }

    public void launchPayment() {
        // Uses the order id saved under HPS_CENTER_164; until then the id is null.
        openPayOrder(orderId);
    }

    private void openPayOrder(String orderId) {
        // The payment screen gets the class address, the order id and couponCode under the extra
        // key "payOrderExtras", and this screen then finishes.
        PayOrderExtras extras = new PayOrderExtras(classDetail.getAddress(), orderId, couponCode);
        LauncherManager.getLauncher().launch(getView().visitActivity(), PayOrderActivity.class, "payOrderExtras", extras);
        getView().visitActivity().finish();
    }
}
