/*
 * Wraps the backend's invoice endpoints as static RxJava calls. The nested Retrofit interface maps
 * each endpoint to a POST, and the params object becomes the request body. Each public wrapper
 * gets a service from ApiClient, calls the matching method and passes the result through the
 * shared default transformer before returning it. No state is kept between calls, so the wrappers
 * can be called in any order.
 */
package com.renteto.parents.x.business.invoice.ui;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.common.rx.RxSchedulers;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCourseFilterParams;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCourseFilterResponse;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCoursesParams;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceDetailParams;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceDetailResponse;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceParams;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceRecordsParams;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceRecordsResponse;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceResponse;
import com.renteto.parents.x.business.invoice.ui.api.LastInvoicedInformationParams;
import com.renteto.parents.x.business.invoice.ui.api.LastInvoicedInformationResponse;
import com.renteto.parents.x.business.invoice.ui.api.VerifyInvoiceParams;
import com.renteto.parents.x.business.invoice.ui.api.VerifyInvoiceValidResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

class InvoiceApi {
    interface InvoiceService {
        @POST("app/finance/Invoice/getLastInvoiceInfo")
        Observable<LastInvoicedInformationResponse> getLastInvoiceInfo(@Body LastInvoicedInformationParams params);

        @POST("app/finance/Invoice/getInvoicingGoodsList")
        Observable<InvoiceCoursesResponse> getInvoicingGoodsList(@Body InvoiceCoursesParams params);

        @POST("app/finance/Invoice/makeInvoice")
        Observable<InvoiceResponse> makeInvoice(@Body InvoiceParams params);

        @POST("app/finance/Invoice/getInvoiceInfo")
        Observable<InvoiceDetailResponse> getInvoiceInfo(@Body InvoiceDetailParams params);

        @POST("app/finance/Invoice/getInvoiceList")
        Observable<InvoiceRecordsResponse> getInvoiceList(@Body InvoiceRecordsParams params);

        @POST("app/finance/Invoice/getInvoicingConditions")
        Observable<InvoiceCourseFilterResponse> getInvoicingConditions(@Body InvoiceCourseFilterParams params);

        /**
         * Replies with VerifyInvoiceValidResponse, the same type
         * InvoiceDetailActivity.showVerifyResponse reads result.msg from.
         */
        @POST("app/finance/Invoice/sendInvoiceEmail")
        Observable<VerifyInvoiceValidResponse> sendInvoiceEmail(@Body VerifyInvoiceParams params);
    }

    /**
     * Asks ApiClient for a service proxy on every call instead of caching one in this class.
     */
    private static InvoiceService getService() {
        return ApiClient.createService(InvoiceService.class);
    }

    /**
     * Every wrapper goes through here, so the RxSchedulers default transformer is applied in one
     * place. The explicit <T> keeps the element type through compose.
     */
    private static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.compose(RxSchedulers.<T>defaultTransformer());
    }

    /**
     * Wrapper names differ from the endpoint methods they call, as here where getLastInvoicedInfo
     * calls getLastInvoiceInfo. When tracing a request, search by the path string.
     */
    public static Observable<LastInvoicedInformationResponse> getLastInvoicedInfo(LastInvoicedInformationParams params) {
        return applySchedulers(getService().getLastInvoiceInfo(params));
    }

    /**
     * Delegates to getInvoicingGoodsList.
     */
    public static Observable<InvoiceCoursesResponse> getInvoicingGoods(InvoiceCoursesParams params) {
        return applySchedulers(getService().getInvoicingGoodsList(params));
    }

    /**
     * 开具发票
     */
    public static Observable<InvoiceResponse> makeInvoice(InvoiceParams params) {
        // As with other Retrofit RxJava calls, nothing is sent until the returned Observable is
        // subscribed. Each extra subscription sends the request again.
        return applySchedulers(getService().makeInvoice(params));
    }

    /**
     * 发票详情
     */
    public static Observable<InvoiceDetailResponse> getInvoiceDetail(InvoiceDetailParams params) {
        // Delegates to the getInvoiceInfo endpoint.
        return applySchedulers(getService().getInvoiceInfo(params));
    }

    /**
     * 开票记录
     */
    public static Observable<InvoiceRecordsResponse> getInvoiceRecords(InvoiceRecordsParams params) {
        // Delegates to the getInvoiceList endpoint.
        return applySchedulers(getService().getInvoiceList(params));
    }

    /**
     * 发票开票条件
     */
    public static Observable<InvoiceCourseFilterResponse> getInvoicingConditions(InvoiceCourseFilterParams params) {
        // Same name on both sides; the result is passed through the schedulers unchanged.
        return applySchedulers(getService().getInvoicingConditions(params));
    }

    /**
     * 重新发送发票(修改信息)
     */
    public static Observable<VerifyInvoiceValidResponse> sendInvoiceEmail(VerifyInvoiceParams params) {
        // Shares its name with the endpoint but returns the verify response type.
        return applySchedulers(getService().sendInvoiceEmail(params));
    }

}
