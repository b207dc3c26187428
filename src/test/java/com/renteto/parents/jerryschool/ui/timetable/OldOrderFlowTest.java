/*
 * Drives the order form and the pay screen against the fake server that ServerRule runs, then
 * checks both what the screens show and the rows the server holds afterwards. Each test opens a
 * screen with the intent its caller would build, taps views, captures the next intent the screen
 * tries to start, and starts that screen itself when the flow goes on. Orders, accounts, coupons
 * and recharges are read straight from the server state, so every money figure is checked on both
 * sides. Alipay is steered by a static flag on PayTask that the teardown resets.
 */
package com.renteto.parents.jerryschool.ui.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.ServerRule.awaitToast;
import static com.renteto.parents.testing.ServerRule.enterPayPassword;
import static com.renteto.parents.testing.ServerRule.nextStarted;
import static com.renteto.parents.testing.ServerRule.tap;
import static com.renteto.parents.testing.ServerRule.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.ui.mine.activity.TopUpActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.UnUsedCouponsActivity;
import com.renteto.parents.jerryschool.ui.timetable.activity.CommitOrderActivity;
import com.renteto.parents.jerryschool.ui.timetable.activity.CommitOrderSuccessActivity;
import com.renteto.parents.jerryschool.ui.timetable.activity.PayOrderActivity;
import com.renteto.parents.testing.ServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The old order form (CommitOrderActivity) and pay screen (PayOrderActivity): place an order for a
 * child with a coupon, pay it from the balance with the pay password or through Alipay.
 */
