/*
 * Turns each endpoint method into a lazy Observable. A typed method names a path and a response
 * class and hands its params to post, which serializes them to JSON; uploadHomeWork builds a
 * multipart form instead. Both end in call. call sends the request on the io scheduler, parses the
 * reply, watches for the session-taken code and delivers the result on the Android main thread.
 * Many endpoints have several method names, and some are overloads of request and execute that
 * differ only in the params type.
 */
package com.renteto.parents.api;

import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.AddParentCommentParams;
import com.renteto.parents.api.params.AddRefundParams;
import com.renteto.parents.api.response.OtoOrderDetailsResponse;
import com.renteto.parents.api.response.CancelRefundResponse;
import com.renteto.parents.api.response.RefundDetailsResponse;
import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.api.params.OtoOrderDetailsParams;
import com.renteto.parents.api.params.CancelRefundParams;
import com.renteto.parents.api.params.RefundDetailsParams;
import com.renteto.parents.api.params.OrderRefundRecordListParams;
import com.renteto.parents.api.params.OrderRefundListParams;
import com.renteto.parents.api.params.AddShopCarParams;
import com.renteto.parents.api.params.AddStudentParams;
import com.renteto.parents.api.params.AttendanceDetailsParams;
import com.renteto.parents.api.params.AuditionParams;
import com.renteto.parents.api.params.CampusCityParams;
import com.renteto.parents.api.params.CampusDetailParams;
import com.renteto.parents.api.params.CancelAuditionParams;
import com.renteto.parents.api.params.CancelOrderParams;
import com.renteto.parents.api.params.CheckPayStatusParams;
import com.renteto.parents.api.params.ChildSchoolsParams;
import com.renteto.parents.api.params.CommentGoodsDetailParams;
import com.renteto.parents.api.params.ConfirmPaymentParams;
import com.renteto.parents.api.params.DeleteOrderParams;
import com.renteto.parents.api.params.EditParentCommentParams;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.params.EditShopCarParams;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.params.FeaturedGoodsParams;
import com.renteto.parents.api.params.FindParentPwdParams;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.params.GoodsDetailParams;
import com.renteto.parents.api.params.GoodsImgVideoParams;
import com.renteto.parents.api.params.GoodsOrderListParams;
import com.renteto.parents.api.params.GoodsPackagesListParams;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.params.ChildWorkParams;
import com.renteto.parents.api.params.HomeWorkDetailsParams;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.params.MerchantDefaultInfoParams;
import com.renteto.parents.api.params.MyOrderDetailsParams;
import com.renteto.parents.api.params.NearestCampusParams;
import com.renteto.parents.api.params.OrderPaymentParams;
import com.renteto.parents.api.params.OrderRefundDetailsParams;
import com.renteto.parents.api.params.ParentAuditionsParams;
import com.renteto.parents.api.params.ParentCommentsParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.params.ParentOrdersParams;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.params.ShopCarDetailParams;
import com.renteto.parents.api.params.StudentCourseParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.params.TeacherCommentsParams;
import com.renteto.parents.api.params.TeacherDetailParams;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.params.TimeTableOpenDateParams;
import com.renteto.parents.api.params.TimeTableParams;
import com.renteto.parents.api.params.VerificationCodeParams;
import com.renteto.parents.api.response.AddOrderRefundResponse;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.AddParentCommentResponse;
import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.AddStudentResponse;
import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.api.response.AuditionResponse;
import com.renteto.parents.api.response.BaseResponse;
import com.renteto.parents.api.response.CampusCityResponse;
import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.CancelAuditionResponse;
import com.renteto.parents.api.response.CancelOrderResponse;
import com.renteto.parents.api.response.CheckPayStatusResponse;
import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.api.response.DeleteOrderResponse;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.api.response.FeaturedGoodsResponse;
import com.renteto.parents.api.response.FindParentPwdResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.api.response.GoodsImgVideoResponse;
import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.HomeWorkUploadResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.MerchantDefaultInfoResponse;
import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.api.response.NearestCampusResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.api.response.OrderVerificationResponse;
import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.api.response.TimeTableOpenDateResponse;
import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.api.response.VerificationCodeResponse;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The REST client. Each method posts its Params as JSON to app/&lt;center&gt;/&lt;Class&gt;/&lt;method&gt;
 * and answers with the reply on the main thread. ParentApi2 is the same client under the x names.
 */
