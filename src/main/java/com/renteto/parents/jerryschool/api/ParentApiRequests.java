/*
 * Wraps each remote call the parent app makes in a static method that passes a token and a
 * parameter map to RpcClient, together with a method name and the result class to decode into.
 * Every callback is moved onto the Android main thread through a new Handler bound to the main
 * Looper, and then becomes one outcome event on the shared EventBus singleton. A decoded reply
 * whose isSuccess() holds is posted as UseFul with its data, while other replies and RpcClient
 * errors are posted as UseLess with a message. Several methods also capture a caller value and
 * copy it into the event, so a subscriber can tell which request the event answers.
 */
package com.renteto.parents.jerryschool.api;

import android.os.Handler;
import android.os.Looper;

import com.renteto.parents.jerryschool.api.result.ActionResult;
import com.renteto.parents.jerryschool.api.result.BalanceRecordsLoadedResult;
import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.api.result.CourseListResult;
import com.renteto.parents.jerryschool.api.result.DetailResult;
import com.renteto.parents.jerryschool.api.result.ExtraResult;
import com.renteto.parents.jerryschool.api.result.NamedContentResult;
import com.renteto.parents.jerryschool.api.result.OrdersResult;
import com.renteto.parents.jerryschool.api.result.OrgLocationBean;
import com.renteto.parents.jerryschool.api.result.PageResult;
import com.renteto.parents.jerryschool.api.result.PagedResult;
import com.renteto.parents.jerryschool.api.result.ParentInfoResult;
import com.renteto.parents.jerryschool.api.result.RecordListResult;
import com.renteto.parents.jerryschool.api.result.RecordResult;
import com.renteto.parents.jerryschool.api.result.ScoreResult;
import com.renteto.parents.jerryschool.api.result.SearchListMerchantResult;
import com.renteto.parents.jerryschool.api.result.SimpleResult;
import com.renteto.parents.jerryschool.api.result.SingleValueResult;
import com.renteto.parents.jerryschool.api.result.SingleValueResult2;
import com.renteto.parents.jerryschool.api.result.SuccessResult;
import com.renteto.parents.jerryschool.event.BookingOutcome;
import com.renteto.parents.jerryschool.event.CourseOutcome;
import com.renteto.parents.jerryschool.event.DescriptorOutcome;
import com.renteto.parents.jerryschool.event.DetailOutcome;
import com.renteto.parents.jerryschool.event.FeedOutcome;
import com.renteto.parents.jerryschool.event.HeaderOutcome;
import com.renteto.parents.jerryschool.event.LessonOutcome;
import com.renteto.parents.jerryschool.event.NoticeOutcome;
import com.renteto.parents.jerryschool.event.OrdersOutcome;
import com.renteto.parents.jerryschool.event.ProfileOutcome;
import com.renteto.parents.jerryschool.event.QuotaOutcome;
import com.renteto.parents.jerryschool.event.RecordOutcome;
import com.renteto.parents.jerryschool.event.RecordsOutcome;
import com.renteto.parents.jerryschool.event.ReferenceOutcome;
import com.renteto.parents.jerryschool.event.ReviewOutcome;
import com.renteto.parents.jerryschool.event.ScoreOutcome;
import com.renteto.parents.jerryschool.event.StatusOutcome;
import com.renteto.parents.jerryschool.event.SubjectOutcome;
import com.renteto.parents.jerryschool.event.SummaryOutcome;
import com.renteto.parents.jerryschool.event.TimedOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.utils.EventBus;

import java.util.LinkedHashMap;

/**
 * Holds no fields, so each call stands alone and several requests can be in flight at once. Their
 * events arrive in whatever order the replies come back. Callers get results only by subscribing
 * to the matching outcome type on the EventBus; every method returns void.
 */
