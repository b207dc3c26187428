/*
 * Turns request events from the Otto bus into RPC calls and posts each reply back as an outcome
 * event. Each @Subscribe handler fills a fields map, names the service, class and method, and
 * passes an Answer that maps a successful reply or a failure message to an outcome. invoke sends
 * the call through RpcClient.invokeWithStatus, and post moves the outcome to the main thread
 * before it reaches the bus. Outcomes meant for one asker carry back the token the request
 * brought, so the asker can recognise its own reply.
 */
package com.renteto.parents.jerryschool.api;

import android.os.Handler;
import android.os.Looper;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.bus.event.VerifyPayPasswordEvent;
import com.renteto.parents.jerryschool.api.params.request.ClientBody;
import com.renteto.parents.jerryschool.api.params.request.IndexedBody;
import com.renteto.parents.jerryschool.api.params.request.LocationRequest;
import com.renteto.parents.jerryschool.api.params.request.NamedBody;
import com.renteto.parents.jerryschool.api.result.BaseResult;
import com.renteto.parents.jerryschool.api.result.CountResult;
import com.renteto.parents.jerryschool.api.result.ExtraResult2;
import com.renteto.parents.jerryschool.api.result.SimpleResult;
import com.renteto.parents.jerryschool.event.DefaultOutcome;
import com.renteto.parents.jerryschool.event.ExtraOutcome;
import com.renteto.parents.jerryschool.event.FallbackOutcome;
import com.renteto.parents.jerryschool.event.OrderSlot;
import com.renteto.parents.jerryschool.event.OrderSnapshot;
import com.renteto.parents.jerryschool.event.PendingOrderOutcome;
import com.renteto.parents.jerryschool.event.ResetOutcome;
import com.renteto.parents.jerryschool.event.ScheduleOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.utils.EventBus;
import com.squareup.otto.Subscribe;

import java.util.LinkedHashMap;

/**
 * Answers the request events the screens post on the EventBus: each one becomes an RPC call, and
 * the reply is posted back as the Outcome the screen waits for (on the main thread).
 */
public class RequestReceiver {

    /**
     * Maps the two ends of a call to the event to post; returning null posts nothing.
     */
    private interface Answer<T extends BaseResult> {
        Object outcome(T result);

        Object failure(String message);
    }

    /**
     * Replies arrive on a background thread, and both paths go through post, so subscribers always
     * run on the main thread. A parsed reply with success false is handled like a transport
     * failure: it goes to answer.failure with the server's message.
     */
    private static <T extends BaseResult> void invoke(String service, String className, String method,
                                                      LinkedHashMap<Object, Object> fields, Class<T> cls, final Answer<T> answer) {
        RpcClient.invokeWithStatus(method, ApiUrlBuilder.buildUrl(service, className),
                RequestBuilder.buildParams(service, className, method, fields), cls, new ResultCallback<T>() {
                    @Override
                    public void onSuccess(T result) {
                        post(result.isSuccess() ? answer.outcome(result) : answer.failure(result.getMessage()));
                    }

                    @Override
                    public void onError(String message) {
                        post(answer.failure(message));
                    }
                });
    }