public class ApiClient2 {

    /**
     * Content type of every JSON body that post builds; the multipart upload sets its own form
     * type instead.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Serializes params with the shared Gson when post is called, not when the Observable is
     * subscribed, so later changes to the params object are not sent; a null params object is sent
     * as the JSON text null.
     */
    public static <R> Observable<R> post(final String path, final Object params, final Class<R> responseClass) {
        return call(path, RequestBody.create(JSON, ApiClient.gson.toJson(params)), responseClass);
    }

    /**
     * Package-private core shared by post and uploadHomeWork: it takes a body that is already
     * built, so the caller chooses between JSON and multipart.
     */
    static <R> Observable<R> call(final String path, final RequestBody body, final Class<R> responseClass) {
        // fromCallable defers the work, so nothing is sent until subscription, and each
        // subscription sends its own request, so subscribing twice posts twice. The chain ends
        // with subscribeOn(io), which keeps the blocking call off the main thread, and
        // observeOn(main), which makes subscribers get onNext and onError on the Android main
        // thread.
        return Observable.fromCallable(new Callable<R>() {
            @Override
            public R call() throws Exception {
                // The address is read at send time, so a server URL change reaches requests
                // subscribed after it; for example, path user/Student/getStudents becomes
                // <server>/app/user/Student/getStudents, which works because serverUrl always ends
                // in a slash.
                Request request = new Request.Builder().url(ApiConfig.serverUrl() + "app/" + path).post(body).build();
                // A blocking execute is used here because subscribeOn moves this callable onto the
                // io scheduler; an IOException from it reaches the subscriber's onError.
                Response response = ApiClient.httpClient().newCall(request).execute();
                try {
                    // The body is parsed whatever the HTTP status code is; an empty body gives
                    // null, and malformed JSON throws, which also ends in onError.
                    return ApiClient.gson.fromJson(response.body().charStream(), responseClass);
                } finally {
                    // Closing in finally releases the connection even when parsing throws.
                    response.close();
                }
            }
        }).doOnNext(new Action1<R>() {
            @Override
            public void call(R r) {
                // Runs before observeOn, so it runs on the io thread and before any subscriber
                // sees the reply. The reply is still passed on, so ApiCallback can also route it
                // to onLogout. A null reply, or one whose class is not a BaseResponse, fails the
                // instanceof test and is skipped.
                if (r instanceof BaseResponse && ApiConfig.CODE_SESSION_TAKEN.equals(((BaseResponse) r).code)) {
                    // Runs once for each such reply, so two calls that both get the code post the
                    // pair of events twice, both times from the io thread.
                    ApiClient.postSessionTaken();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // user center: sign-in, parent, students

    public static Observable<VerificationCodeResponse> requestVerificationCode(VerificationCodeParams params) {
        // The user-center group: these paths start with user/, so login goes to
        // <server>/app/user/Parent/login. The token header is added only when UserSession.getToken
        // returns non-null, so calls made before sign-in go out without it.
        return post("user/SmsConsume/getVerifyCode", params, VerificationCodeResponse.class);
    }

    public static Observable<LoginResponse> login(LoginParams params) {
        return post("user/Parent/login", params, LoginResponse.class);
    }

    public static Observable<FindParentPwdResponse> findParentPassword(FindParentPwdParams params) {
        return post("user/Parent/findParentPwd", params, FindParentPwdResponse.class);
    }

    /**
     * One of several request overloads. Java picks among them by the static type of params, so
     * ParentDetailParams sends getParentDetail while StudentsParams sends getStudents.
     */
    public static Observable<ParentDetailResponse> request(ParentDetailParams params) {
        return post("user/Parent/getParentDetail", params, ParentDetailResponse.class);
    }

    public static Observable<EditParentResponse> editParent(EditParentParams params) {
        return post("user/Parent/editParent", params, EditParentResponse.class);
    }

    /**
     * The merchant call sits in the user center, not hps, so its path starts with user/Merchant.
     */
    public static Observable<MerchantDefaultInfoResponse> queryMerchantDefaultInfo(MerchantDefaultInfoParams params) {
        return post("user/Merchant/getMerchantDefaultInfo", params, MerchantDefaultInfoResponse.class);
    }

    public static Observable<StudentsResponse> getStudents(StudentsParams params) {
        return post("user/Student/getStudents", params, StudentsResponse.class);
    }

    /**
     * queryStudents and request(StudentsParams) both delegate to getStudents, so all three post to
     * one path; a path change there reaches all three names.
     */
    public static Observable<StudentsResponse> queryStudents(StudentsParams params) {
        return getStudents(params);
    }

    public static Observable<StudentsResponse> request(StudentsParams params) {
        return getStudents(params);
    }

    public static Observable<AddStudentResponse> addStudent(AddStudentParams params) {
        return post("user/Student/addStudent", params, AddStudentResponse.class);
    }

    public static Observable<EditStudentResponse> editStudent(EditStudentParams params) {
        return post("user/Student/editStudent", params, EditStudentResponse.class);
    }

    /**
     * Another name for editStudent, so both post to user/Student/editStudent.
     */
    public static Observable<EditStudentResponse> request(EditStudentParams params) {
        return editStudent(params);
    }

    public static Observable<ChildSchoolsResponse> queryChildSchools(ChildSchoolsParams params) {
        return post("user/Student/getChildSchools", params, ChildSchoolsResponse.class);
    }

    // hps center: cities, campuses, goods, comments, auditions

    public static Observable<CampusCityResponse> loadCampusCities(CampusCityParams params) {
        // The hps-center group: these paths start with hps/, so this call goes to
        // <server>/app/hps/Campus/getCampusCities.
        return post("hps/Campus/getCampusCities", params, CampusCityResponse.class);
    }

    public static Observable<SearchRegionResponse> loadSearchRegion(SearchRegionParams params) {
        return post("hps/Campus/getSearchRegion", params, SearchRegionResponse.class);
    }

    public static Observable<NearestCampusResponse> loadNearestCampus(NearestCampusParams params) {
        return post("hps/Campus/getNearestCampus", params, NearestCampusResponse.class);
    }

    /**
     * execute is overloaded by params type, just as request is: CampusDetailParams,
     * SearchCampusParams, GoodsParams, TeachersParams and GoodsCommentsParams each select a
     * different path.
     */
    public static Observable<CampusDetailResponse> execute(CampusDetailParams params) {
        return post("hps/Campus/getCampusDetail", params, CampusDetailResponse.class);
    }

    public static Observable<SearchCampusResponse> execute(SearchCampusParams params) {
        return post("hps/Campus/searchCampus", params, SearchCampusResponse.class);
    }

    public static Observable<GoodsImgVideoResponse> loadGoodsImgVideo(GoodsImgVideoParams params) {
        return post("hps/Campus/getGoodsImgVideo", params, GoodsImgVideoResponse.class);
    }

    public static Observable<FeaturedGoodsResponse> loadFeaturedGoods(FeaturedGoodsParams params) {
        return post("hps/Goods/getFeaturedGoods", params, FeaturedGoodsResponse.class);
    }

    public static Observable<GoodsResponse> loadGoods(GoodsParams params) {
        return post("hps/Goods/getGoods", params, GoodsResponse.class);
    }

    /**
     * Delegates, so execute(GoodsParams) and loadGoods send the same request.
     */
    public static Observable<GoodsResponse> execute(GoodsParams params) {
        return loadGoods(params);
    }

    public static Observable<GoodsDetailResponse> getGoodsDetail(GoodsDetailParams params) {
        return post("hps/Goods/getGoodsDetail", params, GoodsDetailResponse.class);
    }

    /**
     * queryGoodsDetail and request(GoodsDetailParams) both go through getGoodsDetail, so all three
     * names share one path and one response class.
     */
    public static Observable<GoodsDetailResponse> queryGoodsDetail(GoodsDetailParams params) {
        return getGoodsDetail(params);
    }

    public static Observable<GoodsDetailResponse> request(GoodsDetailParams params) {
        return getGoodsDetail(params);
    }

    public static Observable<GoodsPackagesListResponse> getGoodsPackagesList(GoodsPackagesListParams params) {
        return post("hps/Goods/getGoodsPackagesList", params, GoodsPackagesListResponse.class);
    }

    public static Observable<GoodsPackagesListResponse> queryGoodsPackagesList(GoodsPackagesListParams params) {
        return getGoodsPackagesList(params);
    }

    public static Observable<TeachersResponse> execute(TeachersParams params) {
        return post("hps/Teacher/getTeachers", params, TeachersResponse.class);
    }

    public static Observable<TeacherDetailResponse> loadTeacherDetail(TeacherDetailParams params) {
        return post("hps/Teacher/getTeacherDetail", params, TeacherDetailResponse.class);
    }

    public static Observable<GoodsCommentsResponse> getGoodsComments(GoodsCommentsParams params) {
        return post("hps/Comment/getGoodsComments", params, GoodsCommentsResponse.class);
    }

    /**
     * getGoodsComments has four more names: loadGoodsComments, queryGoodsComments, request and
     * execute with GoodsCommentsParams. All of them return the Observable that post builds for the
     * same path.
     */
    public static Observable<GoodsCommentsResponse> loadGoodsComments(GoodsCommentsParams params) {
        return getGoodsComments(params);
    }

    public static Observable<GoodsCommentsResponse> queryGoodsComments(GoodsCommentsParams params) {
        return getGoodsComments(params);
    }

    public static Observable<GoodsCommentsResponse> request(GoodsCommentsParams params) {
        return getGoodsComments(params);
    }

    public static Observable<GoodsCommentsResponse> execute(GoodsCommentsParams params) {
        return getGoodsComments(params);
    }

    public static Observable<TeacherCommentsResponse> request(TeacherCommentsParams params) {
        return post("hps/Comment/getTeacherComments", params, TeacherCommentsResponse.class);
    }

    public static Observable<ParentCommentsResponse> getParentComments(ParentCommentsParams params) {
        return post("hps/Comment/getParentComments", params, ParentCommentsResponse.class);
    }

    public static Observable<CommentGoodsDetailResponse> getCommentGoodsDetail(CommentGoodsDetailParams params) {
        return post("hps/Comment/getCommentGoodsDetail", params, CommentGoodsDetailResponse.class);
    }

    public static Observable<AddParentCommentResponse> addParentComment(AddParentCommentParams params) {
        return post("hps/Comment/addParentComment", params, AddParentCommentResponse.class);
    }

    /**
     * Parses the reply into EditParentResponse, the same class editParent uses.
     */
    public static Observable<EditParentResponse> editParentComment(EditParentCommentParams params) {
        return post("hps/Comment/editParentComment", params, EditParentResponse.class);
    }

    /**
     * Here request owns the path and submitAudition delegates to it, the reverse of the other
     * alias pairs, where request calls a named method.
     */
    public static Observable<AuditionResponse> request(AuditionParams params) {
        return post("hps/Audition/addAudition", params, AuditionResponse.class);
    }

    public static Observable<AuditionResponse> submitAudition(AuditionParams params) {
        return request(params);
    }

    public static Observable<ParentAuditionsResponse> getParentAuditions(ParentAuditionsParams params) {
        return post("hps/Audition/getParentAuditions", params, ParentAuditionsResponse.class);
    }

    public static Observable<ParentAuditionsResponse> queryParentAuditions(ParentAuditionsParams params) {
        return getParentAuditions(params);
    }

    public static Observable<CancelAuditionResponse> cancelAudition(CancelAuditionParams params) {
        return post("hps/Audition/cancelAudition", params, CancelAuditionResponse.class);
    }

    // hps center: timetable, attendance, homework

    public static Observable<TimeTableResponse> getTimeTable(TimeTableParams params) {
        // Timetable, attendance and homework paths sit under hps/TimeTable, hps/Attendance and
        // hps/HomeWork; getOpenDate is the server path behind getTimeTableOpenDate.
        return post("hps/TimeTable/getTimeTable", params, TimeTableResponse.class);
    }

    public static Observable<TimeTableOpenDateResponse> getTimeTableOpenDate(TimeTableOpenDateParams params) {
        return post("hps/TimeTable/getOpenDate", params, TimeTableOpenDateResponse.class);
    }

    public static Observable<StudentCourseResponse> getStudentCourses(StudentCourseParams params) {
        return post("hps/TimeTable/getStudentCourses", params, StudentCourseResponse.class);
    }

    /**
     * Alias of getStudentCourses; both post to hps/TimeTable/getStudentCourses.
     */
    public static Observable<StudentCourseResponse> queryStudentCourse(StudentCourseParams params) {
        return getStudentCourses(params);
    }

    public static Observable<AttendanceDetailsResponse> queryAttendanceDetails(AttendanceDetailsParams params) {
        return post("hps/Attendance/getAttendanceDetails", params, AttendanceDetailsResponse.class);
    }

    public static Observable<ChildWorkResponse> queryChildWorks(ChildWorkParams params) {
        return post("hps/HomeWork/getHomeWorkList", params, ChildWorkResponse.class);
    }

    public static Observable<ChildWorkDetailsResponse> queryHomeWorkDetails(HomeWorkDetailsParams params) {
        return post("hps/HomeWork/getHomeWorkDetails", params, ChildWorkDetailsResponse.class);
    }

    /**
     * Sends the signed fields as a multipart form: a File is a file part, a String[] is repeated
     * under name[], anything else is a text field.
     */
    public static Observable<HomeWorkUploadResponse> uploadHomeWork(Map<String, Object> signedParams) {
        // The form is built when uploadHomeWork is called but sent only on subscription. Entries
        // become parts in the map's iteration order, so the LinkedHashMap that ParamsSigner.sign
        // returns keeps the incoming field order, with sign after the fields that came in.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : signedParams.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                File file = (File) value;
                // The file's own name is sent as the part's file name, typed
                // application/octet-stream whatever the file holds. The file is read when the body
                // is written at send time, so it must still exist when the Observable is
                // subscribed.
                body.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else if (value instanceof String[]) {
                for (String item : (String[]) value) {
                    // Each item becomes its own part under the key plus [], so key ids with
                    // {"7","9"} gives ids[]=7 and ids[]=9, and an empty array adds no part.
                    // ParamsSigner signs the same array as a single field, ids=[7, 9].
                    body.addFormDataPart(entry.getKey() + "[]", item);
                }
            } else if (value != null) {
                // Null values are dropped, as ParamsSigner also skips them when signing; numbers
                // and booleans are sent as their String.valueOf text.
                body.addFormDataPart(entry.getKey(), String.valueOf(value));
            }
        }
        // OkHttp's build throws IllegalStateException here, at call time, if no part was added. A
        // map returned by ParamsSigner.sign always holds sign as a non-null String, so that case
        // does not arise for such a map.
        return call("hps/HomeWork/uploadHomeWork", body.build(), HomeWorkUploadResponse.class);
    }

    // hps center: cart, orders, payment, refunds

    public static Observable<AddShopCarStateResponse> addShopCar(AddShopCarParams params) {
        // Cart, order, payment and refund paths sit under hps/ShopCar, hps/Order, hps/Pay and
        // hps/Refund.
        return post("hps/ShopCar/addShopCar", params, AddShopCarStateResponse.class);
    }

    public static Observable<ShopCarDetailResponse> getShopCarDetail(ShopCarDetailParams params) {
        return post("hps/ShopCar/getShopCarDetail", params, ShopCarDetailResponse.class);
    }

    public static Observable<EditShopCarStateResponse> editShopCarState(EditShopCarParams params) {
        return post("hps/ShopCar/editShopCarState", params, EditShopCarStateResponse.class);
    }

    public static Observable<SubOrderListResponse> getGoodsOrderList(GoodsOrderListParams params) {
        return post("hps/Order/getGoodsOrderList", params, SubOrderListResponse.class);
    }

    /**
     * Takes the same GoodsOrderListParams as getGoodsOrderList, so one params object can be posted
     * to both the order-list path and the verifyOrder path.
     */
    public static Observable<OrderVerificationResponse> verifyOrder(GoodsOrderListParams params) {
        return post("hps/Order/verifyOrder", params, OrderVerificationResponse.class);
    }

    /**
     * request(GoodsOrderListParams) is another name for getGoodsOrderList, while
     * request(AddOrderParams) below posts addOrder; the params type alone decides between listing
     * and creating.
     */
    public static Observable<SubOrderListResponse> request(GoodsOrderListParams params) {
        return getGoodsOrderList(params);
    }

    public static Observable<AddOrderResponse> request(AddOrderParams params) {
        return post("hps/Order/addOrder", params, AddOrderResponse.class);
    }

    public static Observable<ParentOrdersResponse> getParentOrders(ParentOrdersParams params) {
        return post("hps/Order/getParentOrders", params, ParentOrdersResponse.class);
    }

    public static Observable<MyOrderDetailsResponse> getMyOrderDetails(MyOrderDetailsParams params) {
        return post("hps/Order/getMyOrderDetails", params, MyOrderDetailsResponse.class);
    }

    public static Observable<CancelOrderResponse> cancelOrder(CancelOrderParams params) {
        return post("hps/Order/cancelOrder", params, CancelOrderResponse.class);
    }

    public static Observable<DeleteOrderResponse> deleteOrder(DeleteOrderParams params) {
        return post("hps/Order/deleteOrder", params, DeleteOrderResponse.class);
    }

    public static Observable<OrderPaymentResponse> orderPayment(OrderPaymentParams params) {
        return post("hps/Pay/orderPayment", params, OrderPaymentResponse.class);
    }

    /**
     * Parses its reply into AddOrderResponse, the same class addOrder uses.
     */
    public static Observable<AddOrderResponse> confirmPayment(ConfirmPaymentParams params) {
        return post("hps/Pay/confirmPayment", params, AddOrderResponse.class);
    }

    /**
     * Like every method here, this returns a cold Observable, so each subscription to the result
     * posts a fresh status request.
     */
    public static Observable<CheckPayStatusResponse> checkPayStatus(CheckPayStatusParams params) {
        return post("hps/Pay/checkPayStatus", params, CheckPayStatusResponse.class);
    }

    public static Observable<OrderRefundDetailsResponse> queryOrderRefundDetails(OrderRefundDetailsParams params) {
        return post("hps/Refund/getOrderRefundDetails", params, OrderRefundDetailsResponse.class);
    }

    /**
     * Each refund endpoint has its own params and response pair; only this one takes
     * AddRefundParams, named without the Order prefix its response class has.
     */
    public static Observable<AddOrderRefundResponse> addOrderRefund(AddRefundParams params) {
        return post("hps/Refund/addOrderRefund", params, AddOrderRefundResponse.class);
    }

    public static Observable<OrderRefundListResponse> queryOrderRefundList(OrderRefundListParams params) {
        return post("hps/Refund/getOrderRefundList", params, OrderRefundListResponse.class);
    }

    public static Observable<OrderRefundRecordListResponse> queryOrderRefundRecordList(OrderRefundRecordListParams params) {
        return post("hps/Refund/getOrderRefundRecordList", params, OrderRefundRecordListResponse.class);
    }

    public static Observable<RefundDetailsResponse> queryRefundDetails(RefundDetailsParams params) {
        return post("hps/Refund/getRefundDetails", params, RefundDetailsResponse.class);
    }

    public static Observable<CancelRefundResponse> cancelRefund(CancelRefundParams params) {
        return post("hps/Refund/cancelRefund", params, CancelRefundResponse.class);
    }

    /**
     * Listed after the refunds but posted under hps/Order like the other order paths; like all the
     * others, it adds no header of its own and relies on ApiClient's interceptor for the token.
     */
    public static Observable<OtoOrderDetailsResponse> queryOtoOrderDetails(OtoOrderDetailsParams params) {
        return post("hps/Order/getOtoOrderDetails", params, OtoOrderDetailsResponse.class);
    }
}
