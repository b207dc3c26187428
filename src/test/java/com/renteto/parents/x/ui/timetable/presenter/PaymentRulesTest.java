/*
 * Tests PaymentPresenter directly by attaching a dynamic proxy of OrderPaymentView that records
 * every view call in calls. The proxy also keeps showPaymentData's data and showError's argument.
 * Tests wait on calls to know when the presenter's asynchronous work has reached the view, then
 * read order status from the server state. PayTask's static paid flag decides its payV2 answer,
 * "6001" while unpaid and "9000" once set, and the flag is reset after each test.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.ui.timetable.view.OrderPaymentView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rules payment rests on, through the stand-in server and the Alipay stand-in: a payment stays
 * unpaid until the pay service's notice reaches the server, and a zero-amount order needs no pay
 * service.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * View calls in order, each as the method name, plus ":" and the first argument when there is
     * one.
     */
    private final List<String> calls = new ArrayList<>();
    private OrderPaymentResponse.ResultBean.DataBean paymentData;
    /**
     * Taken from showError's first argument, which the tests then use as the payment serial
     * number.
     */
    private String serialNumber;
    private PaymentPresenter presenter;

    @Before
    public void attach() {
        server.signIn("13800000001");
        presenter = new PaymentPresenter();
        presenter.attachView((OrderPaymentView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OrderPaymentView.class}, (proxy, method, args) -> {
                    // Methods declared on Object, such as equals, hashCode and toString, go to the
                    // test instance, so the proxy can be compared, hashed and printed.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if (method.getName().equals("showPaymentData")) {
                        paymentData = (OrderPaymentResponse.ResultBean.DataBean) args[0];
                    } else if (method.getName().equals("showError")) {
                        serialNumber = (String) args[0];
                    }
                    calls.add(method.getName() + (args == null || args.length == 0 ? "" : ":" + args[0]));
                    // Methods returning boolean get false and any others get null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                }));
    }

    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    private String status(String orderId) {
        return server.server().state.find("orders", "id", orderId).get("status").getAsString();
    }

    @Test
    public void paymentIsUnpaidUntilTheNoticeThenPaid() throws Exception {
        presenter.payOrder("1", "o1", "p1");
        ServerRule.await(() -> paymentData != null);
        // Only paymentData is awaited, so the serial number must already be set by the time it
        // arrives.
        assertNotNull(serialNumber);

        // Calls PayTask with the order info as the page would, while the paid flag is still false.
        Map<String, String> answer = new PayTask(null).payV2(paymentData.order_info, true);
        assertEquals("6001", answer.get("resultStatus"));
        // With the unpaid answer the check ends in setPaymentEnabled(false), and the order stays
        // at "1".
        presenter.checkPayStatus(serialNumber, answer.get("resultStatus"), answer.get("result"));
        ServerRule.await(() -> calls.contains("setPaymentEnabled:false"));
        assertEquals("1", status("o1"));

        PayTask.setPaidForTest(true);
        answer = new PayTask(null).payV2(paymentData.order_info, true);
        assertEquals("9000", answer.get("resultStatus"));
        assertTrue(answer.get("result").contains(serialNumber));
        // The notice reaches the server before checkPayStatus, so the check ends in
        // setPaymentEnabled(true) and the status reads "2".
        server.paymentNotifies("Alipay", serialNumber);
        presenter.checkPayStatus(serialNumber, answer.get("resultStatus"), answer.get("result"));
        ServerRule.await(() -> calls.contains("setPaymentEnabled:true"));
        assertEquals("2", status("o1"));
    }

    @Test
    public void zeroAmountOrderIsSettledWithoutPayService() throws Exception {
        // o2 is the zero-amount order: settling it enables payment and sets status "2" with no
        // PayTask call.
        presenter.payZeroOrder("o2", "p1");
        ServerRule.await(() -> calls.contains("setPaymentEnabled:true"));
        assertEquals("2", status("o2"));
    }

    @Test
    public void anOrderWithAnAmountIsNotSettledAsZeroAmount() throws Exception {
        // o1 has an amount, so payZeroOrder only gives the message and leaves the status at "1".
        presenter.payZeroOrder("o1", "p1");
        ServerRule.await(() -> calls.contains("showMessage:该订单需要支付"));
        assertEquals("1", status("o1"));
    }

    @Test
    public void confirmationShowsTheOrderAndRefusesAnotherParentsOrder() throws Exception {
        presenter.confirmPayment("o1", "p1", "1");
        ServerRule.await(() -> calls.stream().anyMatch(c -> c.startsWith("showAddOrderResult")));
        // The owner p1 gets showAddOrderResult and parent p2 gets showEmpty, and neither call
        // changes the order's status.
        presenter.confirmPayment("o1", "p2", "1");
        ServerRule.await(() -> calls.contains("showEmpty"));
        JsonObject order = server.server().state.find("orders", "id", "o1");
        assertEquals("1", order.get("status").getAsString());
    }
}