    private static void post(final Object outcome) {
        // Null means the handler wants no reply, as in sendMessage.
        if (outcome == null) {
            return;
        }
        // A new Handler on the main looper each time; the bus call runs later, after the network
        // callback has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getInstance().post(outcome);
            }
        });
    }

    /**
     * Feedback: the content and the phone to answer on.
     */
    @Subscribe
    public void submitFeedback(NamedBody body) {
        LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();
        // The content and phone come from the title and code slots of the generic NamedBody.
        fields.put("parent_id", UserSession.getParentId());
        fields.put("content", body.getTitle());
        fields.put("phone", body.getCode());
        invoke(ServiceNames.userCenter, "Feedback", "addFeedback", fields, SimpleResult.class, new Answer<SimpleResult>() {
            @Override
            public Object outcome(SimpleResult result) {
                return new DefaultOutcome(Usefulness.UseFul, result.getMessage());
            }

            @Override
            public Object failure(String message) {
                return new DefaultOutcome(Usefulness.UseLess, message);
            }
        });
    }

    /**
     * Detail of a balance record (record id and type); the value is the asking view's token.
     */
    @Subscribe
    public void loadBalanceRecordDetail(final IndexedBody body) {
        // The record id travels in the name slot and the record type in the index slot. The value
        // is passed back unchanged so the asking view can pick out its own answer.
        LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();
        fields.put("parent_id", UserSession.getParentId());
        fields.put("record_id", body.getName());
        fields.put("type", body.getIndex());
        invoke(ServiceNames.fincialCenter, "BalancesDetail", "getBalancesDetailInfo", fields, ExtraResult2.class, new Answer<ExtraResult2>() {
            @Override
            public Object outcome(ExtraResult2 result) {
                // The whole result is passed on; which part of ExtraResult2 is filled depends on
                // the type that was sent.
                return new ExtraOutcome(Usefulness.UseFul, result, body.getValue());
            }

            @Override
            public Object failure(String message) {
                return new ExtraOutcome(Usefulness.UseLess, message, body.getValue());
            }
        });
    }

    /**
     * Records a payment or top-up about to be made: goods (or application), parent, trade name,
     * serial number, amount and pay type, in the order the screens pass them.
     */
    @Subscribe
    public void addRecharge(LocationRequest request) {
        // LocationRequest serves as a carrier, each slot holding a payment field: for example, the
        // distance slot carries the amount and the kilometre slot the pay type. The parent id
        // comes from the request, not from UserSession.
        LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();
        fields.put("goods_id", request.getName());
        fields.put("parent_id", request.getMerchantId());
        fields.put("trades_name", request.getPcdId());
        fields.put("serial_number", request.getSort());
        fields.put("money", request.getDistance());
        fields.put("pay_type", request.getKilometre());
        invoke(ServiceNames.hpsCenter, "Recharge", "addRecharge", fields, SimpleResult.class, new Answer<SimpleResult>() {
            @Override
            public Object outcome(SimpleResult result) {
                return new ResetOutcome(Usefulness.UseFul, result.getMessage());
            }

            @Override
            public Object failure(String message) {
                return new ResetOutcome(Usefulness.UseLess, message);
            }
        });
    }

    /**
     * Sends the parent a text message (the purchase notice); nobody waits for the answer.
     */
    @Subscribe
    public void sendMessage(ClientBody body) {
        // The ClientBody fields are read directly: name is the parent id and type is the message
        // text.
        LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();
        fields.put("parent_id", body.name);
        fields.put("content", body.type);
        fields.put("version", body.version);
        invoke(ServiceNames.hpsCenter, "SmsConsume", "sendMessage", fields, SimpleResult.class, new Answer<SimpleResult>() {
            @Override
            public Object outcome(SimpleResult result) {
                // Both answers return null, so nothing is posted whether the send succeeds or not.
                return null;
            }

            @Override
            public Object failure(String message) {
                return null;
            }
        });
    }

    /**
     * On success the outcome carries the slot's order object rather than a message; on failure it
     * carries only the message.
     */
    @Subscribe
    public void cancelOrder(final OrderSlot slot) {
        LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();
        fields.put("parent_id", UserSession.getParentId());
        fields.put("order_id", slot.getOrder().getOrderId());
        invoke(ServiceNames.hpsCenter, "ParentOrder", "cancelOrder", fields, SimpleResult.class, new Answer<SimpleResult>() {
            @Override
            public Object outcome(SimpleResult result) {
                return new PendingOrderOutcome(Usefulness.UseFul, slot.getOrder());
            }

            @Override
            public Object failure(String message) {
                return new PendingOrderOutcome(Usefulness.UseLess, message);
            }
        });
    }

    /**
     * Both outcomes carry only a message, so the deleted order itself does not come back.
     */
    @Subscribe
    public void deleteOrder(OrderSnapshot snapshot) {
        LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();
        fields.put("parent_id", UserSession.getParentId());
        fields.put("order_id", snapshot.getOrder().getOrderId());
        invoke(ServiceNames.hpsCenter, "ParentOrder", "deleteOrder", fields, SimpleResult.class, new Answer<SimpleResult>() {
            @Override
            public Object outcome(SimpleResult result) {
                return new FallbackOutcome(Usefulness.UseFul, result.getMessage());
            }

            @Override
            public Object failure(String message) {
                return new FallbackOutcome(Usefulness.UseLess, message);
            }
        });
    }

    /**
     * Checks the pay password; result.status is 1 when it is right.
     */
    @Subscribe
    public void verifyPayPassword(final VerifyPayPasswordEvent event) {
        LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();
        fields.put("parent_id", UserSession.getParentId());
        fields.put("pay_password", event.getPassword());
        // UseFul here only means the server answered with success; the verdict itself sits in
        // result.status, which the outcome carries on.
        invoke(ServiceNames.userCenter, "Parent", "checkPayPwd", fields, CountResult.class, new Answer<CountResult>() {
            @Override
            public Object outcome(CountResult result) {
                // The presenter token travels back, not the event's session token, so the asking
                // presenter can recognise its own answer.
                return new ScheduleOutcome(Usefulness.UseFul, result, event.getPresenterToken());
            }

            @Override
            public Object failure(String message) {
                return new ScheduleOutcome(Usefulness.UseLess, message, event.getPresenterToken());
            }
        });
    }
}
