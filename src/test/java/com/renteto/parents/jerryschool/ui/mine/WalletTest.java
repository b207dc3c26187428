/*
 * Drives the wallet screens against the ServerRule fixture, signed in as parent p1 with a pay
 * password marked as set. Tests check both screen text and the fixture's accounts, recharges,
 * withdraw_applies and pay_passwords rows. SDK test switches decide whether an Alipay payment
 * succeeds and whether WeChat counts as installed, and both are reset after each test. The test
 * itself sends the server's payment notification through paymentNotifies, so a balance rises only
 * after that call.
 */
package com.renteto.parents.jerryschool.ui.mine;

import static org.junit.Assert.assertEquals;
import static com.renteto.parents.testing.ServerRule.awaitToast;
import static com.renteto.parents.testing.ServerRule.enterPayPassword;
import static com.renteto.parents.testing.ServerRule.nextStarted;
import static com.renteto.parents.testing.ServerRule.tap;
import static com.renteto.parents.testing.ServerRule.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.event.EventHolder;
import com.renteto.parents.jerryschool.utils.EventBus;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.renteto.parents.jerryschool.ui.mine.activity.BalanceRecordsActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.ModifyPayPasswordSetActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.ModifyPayPasswordVerifyActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.MyWalletActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.PayDetailActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.RefundDetailActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.TopUpDetailActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.WithDrawDetailActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.TopUpActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.WithDrawActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.WithDrawApplyResultActivity;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The wallet: balance and records, top-up, withdrawal with the pay password, and setting the pay
 * password after an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The form accepts this card number, while the same number ending in 5 is rejected as invalid.
     */
    private static final String CARD = "6222 0202 0011 2233 446";

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void signIn() {
        server.signIn("13800000001");
        UserSession.createSettings().setPayPassword("set");
    }

    @After
    public void unpaid() {
        // Resets both SDK switches, so a paying or installed state never carries over into the
        // next test.
        PayTask.setPaidForTest(false);
        WXAPIFactory.setWXAppInstalledForTest(false);
    }

    private <T extends Activity> T open(Class<T> screen) {
        return server.started(Robolectric.buildActivity(screen, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen)));
    }

    private <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        return server.started(Robolectric.buildActivity(screen, nextStarted(from, screen)));
    }

    private String balance() {
        // Reads the fixture's balance for parent p1 as a string with two decimals, for example
        // 300.00, unlike the screen's 300.0.
        return server.server().state.find("accounts", "parent_id", "p1").get("balance").getAsString();
    }

    private static void type(Activity page, int id, String value) {
        ((EditText) page.findViewById(id)).setText(value);
    }

    @Test
    public void walletShowsTheBalanceTheRecordsAndARecordsDetail() throws Exception {
        MyWalletActivity wallet = open(MyWalletActivity.class);
        // The screen shows the balance as 300.0 while the fixture holds 300.00.
        ServerRule.await(() -> "300.0".equals(text(wallet, R.id.balance)));

        tap(((ToolbarWrapper) wallet.findViewById(R.id.titleBar)).getRightTextButton());
        BalanceRecordsActivity records = next(wallet, BalanceRecordsActivity.class);
        ListView list = (ListView) records.findViewById(R.id.swipe_target);
        // The three records are a refund, a payment and a top-up, in that order, and each opens
        // its own detail screen.
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        list.performItemClick(list.getChildAt(0), 0, 0);
        RefundDetailActivity refund = next(records, RefundDetailActivity.class);
        ServerRule.await(() -> "60.00".equals(text(refund, R.id.refundAmount)));
        assertEquals("少儿英语启蒙班", text(refund, R.id.lessonName));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.performItemClick(list.getChildAt(1), 1, 1);
        PayDetailActivity pay = next(records, PayDetailActivity.class);
        ServerRule.await(() -> "201611051902110001".equals(text(pay, R.id.orderNumber)));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.performItemClick(list.getChildAt(2), 2, 2);
        TopUpDetailActivity topUp = next(records, TopUpDetailActivity.class);
        ServerRule.await(() -> "支付宝".equals(text(topUp, R.id.topupType)));
        assertEquals("2026-11-02 10:15:00", text(topUp, R.id.topupDate));
    }

    @Test
    public void twoRecordScreensKeepTheirOwnRecords() throws Exception {
        MyWalletActivity wallet = open(MyWalletActivity.class);
        tap(((ToolbarWrapper) wallet.findViewById(R.id.titleBar)).getRightTextButton());
        ListView all = (ListView) next(wallet, BalanceRecordsActivity.class).findViewById(R.id.swipe_target);
        ServerRule.await(() -> all.getAdapter() != null && all.getAdapter().getCount() == 3);

        TopUpActivity topUp = open(TopUpActivity.class);
        tap(((ToolbarWrapper) topUp.findViewById(R.id.titleBar)).getRightTextButton());
        ListView topUps = (ListView) next(topUp, BalanceRecordsActivity.class).findViewById(R.id.swipe_target);
        ServerRule.await(() -> topUps.getAdapter() != null && topUps.getAdapter().getCount() == 1);
        // A records screen opened from the top-up page lists only the single top-up. The first
        // records screen must still show all three, so the two screens do not share one list.
        assertEquals(3, all.getAdapter().getCount());
    }

    @Test
    public void topUpStaysUnpaidUntilAlipayPaysThenTheBalanceRises() throws Exception {
        TopUpActivity topUp = open(TopUpActivity.class);
        tap(topUp.findViewById(R.id.topUp));
        // Without an amount, the tap only shows a toast.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        type(topUp, R.id.topUpAmount, "50");
        tap(topUp.findViewById(R.id.topUp));
        // While Alipay does not pay, the attempt ends as cancelled. One recharge row is created,
        // but the balance stays at 300.00.
        awaitToast(topUp.getString(R.string.pay_cancel));
        List<JsonObject> recharges = server.server().state.rows("recharges", "parent_id", "p1");
        assertEquals(1, recharges.size());
        assertEquals("300.00", balance());

        PayTask.setPaidForTest(true);
        tap(topUp.findViewById(R.id.topUp));
        awaitToast(topUp.getString(R.string.topUp_success));
        // The second recharge, at index 1, is the paid one. After its serial number is notified,
        // the balance is 300 + 50 = 350.00.
        String serial = server.server().state.rows("recharges", "parent_id", "p1").get(1).get("serial_number").getAsString();
        server.paymentNotifies("Recharge", serial);
        assertEquals("350.00", balance());
    }

    /**
     * WeChat's part (its client and the app's pay-result screen, which is not in the tree) is
     * played by the test: the server hears the payment, then WeChat's answer is posted.
     */
    @Test
    public void topUpThroughWeChatIsConfirmedByTheServer() throws Exception {
        WXAPIFactory.setWXAppInstalledForTest(true);
        TopUpActivity topUp = open(TopUpActivity.class);
        tap(topUp.findViewById(R.id.weChatPay));
        type(topUp, R.id.topUpAmount, "20.5");
        tap(topUp.findViewById(R.id.topUp));
        // Waits until the single recharge row has a prepay_id, which shows the WeChat order was
        // placed.
        ServerRule.await(() -> server.server().state.rows("recharges", "parent_id", "p1").size() == 1
                && server.server().state.rows("recharges", "parent_id", "p1").get(0).has("prepay_id"));
        JsonObject recharge = server.server().state.rows("recharges", "parent_id", "p1").get(0);
        // The recharge row records this WeChat top-up with pay_type 4.
        assertEquals("4", recharge.get("pay_type").getAsString());

        server.paymentNotifies("Recharge", recharge.get("serial_number").getAsString());
        // An empty anonymous subclass provides a BaseResp, and errCode 0 is the WeChat SDK's
        // success code. It is posted on the bus as event type 2 for the top-up screen.
        BaseResp paid = new BaseResp() {
        };
        paid.errCode = 0;
        EventBus.getInstance().post(new EventHolder(2, paid));
        awaitToast(topUp.getString(R.string.topUp_success));
        // 300 + 20.5 gives 320.50.
        assertEquals("320.50", balance());
    }

    @Test
    public void weChatTopUpWithCentsAsksForTheWholeAmountInFen() throws Exception {
        WXAPIFactory.setWXAppInstalledForTest(true);
        TopUpActivity topUp = open(TopUpActivity.class);
        tap(topUp.findViewById(R.id.weChatPay));
        // 4.99 is 499 fen. The test passes only once this recharge row gets a prepay_id.
        type(topUp, R.id.topUpAmount, "4.99");
        tap(topUp.findViewById(R.id.topUp));
        ServerRule.await(() -> server.server().state.rows("recharges", "parent_id", "p1").size() == 1
                && server.server().state.rows("recharges", "parent_id", "p1").get(0).has("prepay_id"));
    }

    @Test
    public void withdrawWithThePayPasswordLowersTheBalance() throws Exception {
        WithDrawActivity page = open(WithDrawActivity.class);
        // The withdrawable amount shown is the whole balance, 300.0.
        ServerRule.await(() -> "￥300.0".equals(text(page, R.id.withdrawMustAmount)));
        type(page, R.id.bankCardNumber, CARD);
        type(page, R.id.reBankCardNumber, CARD);
        type(page, R.id.bankCardHolderName, "王丽");
        type(page, R.id.withdrawAmount, "100");
        tap(page.findViewById(R.id.withDraw));

        // A wrong password leaves the balance untouched, and the form is then submitted again with
        // the right one.
        enterPayPassword("111111");
        awaitToast("支付密码错误");
        assertEquals("300.00", balance());

        tap(page.findViewById(R.id.withDraw));
        enterPayPassword("123456");
        // 300 - 100 leaves 200.00 in the fixture.
        ServerRule.await(() -> "200.00".equals(balance()));
        WithDrawApplyResultActivity result = next(page, WithDrawApplyResultActivity.class);
        // A 16-character date has the length of a yyyy-MM-dd HH:mm timestamp.
        assertEquals(16, text(result, R.id.applyDate).length());
        assertEquals(1, server.server().state.rows("withdraw_applies", "parent_id", "p1").size());

        WithDrawActivity again = open(WithDrawActivity.class);
        // Records opened from the withdraw page hold only the single withdrawal.
        tap(((ToolbarWrapper) again.findViewById(R.id.titleBar)).getRightTextButton());
        BalanceRecordsActivity withdrawals = next(again, BalanceRecordsActivity.class);
        ListView list = (ListView) withdrawals.findViewById(R.id.swipe_target);
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        WithDrawDetailActivity detail = next(withdrawals, WithDrawDetailActivity.class);
        ServerRule.await(() -> "￥100.00".equals(text(detail, R.id.withdrawAmount)));
        assertEquals("已提交申请", text(detail, R.id.applyStatus));
    }

    @Test
    public void withdrawFormChecksCardHolderAndAmount() throws Exception {
        WithDrawActivity page = open(WithDrawActivity.class);
        ServerRule.await(() -> page.findViewById(R.id.withDraw).isEnabled());
        // Each step gives the card, the repeated card, the holder and the amount, then the toast
        // expected. The steps walk the checks in order, each one fixing the previous error. 300.01
        // is one cent over the 300 balance.
        String[][] steps = {
                {"", "", "", "", page.getString(R.string.emptyBankNumber)},
                {"6222 0202 0011 2233 445", "", "", "", page.getString(R.string.errorBanKNumber)},
                {CARD, "", "", "", page.getString(R.string.emptyReBanKNumber)},
                {CARD, "6222 0202 0011 2233 44", "", "", page.getString(R.string.notEqualBankNumbers)},
                {CARD, CARD, "", "", page.getString(R.string.emptyBankHolder)},
                {CARD, CARD, "王丽", "abc", page.getString(R.string.errorCoinsNumber)},
                {CARD, CARD, "王丽", "300.01", page.getString(R.string.errorCoinsOverFlow)},
        };
        for (String[] step : steps) {
            type(page, R.id.bankCardNumber, step[0]);
            type(page, R.id.reBankCardNumber, step[1]);
            type(page, R.id.bankCardHolderName, step[2]);
            type(page, R.id.withdrawAmount, step[3]);
            tap(page.findViewById(R.id.withDraw));
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused submissions may move money.
        assertEquals("300.00", balance());
    }

    @Test
    public void payPasswordIsSetAfterTheSmsCode() throws Exception {
        ModifyPayPasswordVerifyActivity verify = open(ModifyPayPasswordVerifyActivity.class);
        // Submitting before any code has been requested is refused.
        tap(verify.findViewById(R.id.bt_submit));
        assertEquals(verify.getString(R.string.unGetVerifyCode), ShadowToast.getTextOfLatestToast());

        tap(verify.findViewById(R.id.tv_getsmscode));
        awaitToast(verify.getString(R.string.verifyCodeSent));
        tap(verify.findViewById(R.id.bt_submit));
        assertEquals(verify.getString(R.string.emptyVerifyCode), ShadowToast.getTextOfLatestToast());
        // A seven-character code containing a letter gets the wrong-code toast.
        type(verify, R.id.et_smscode, "000000x");
        tap(verify.findViewById(R.id.bt_submit));
        assertEquals(verify.getString(R.string.errorVerifyCode), ShadowToast.getTextOfLatestToast());

        // The code the fixture last sent to this phone passes the check and opens the set-password
        // screen.
        type(verify, R.id.et_smscode, server.lastSmsCode("13800000001").get("code").getAsString());
        tap(verify.findViewById(R.id.bt_submit));
        ModifyPayPasswordSetActivity set = next(verify, ModifyPayPasswordSetActivity.class);
        assertEquals("修改支付密码", text(set, R.id.modifyType));

        shadowOf(android.os.Looper.getMainLooper()).idle();
        enterPayPassword("654321");
        awaitToast("设置成功");
        // The fixture stores a hash of the new password, which is compared here with a fixed
        // value.
        assertEquals("dd5fef9c1c1da1394d6d34b248c51be2ad740840",
                server.server().state.find("pay_passwords", "parent_id", "p1").get("hash").getAsString());
    }
}