public class ParentApiRequests {
    /**
     * Requests getSearchCondition and decodes the reply into OrgLocationBean. On acceptance only
     * result.getResult() goes into the SubjectOutcome, not the whole bean, which differs from most
     * methods below that post the full result object.
     */
    public static void loadSearchCondition(String token, LinkedHashMap paramsMap) {
        RpcClient.invokeWithStatus("getSearchCondition", token, paramsMap, OrgLocationBean.class, new ResultCallback<OrgLocationBean>() {
            // Reaching onSuccess means RpcClient produced a decoded object. Whether the server
            // accepted the request is decided separately by isSuccess() inside the posted
            // Runnable.
            @Override
            public void onSuccess(final OrgLocationBean result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    // run() executes on the main thread. Every Handler here is built on the same
                    // main Looper and shares its queue, so events reach subscribers in the order
                    // their Runnables were enqueued.
                    @Override
                    public void run() {
                        // A reply with isSuccess() false is still a server answer. Only its
                        // getMessage() text is forwarded, and the payload is dropped.
                        if ((result).isSuccess()) {

                            // Example: an accepted reply posts SubjectOutcome(UseFul,
                            // result.getResult()), and a rejected one posts
                            // SubjectOutcome(UseLess, result.getMessage()). The second argument
                            // therefore changes meaning with the flag.
                            EventBus.getInstance().post(new SubjectOutcome
                                    (Usefulness.UseFul, result.getResult()));
                        } else {

                            EventBus.getInstance().post(new SubjectOutcome
                                    (Usefulness.UseLess, result.getMessage()));
                        }

                    }
                });
            }

            // Any failure RpcClient reports arrives here as a message string only. It takes the
            // same main-thread hop as a reply, so subscribers handle rejections and errors through
            // one delivery path.
            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new SubjectOutcome
                                (Usefulness.UseLess, message));
                    }
                });

            }
        });
    }

    /**
     * Requests getShopInstitution into SearchListMerchantResult and, like loadSearchCondition,
     * posts only getResult() on acceptance. The extra object is never read here. It is copied
     * unchanged into every DescriptorOutcome on acceptance, rejection and error, so it may be null
     * or any value the subscriber needs for matching.
     */
    public static void loadShopInstitution(String token, LinkedHashMap paramsMap, final Object extra) {
        RpcClient.invokeWithStatus("getShopInstitution", token, paramsMap, SearchListMerchantResult.class, new ResultCallback<SearchListMerchantResult>() {
            @Override
            public void onSuccess(final SearchListMerchantResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // Both branches pass extra, so no outcome of this request loses the
                        // caller's marker.
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new DescriptorOutcome
                                    (Usefulness.UseFul, result.getResult(), extra));
                        } else {

                            EventBus.getInstance().post(new DescriptorOutcome
                                    (Usefulness.UseLess, result.getMessage(), extra));
                        }

                    }
                });
            }

            // Error path: the message and the same extra go into a UseLess DescriptorOutcome.
            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new DescriptorOutcome
                                (Usefulness.UseLess, message, extra));
                    }
                });

            }
        });
    }

    /**
     * Requests getVerifyCode into SingleValueResult. On acceptance the whole result object travels
     * in a ReviewOutcome. A rejection or error carries only a string, so subscribers must check
     * the Usefulness flag before treating the payload as a result.
     */
    public static void loadVerifyCode(String token, LinkedHashMap paramsMap) {
        RpcClient.invokeWithStatus("getVerifyCode", token, paramsMap, SingleValueResult.class, new ResultCallback<SingleValueResult>() {
            @Override
            public void onSuccess(final SingleValueResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // A rejection posts ReviewOutcome(UseLess, message). No SingleValueResult
                        // fields reach the subscriber in that case.
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new ReviewOutcome
                                    (Usefulness.UseFul, result));
                        } else {

                            EventBus.getInstance().post(new ReviewOutcome
                                    (Usefulness.UseLess, result.getMessage()));
                        }

                    }
                });
            }

            // An RpcClient error produces the same UseLess shape as a rejection. Subscribers
            // cannot tell the two apart from the event alone.
            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new ReviewOutcome
                                (Usefulness.UseLess, message));
                    }
                });

            }
        });
    }

    /**
     * Requests getBalance and decodes it as ScoreResult, but reports through DetailOutcome.
     * Subscribers must listen for the event type, which does not follow the method name.
     */
    public static void loadBalance(String token, LinkedHashMap paramsMap) {
        RpcClient.invokeWithStatus("getBalance", token, paramsMap, ScoreResult.class, new ResultCallback<ScoreResult>() {
            @Override
            public void onSuccess(final ScoreResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // Example: isSuccess() true posts DetailOutcome(UseFul, result); false
                        // posts DetailOutcome(UseLess, result.getMessage()).
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new DetailOutcome
                                    (Usefulness.UseFul, result));
                        } else {

                            EventBus.getInstance().post(new DetailOutcome
                                    (Usefulness.UseLess, result.getMessage()));
                        }

                    }
                });
            }

            // The error message is forwarded without change as a UseLess DetailOutcome.
            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new DetailOutcome
                                (Usefulness.UseLess, message));
                    }
                });

            }
        });
    }

    /**
     * Requests getShopGoodsClassOtmDetail, decodes into DetailResult and reports through
     * StatusOutcome. It uses the same accepted, rejected and error split as the methods above,
     * with no extra caller value.
     */
    public static void loadShopGoodsClassOtmDetail(String token, LinkedHashMap paramsMap) {
        RpcClient.invokeWithStatus("getShopGoodsClassOtmDetail", token, paramsMap, DetailResult.class, new ResultCallback<DetailResult>() {
            @Override
            public void onSuccess(final DetailResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // The whole DetailResult is posted on acceptance, so the subscriber reads
                        // fields from it directly.
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new StatusOutcome
                                    (Usefulness.UseFul, result));
                        } else {

                            EventBus.getInstance().post(new StatusOutcome
                                    (Usefulness.UseLess, result.getMessage()));
                        }

                    }
                });
            }

            // An RpcClient failure becomes StatusOutcome(UseLess, message).
            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new StatusOutcome
                                (Usefulness.UseLess, message));
                    }
                });

            }
        });
    }

    /**
     * Sends the change to editParent and reports through NoticeOutcome. On acceptance the
     * ParentInfoResult the server returned travels in the event, so subscribers get the server's
     * reply rather than the values they sent in paramsMap.
     */
    public static void editParent(String token, LinkedHashMap paramsMap) {
        RpcClient.invokeWithStatus("editParent", token, paramsMap, ParentInfoResult.class, new ResultCallback<ParentInfoResult>() {
            @Override
            public void onSuccess(final ParentInfoResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // A rejected edit forwards only the server message, and nothing from
                        // paramsMap is echoed back.
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new NoticeOutcome
                                    (Usefulness.UseFul, result));
                        } else {

                            EventBus.getInstance().post(new NoticeOutcome
                                    (Usefulness.UseLess, result.getMessage()));
                        }

                    }
                });
            }

            // Errors post NoticeOutcome(UseLess, message) on the main thread, the same as
            // rejections.
            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new NoticeOutcome
                                (Usefulness.UseLess, message));
                    }
                });

            }
        });
    }

    /**
     * Requests getCoupon into CouponResult and reports through ScoreOutcome. The event type does
     * not follow the method name, so subscribers must register for ScoreOutcome.
     */
    public static void loadCoupon(String token, LinkedHashMap paramsMap) {
        RpcClient.invokeWithStatus("getCoupon", token, paramsMap, CouponResult.class, new ResultCallback<CouponResult>() {
            @Override
            public void onSuccess(final CouponResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // On acceptance the full CouponResult is posted; otherwise only its
                        // message.
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new ScoreOutcome
                                    (Usefulness.UseFul, result));
                        } else {

                            EventBus.getInstance().post(new ScoreOutcome
                                    (Usefulness.UseLess, result.getMessage()));
                        }

                    }
                });
            }

            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new ScoreOutcome
                                (Usefulness.UseLess, message));
                    }
                });

            }
        });
    }

    /**
     * Requests getParentStudent, decodes into CourseListResult and posts a ProfileOutcome. As
     * elsewhere, the mapping from method to event type is fixed here and nowhere else in the
     * document.
     */
    public static void loadParentStudent(String token, LinkedHashMap paramsMap) {
        RpcClient.invokeWithStatus("getParentStudent", token, paramsMap, CourseListResult.class, new ResultCallback<CourseListResult>() {
            @Override
            public void onSuccess(final CourseListResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // Accepted replies carry the CourseListResult; rejected ones carry
                        // getMessage().
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new ProfileOutcome
                                    (Usefulness.UseFul, result));
                        } else {

                            EventBus.getInstance().post(new ProfileOutcome
                                    (Usefulness.UseLess, result.getMessage()));
                        }

                    }
                });
            }

            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new ProfileOutcome
                                (Usefulness.UseLess, message));
                    }
                });

            }
        });
    }

    /**
     * Requests getParentOrder into OrdersResult. activeFlag is captured and copied into every
     * OrdersOutcome, including the UseLess ones. Example: calling with 2 and then with 0 can
     * deliver the two replies in either order, and each event still carries 2 or 0, so a
     * subscriber can route it.
     */
    public static void loadParentOrder(String token, LinkedHashMap paramsMap, final int activeFlag) {
        RpcClient.invokeWithStatus("getParentOrder", token, paramsMap, OrdersResult.class, new ResultCallback<OrdersResult>() {
            @Override
            public void onSuccess(final OrdersResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // Both branches pass activeFlag, so a rejection can also be tied to its
                        // request.
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new OrdersOutcome
                                    (Usefulness.UseFul, result, activeFlag));
                        } else {

                            EventBus.getInstance().post(new OrdersOutcome
                                    (Usefulness.UseLess, result.getMessage(), activeFlag));
                        }

                    }
                });
            }

            // The error path keeps the flag too: OrdersOutcome(UseLess, message, activeFlag).
            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new OrdersOutcome
                                (Usefulness.UseLess, message, activeFlag));
                    }
                });

            }
        });
    }

    /**
     * Requests getAttendance into PageResult and posts a QuotaOutcome that carries activeFlag on
     * all three paths, in the same pattern as loadParentOrder.
     */
    public static void loadAttendance(String token, LinkedHashMap paramsMap, final int activeFlag) {
        RpcClient.invokeWithStatus("getAttendance", token, paramsMap, PageResult.class, new ResultCallback<PageResult>() {
            @Override
            public void onSuccess(final PageResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // Accepted replies post the whole PageResult with the flag; rejections
                        // post the message with the flag.
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new QuotaOutcome
                                    (Usefulness.UseFul, result, activeFlag));
                        } else {

                            EventBus.getInstance().post(new QuotaOutcome
                                    (Usefulness.UseLess, result.getMessage(), activeFlag));
                        }

                    }
                });
            }

            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new QuotaOutcome
                                (Usefulness.UseLess, message, activeFlag));
                    }
                });

            }
        });
    }

    /**
     * Sends quitClass and decodes into ActionResult. Every LessonOutcome carries activeFlag, so a
     * subscriber can tell which pending request finished, whether it was accepted or not.
     */
    public static void quitClass(String token, LinkedHashMap paramsMap, final int activeFlag) {
        RpcClient.invokeWithStatus("quitClass", token, paramsMap, ActionResult.class, new ResultCallback<ActionResult>() {
            @Override
            public void onSuccess(final ActionResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // A rejected request yields LessonOutcome(UseLess, message, activeFlag).
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new LessonOutcome
                                    (Usefulness.UseFul, result, activeFlag));
                        } else {

                            EventBus.getInstance().post(new LessonOutcome
                                    (Usefulness.UseLess, result.getMessage(), activeFlag));
                        }

                    }
                });
            }

            // An RpcClient error also keeps activeFlag in the UseLess event.
            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new LessonOutcome
                                (Usefulness.UseLess, message, activeFlag));
                    }
                });

            }
        });
    }

    /**
     * The only method here that calls RpcClient.invokeDirect; every other method uses
     * invokeWithStatus. The reply is decoded into PagedResult and reported as FeedOutcome, with no
     * caller value echoed back.
     */
    public static void addOrder(String token, LinkedHashMap paramsMap) {
        RpcClient.invokeDirect("addOrder", token, paramsMap, PagedResult.class, new ResultCallback<PagedResult>() {
            @Override
            public void onSuccess(final PagedResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // Any server reply is posted as UseFul together with the full result.
                        if ((result).isSuccess()) {

                            // Because both branches post UseFul, a subscriber cannot use the flag
                            // to tell acceptance from rejection. It must call isSuccess() on the
                            // PagedResult it receives.
                            EventBus.getInstance().post(new FeedOutcome
                                    (Usefulness.UseFul, result));
                        } else {

                            EventBus.getInstance().post(new FeedOutcome
                                    (Usefulness.UseFul, result));
                        }

                    }
                });
            }

            // Only an RpcClient error produces a UseLess FeedOutcome, and it carries just the
            // message string.
            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new FeedOutcome
                                (Usefulness.UseLess, message));
                    }
                });

            }
        });
    }

    /**
     * Requests getOrder, decodes into RecordListResult and reports through ReferenceOutcome, using
     * the plain accepted or UseLess split with no extra argument.
     */
    public static void loadOrder(String token, LinkedHashMap paramsMap) {
        RpcClient.invokeWithStatus("getOrder", token, paramsMap, RecordListResult.class, new ResultCallback<RecordListResult>() {
            @Override
            public void onSuccess(final RecordListResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // The full RecordListResult is posted on acceptance; a rejection forwards
                        // only getMessage().
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new ReferenceOutcome
                                    (Usefulness.UseFul, result));
                        } else {

                            EventBus.getInstance().post(new ReferenceOutcome
                                    (Usefulness.UseLess, result.getMessage()));
                        }

                    }
                });
            }

            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new ReferenceOutcome
                                (Usefulness.UseLess, message));
                    }
                });

            }
        });
    }

    /**
     * Sends balancePayOrder and decodes into SimpleResult. orderNo is attached only to the UseFul
     * HeaderOutcome. Rejected and failed payments post a HeaderOutcome built from the message
     * alone, so code handling those cases cannot read the order number from the event.
     */
    public static void payBalanceOrder(String token, LinkedHashMap paramsMap, final String orderNo) {
        RpcClient.invokeWithStatus("balancePayOrder", token, paramsMap, SimpleResult.class, new ResultCallback<SimpleResult>() {
            @Override
            public void onSuccess(final SimpleResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // Example: an accepted payment posts HeaderOutcome(UseFul, result,
                        // orderNo); a rejection posts HeaderOutcome(UseLess, message) with no
                        // orderNo.
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new HeaderOutcome
                                    (Usefulness.UseFul, result, orderNo));
                        } else {

                            EventBus.getInstance().post(new HeaderOutcome
                                    (Usefulness.UseLess, result.getMessage()));
                        }

                    }
                });
            }

            // The error event uses the two-argument form, the same as a rejection.
            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new HeaderOutcome
                                (Usefulness.UseLess, message));
                    }
                });

            }
        });
    }

    /**
     * Sends editParentPayPwd, decodes into ExtraResult and reports through BookingOutcome. On
     * acceptance the full result is posted; otherwise only a message.
     */
    public static void editParentPayPassword(String token, LinkedHashMap paramsMap) {
        RpcClient.invokeWithStatus("editParentPayPwd", token, paramsMap, ExtraResult.class, new ResultCallback<ExtraResult>() {
            @Override
            public void onSuccess(final ExtraResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // Rejections forward getMessage(), and no field of paramsMap is echoed
                        // into the event.
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new BookingOutcome
                                    (Usefulness.UseFul, result));
                        } else {

                            EventBus.getInstance().post(new BookingOutcome
                                    (Usefulness.UseLess, result.getMessage()));
                        }

                    }
                });
            }

            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new BookingOutcome
                                (Usefulness.UseLess, message));
                    }
                });

            }
        });
    }

    /**
     * Sends addWithdrawApply, decodes into NamedContentResult and reports through SummaryOutcome,
     * with no caller value carried along.
     */
    public static void addWithdrawApply(String token, LinkedHashMap paramsMap) {
        RpcClient.invokeWithStatus("addWithdrawApply", token, paramsMap, NamedContentResult.class, new ResultCallback<NamedContentResult>() {
            @Override
            public void onSuccess(final NamedContentResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // Accepted replies carry the whole NamedContentResult; rejections carry
                        // its message.
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new SummaryOutcome
                                    (Usefulness.UseFul, result));
                        } else {

                            EventBus.getInstance().post(new SummaryOutcome
                                    (Usefulness.UseLess, result.getMessage()));
                        }

                    }
                });
            }

            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new SummaryOutcome
                                (Usefulness.UseLess, message));
                    }
                });

            }
        });
    }

    /**
     * Requests getBalancesDetail into BalanceRecordsLoadedResult. nextPage is never read here,
     * only copied into every RecordsOutcome on all three paths. A subscriber can therefore tell
     * which request a batch or failure belongs to even when requests overlap.
     */
    public static void loadBalancesDetail(String token, LinkedHashMap paramsMap, final Object nextPage) {
        RpcClient.invokeWithStatus("getBalancesDetail", token, paramsMap, BalanceRecordsLoadedResult.class, new ResultCallback<BalanceRecordsLoadedResult>() {
            @Override
            public void onSuccess(final BalanceRecordsLoadedResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // Both branches pass nextPage, so a failed load still tells the subscriber
                        // which request failed.
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new RecordsOutcome
                                    (Usefulness.UseFul, result, nextPage));
                        } else {

                            EventBus.getInstance().post(new RecordsOutcome
                                    (Usefulness.UseLess, result.getMessage(), nextPage));
                        }

                    }
                });
            }

            // The error path keeps nextPage as well: RecordsOutcome(UseLess, message, nextPage).
            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new RecordsOutcome
                                (Usefulness.UseLess, message, nextPage));
                    }
                });

            }
        });
    }

    /**
     * Requests getAliParameter, decodes into SingleValueResult2 and reports through CourseOutcome.
     * The tag object is handed back unchanged on every path.
     */
    public static void loadAliParameter(String token, LinkedHashMap paramsMap, final Object tag) {
        RpcClient.invokeWithStatus("getAliParameter", token, paramsMap, SingleValueResult2.class, new ResultCallback<SingleValueResult2>() {
            @Override
            public void onSuccess(final SingleValueResult2 result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // Accepted: CourseOutcome(UseFul, result, tag). Rejected:
                        // CourseOutcome(UseLess, message, tag).
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new CourseOutcome
                                    (Usefulness.UseFul, result, tag));
                        } else {

                            EventBus.getInstance().post(new CourseOutcome
                                    (Usefulness.UseLess, result.getMessage(), tag));
                        }

                    }
                });
            }

            // Errors keep the tag so the subscriber can match them to the request.
            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new CourseOutcome
                                (Usefulness.UseLess, message, tag));
                    }
                });

            }
        });
    }

    /**
     * Sends addWeiXinOrder and decodes into RecordResult. The product object is copied into every
     * RecordOutcome, accepted, rejected or failed, and is never inspected here.
     */
    public static void addWeiXinOrder(String token, LinkedHashMap paramsMap, final Object product) {
        RpcClient.invokeWithStatus("addWeiXinOrder", token, paramsMap, RecordResult.class, new ResultCallback<RecordResult>() {
            @Override
            public void onSuccess(final RecordResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // On acceptance the full RecordResult and product are posted together.
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new RecordOutcome
                                    (Usefulness.UseFul, result, product));
                        } else {

                            EventBus.getInstance().post(new RecordOutcome
                                    (Usefulness.UseLess, result.getMessage(), product));
                        }

                    }
                });
            }

            // An RpcClient error still carries product, unlike payBalanceOrder, which drops its
            // caller value on failure.
            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new RecordOutcome
                                (Usefulness.UseLess, message, product));
                    }
                });

            }
        });
    }

    /**
     * Requests getWeiXinOrder into SuccessResult. startTime is a long fixed when the call is made
     * and copied unchanged into each TimedOutcome. This method never compares it with a clock; any
     * timing logic belongs to the subscriber.
     */
    public static void loadWeiXinOrder(String token, LinkedHashMap paramsMap, final long startTime) {
        RpcClient.invokeWithStatus("getWeiXinOrder", token, paramsMap, SuccessResult.class, new ResultCallback<SuccessResult>() {
            @Override
            public void onSuccess(final SuccessResult result) {

                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        // Accepted replies post the SuccessResult with startTime; rejections post
                        // the message with startTime.
                        if ((result).isSuccess()) {

                            EventBus.getInstance().post(new TimedOutcome
                                    (Usefulness.UseFul, result, startTime));
                        } else {

                            EventBus.getInstance().post(new TimedOutcome
                                    (Usefulness.UseLess, result.getMessage(), startTime));
                        }

                    }
                });
            }

            // An error also keeps startTime, so every TimedOutcome from one call carries the same
            // value.
            @Override
            public void onError(final String message) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {

                    @Override
                    public void run() {
                        EventBus.getInstance().post(new TimedOutcome
                                (Usefulness.UseLess, message, startTime));
                    }
                });

            }
        });
    }
}