@RunWith(RobolectricTestRunner.class)
public class OldOrderFlowTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void signIn() {
        server.signIn("13800000001");
        // The password itself is judged by the fake server: the tests below show 123456 accepted
        // and 111111 rejected.
        UserSession.createSettings().setPayPassword("set");
    }

    @After
    public void unpaid() {
        // The paid flag is static, so a test that sets it would leak into later tests without this
        // reset.
        PayTask.setPaidForTest(false);
    }

    /**
     * Hands the activity controller to the rule, which returns the started activity for the test
     * to drive.
     */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        return server.started(Robolectric.buildActivity(screen, intent));
    }

    /**
     * The order form as the order detail screen opens it.
     */
    private CommitOrderActivity orderForm(String lessonId) {
        return start(CommitOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommitOrderActivity.class)
                .putExtra("lessonId", lessonId));
    }

    /**
     * The pay screen as the order form opens it after placing an order.
     */
    private PayOrderActivity payScreen(String lessonName, String orderId) {
        return start(PayOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("payOrderExtras", new PayOrderExtras(lessonName, orderId, "")));
    }

    private JsonObject order(String id) {
        return server.server().state.find("orders", "id", id);
    }

    private String balance() {
        // Reads the balance of account p1, the parent the sign-in above belongs to, as a string
        // such as "2000.00".
        return server.server().state.find("accounts", "parent_id", "p1").get("balance").getAsString();
    }

    @Test
    public void placeAnOrderForAChildWithACoupon() throws Exception {
        CommitOrderActivity form = orderForm("g2");
        // The coupon line is filled only after the form's data has loaded, so waiting on it keeps
        // the later assertions from racing the load.
        ServerRule.await(() -> "有可选优惠券".equals(text(form, R.id.couponCoins)));
        assertEquals("水彩入门班", text(form, R.id.lessonName));
        assertEquals("王小明", text(form, R.id.childName));
        assertEquals("￥2000.00", text(form, R.id.lessonCoins));
        assertEquals("￥60.00", text(form, R.id.booksCoins));

        // The picker is never run; its intent is captured so the test can read the coupon list the
        // form handed it.
        tap(form.findViewById(R.id.couponSelector));
        Intent picker = nextStarted(form, UnUsedCouponsActivity.class);
        CouponResult.CouponData.Coupon chosen = null;
        // Picks coupon C0001; if it were absent, chosen would stay null and the result would carry
        // no coupon.
        for (Object coupon : (List<?>) picker.getSerializableExtra("coupons")) {
            if ("C0001".equals(((CouponResult.CouponData.Coupon) coupon).getNum())) {
                chosen = (CouponResult.CouponData.Coupon) coupon;
            }
        }
        // Feeds the picker's reply straight into the form as if UnUsedCouponsActivity had
        // finished.
        shadowOf(form).receiveResult(picker, 0, new Intent().putExtra("useCoupon", true).putExtra("coupon", chosen));
        assertEquals("￥50.00", text(form, R.id.discountCoins));
        // Worked total: ￥2000.00 lesson plus ￥60.00 books minus the ￥50.00 coupon gives ￥2010.00.
        assertEquals("￥2010.00", text(form, R.id.sumCoins));

        tap(form.findViewById(R.id.submitOrder));
        // The pay screen's extras carry the new order's id, which is then used to look the order
        // row up on the server.
        PayOrderExtras extras = nextStarted(form, PayOrderActivity.class).getParcelableExtra("payOrderExtras");
        JsonObject placed = order(extras.getOrderId());
        assertEquals("s1", placed.get("student_id").getAsString());
        // The server stores the discounted amount, and status 1 is the unpaid state that the
        // payment tests later see move to 2.
        assertEquals("2010.00", placed.get("money").getAsString());
        assertEquals("1", placed.get("status").getAsString());
        assertEquals("水彩入门班", extras.getLessonName());
        // A non-empty useDate shows the coupon was used up by placing the order.
        assertFalse(server.server().state.find("coupons", "num", "C0001").get("useDate").getAsString().isEmpty());
    }

    @Test
    public void payFromTheBalanceWithThePayPassword() throws Exception {
        // Seeds a balance above the ￥1800.00 order so the balance option is offered.
        server.server().state.find("accounts", "parent_id", "p1").addProperty("balance", "2000.00");
        PayOrderActivity pay = payScreen("少儿素描基础班", "o1");
        ServerRule.await(() -> pay.findViewById(R.id.balancePay).isShown());
        assertEquals("￥1800.00", text(pay, R.id.payCoins));
        assertEquals("201612150930001", text(pay, R.id.orderNumber));

        tap(pay.findViewById(R.id.balancePay));
        tap(pay.findViewById(R.id.pay));
        enterPayPassword("111111");
        awaitToast("支付密码错误");
        // A rejected password leaves the balance at the seeded 2000.00.
        assertEquals("2000.00", balance());

        tap(pay.findViewById(R.id.pay));
        enterPayPassword("123456");
        Intent done = nextStarted(pay, CommitOrderSuccessActivity.class);
        // Robolectric does not launch the next screen, so the captured intent is started by hand
        // to check what the success screen shows.
        CommitOrderSuccessActivity success = start(CommitOrderSuccessActivity.class, done);
        assertEquals("1800.00元", text(success, R.id.payCoins));
        assertEquals("少儿素描基础班", text(success, R.id.lessonName));
        // Worked balance: 2000.00 minus 1800.00 leaves 200.00.
        assertEquals("200.00", balance());
        assertEquals("2", order("o1").get("status").getAsString());
    }

    @Test
    public void aBalanceEqualToTheAmountCanPay() throws Exception {
        // Equal to the order amount: the check is inclusive, so 1800.00 still enables balance
        // payment and hides the top-up.
        server.server().state.find("accounts", "parent_id", "p1").addProperty("balance", "1800.00");
        PayOrderActivity pay = payScreen("少儿素描基础班", "o1");
        ServerRule.await(() -> pay.findViewById(R.id.balancePay).isShown());
        assertTrue(pay.findViewById(R.id.balancePay).isEnabled());
        assertFalse(pay.findViewById(R.id.balanceTopUp).isShown());
    }

    @Test
    public void alipayLeavesTheOrderUnpaidUntilThePaymentIsMade() throws Exception {
        PayOrderActivity pay = payScreen("少儿素描基础班", "o1");
        ServerRule.await(() -> "￥1800.00".equals(text(pay, R.id.payCoins)));
        tap(pay.findViewById(R.id.pay));
        // With the paid flag false the Alipay attempt ends as cancelled, and the order stays
        // unpaid.
        awaitToast(pay.getString(R.string.pay_cancel));
        assertEquals("1", order("o1").get("status").getAsString());

        PayTask.setPaidForTest(true);
        tap(pay.findViewById(R.id.pay));
        nextStarted(pay, CommitOrderSuccessActivity.class);
        // Both Alipay attempts, the cancelled one and the paid one, left a recharge row for o1, so
        // two are expected.
        List<JsonObject> recharges = server.server().state.rows("recharges", "trades_name", "o1");
        assertEquals(2, recharges.size());
        // Returning from Alipay alone does not mark the order paid; only the server's payment
        // notify below does.
        assertEquals("1", order("o1").get("status").getAsString());

        // Notifies payment of the second, successful recharge, which settles the order; the
        // balance stays at 300.00, the figure the zero-amount payment also leaves.
        server.paymentNotifies("Recharge", recharges.get(1).get("serial_number").getAsString());
        assertEquals("2", order("o1").get("status").getAsString());
        assertEquals("300.00", balance());
    }

    /**
     * A zero-amount order is paid from the balance only; a balance below the amount offers a
     * top-up instead; a second order of the same class for the child offers the first one's payment.
     */
    @Test
    public void zeroAmountLowBalanceAndRepeatedOrder() throws Exception {
        PayOrderActivity free = payScreen("少儿英语口语班", "o2");
        ServerRule.await(() -> free.findViewById(R.id.balancePay).isShown());
        // Tapping pay without choosing the balance first is refused with a toast.
        tap(free.findViewById(R.id.pay));
        assertEquals("只能用余额支付", ShadowToast.getTextOfLatestToast());
        tap(free.findViewById(R.id.balancePay));
        tap(free.findViewById(R.id.pay));
        enterPayPassword("123456");
        nextStarted(free, CommitOrderSuccessActivity.class);
        assertEquals("2", order("o2").get("status").getAsString());
        // Paying zero from the balance creates no recharge and leaves the balance unchanged at
        // 300.00.
        assertEquals(0, server.server().state.table("recharges").size());
        assertEquals("300.00", balance());

        PayOrderActivity low = payScreen("少儿素描基础班", "o1");
        // A balance of 300.00 is below the ￥1800.00 order, so the top-up button appears and
        // balance payment is disabled.
        ServerRule.await(() -> low.findViewById(R.id.balanceTopUp).isShown());
        assertFalse(low.findViewById(R.id.balancePay).isEnabled());
        tap(low.findViewById(R.id.balanceTopUp));
        nextStarted(low, TopUpActivity.class);

        CommitOrderActivity again = orderForm("g1");
        // Waits until both the lesson name and the coupon line are filled, so submitting does not
        // race the form's load.
        ServerRule.await(() -> "少儿素描基础班".equals(text(again, R.id.lessonName)) && !text(again, R.id.couponCoins).isEmpty());
        tap(again.findViewById(R.id.submitOrder));
        ServerRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您已经为\"王小明\"下过此课程订单,快去支付吧~", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog leads to paying the existing order o1 instead of placing a new
        // one.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        PayOrderExtras extras = nextStarted(again, PayOrderActivity.class).getParcelableExtra("payOrderExtras");
        assertEquals("o1", extras.getOrderId());
    }
}
