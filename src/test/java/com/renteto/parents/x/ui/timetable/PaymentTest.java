/*
 * Drives PayOrderConfirmActivity under Robolectric against the ServerRule server, signing in
 * before each test and setting PayTask's paid answer back to false after it. open builds the page
 * from the order extras and waits for the order number, and status and payments read the server's
 * orders and payments rows. In the first test a tap while unpaid leaves status "1" with one
 * payment row. A paid tap then reaches the success page but keeps status "1", and only
 * paymentNotifies moves it to "2". The second test sends a zero-amount order straight to success
 * with status "2".
 */
package com.renteto.parents.x.ui.timetable;

import static com.renteto.parents.testing.ServerRule.tap;
import static com.renteto.parents.testing.ServerRule.awaitToast;
import static com.renteto.parents.testing.ServerRule.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Paying an order on the confirmation page: through the Alipay stand-in, which answers unpaid
 * unless the test sets it paid, and with no pay service for a zero-amount order.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void signIn() {
        server.signIn("13800000001");
    }

    /**
     * The paid answer is set through a static call on PayTask, so it is reset after every test,
     * pass or fail, to keep a paid answer out of the next test.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    private PayOrderConfirmActivity open(String orderId) throws Exception {
        Intent intent = new Intent();
        intent.putExtra("orderID", orderId);
        intent.putExtra("ORDERTYPE", "1");
        intent.putExtra("FROM_SUBORDER", false);
        final PayOrderConfirmActivity page = Robolectric.buildActivity(PayOrderConfirmActivity.class, intent).setup().get();
        final TextView orderNumber = page.findViewById(R.id.tv_order_num);
        // Waits until the order number text is non-empty, so callers assert on the loaded order
        // rather than on the empty layout.
        ServerRule.await(() -> orderNumber.getText().length() > 0);
        return page;
    }

    private String status(String orderId) {
        return server.server().state.find("orders", "id", orderId).get("status").getAsString();
    }

    private List<JsonObject> payments(String orderId) {
        return server.server().state.rows("payments", "order_id", orderId);
    }

    @Test
    public void paymentStaysUnpaidThenTheTestsOwnCallPaysIt() throws Exception {
        final PayOrderConfirmActivity page = open("o1");
        assertEquals("201612150930001", ((TextView) page.findViewById(R.id.tv_order_num)).getText().toString());

        tap(page.findViewById(R.id.pay));
        awaitToast("支付取消");
        assertEquals("1", status("o1"));
        // The unpaid attempt still stores a payment row, which is why the paid attempt's row is
        // read at index 1 further down.
        assertEquals(1, payments("o1").size());

        PayTask.setPaidForTest(true);
        Thread.sleep(600); // taps within RxHelper.throttle's 500 ms count as one
        tap(page.findViewById(R.id.pay));
        Intent result = nextStarted(page, PayOrderSuccessActivity.class);
        assertEquals(PayOrderSuccessActivity.TYPE_IN_HAND, result.getStringExtra("activityType"));
        // Reaching the success page does not settle the order: the status stays "1" until the
        // server gets the pay notice.
        assertEquals("1", status("o1"));

        // Uses the serial number of the second payment row, the one made by the paid tap, so the
        // notice matches the attempt PayTask answered as paid.
        server.paymentNotifies("Alipay", payments("o1").get(1).get("serial_number").getAsString());
        assertEquals("2", status("o1"));
    }

    @Test
    public void zeroAmountOrderCompletesWithoutPayService() throws Exception {
        final PayOrderConfirmActivity page = open("o2");
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.zeroPay).getVisibility());

        tap(page.findViewById(R.id.pay));
        // Waits for a queued start before reading it, because getNextStartedActivity removes the
        // intent and would give null if read too early.
        ServerRule.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent result = shadowOf(page).getNextStartedActivity();
        assertNotNull(result);
        assertEquals(PayOrderSuccessActivity.TYPE_SUCCESS, result.getStringExtra("activityType"));
        // Status "2" with no paymentNotifies call shows that the zero-amount path settles the
        // order by itself.
        assertEquals("2", status("o2"));
    }
}
