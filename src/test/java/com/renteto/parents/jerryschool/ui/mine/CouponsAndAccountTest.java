/*
 * Runs the coupon and account screens against the ServerRule fixture. Each activity is opened
 * through server.started, and the test follows the intent each screen starts to reach the next
 * one. Coupon tests count list rows, including a header for coupons near expiry, and check what an
 * order's coupon picker returns. Account tests change the fixture's parents row, read it back
 * after taps, and enter pay-password digits on the popup keypad.
 */
package com.renteto.parents.jerryschool.ui.mine;

import static com.renteto.parents.testing.ServerRule.awaitToast;
import static com.renteto.parents.testing.ServerRule.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.ServerRule.tap;
import static com.renteto.parents.testing.ServerRule.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.ui.mine.activity.AccountSafetyActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.ModifyPhoneActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.ModifyPhoneVerifyByPayPasswordActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.MyCouponsActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.OverdueSoonCouponsActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.ThirdPartyAccountActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.UnUsedCouponsActivity;
import com.renteto.parents.jerryschool.ui.mine.fragment.CouponsFragment;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Coupons (the three tabs, those expiring soon, picking one for an order) and the account
 * screens (linked WeChat / QQ accounts, verifying the pay password before a phone change).
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsAndAccountTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * All three helpers funnel into server.started, so every screen here is created the same way.
     * The intent carries any extras the screen reads.
     */
    private <T extends Activity> T open(Intent intent, Class<T> screen) {
        return server.started(Robolectric.buildActivity(screen, intent));
    }

    private <T extends Activity> T open(Class<T> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen), screen);
    }

    /**
     * Follows the navigation: it opens the requested screen with the intent that the from screen
     * started for it.
     */
    private <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        return open(nextStarted(from, screen), screen);
    }

    @Test
    public void couponTabsCountEachStatusAndLeadToThoseExpiringSoon() throws Exception {
        server.signIn("13800000001");
        MyCouponsActivity page = open(MyCouponsActivity.class);
        ViewPager pager = (ViewPager) page.findViewById(R.id.couponsPager);
        // The pager must hold three pages, one per coupon status, before its fragments are read.
        ServerRule.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        ServerRule.await(() -> page.getSupportFragmentManager().getFragments().size() > 0);
        CouponsFragment unused = (CouponsFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The first fragment is marked visible by hand, as the pager does for the selected page.
        unused.setUserVisibleHint(true);
        ListView list = (ListView) unused.getView().findViewById(R.id.swipe_target);
        // the "expiring soon" header, then the two unused coupons
        assertEquals(3, list.getAdapter().getCount());
        // Idling lets the list lay out its rows, so getChildAt returns views instead of null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View header = list.getChildAt(0);
        // The header reports how many unused coupons are near expiry, here one.
        assertEquals("1张优惠券即将到期", ((TextView) header.findViewById(R.id.outOfDateTip)).getText().toString());

        tap(header);
        OverdueSoonCouponsActivity soon = next(page, OverdueSoonCouponsActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The screen of coupons near expiry hosts exactly one fragment.
        assertEquals(1, soon.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aRecreatedCouponTabCountsThoseExpiringSoonOnce() throws Exception {
        server.signIn("13800000001");
        MyCouponsActivity page = open(MyCouponsActivity.class);
        ServerRule.await(() -> page.getSupportFragmentManager().getFragments().size() > 0);
        CouponsFragment unused = (CouponsFragment) page.getSupportFragmentManager().getFragments().get(0);
        unused.setUserVisibleHint(true);
        // Detaching and reattaching rebuilds the fragment's view. The list must still hold three
        // rows and the header must still count one coupon, so the header is not added a second
        // time.
        page.getSupportFragmentManager().beginTransaction().detach(unused).commitNow();
        page.getSupportFragmentManager().beginTransaction().attach(unused).commitNow();
        ListView list = (ListView) unused.getView().findViewById(R.id.swipe_target);
        assertEquals(3, list.getAdapter().getCount());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1张优惠券即将到期", ((TextView) list.getChildAt(0).findViewById(R.id.outOfDateTip)).getText().toString());
    }

    @Test
    public void orderPicksACouponItsAmountAllows() throws Exception {
        server.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnUsedCouponsActivity.class);
        Bundle bundle = new Bundle();
        // costCoins is the order amount. With 120.0, only one of the user's unused coupons is
        // offered, and that coupon is cp2.
        bundle.putDouble("costCoins", 120.0);
        intent.putExtras(bundle);
        UnUsedCouponsActivity page = open(intent, UnUsedCouponsActivity.class);
        ListView list = (ListView) page.findViewById(R.id.unUsedCouponsList);
        ServerRule.await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("您有1张优惠券可用", text(page, R.id.unUsedCouponsAmount));

        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Selecting the row and then tapping the toolbar's right button confirms the choice and
        // sets the activity result.
        list.performItemClick(list.getChildAt(0), 0, 0);
        tap(((ToolbarWrapper) page.findViewById(R.id.titleBar)).getRightTextButton());
        Intent result = shadowOf(page).getResultIntent();
        // The result carries useCoupon as true and the chosen coupon as a Serializable extra.
        assertTrue(result.getBooleanExtra("useCoupon", false));
        assertEquals("cp2", ((CouponResult.CouponData.Coupon) result.getSerializableExtra("coupon")).getId());
    }

    @Test
    public void linkedWeChatIsUnboundOnTheServerAndBindingNeedsTheClient() throws Exception {
        // Seeding weixin_openid on parent p1 before sign-in makes the account show WeChat as
        // linked.
        server.server().state.find("parents", "id", "p1").addProperty("weixin_openid", "wx-open-1");
        server.signIn("13800000001");
        AccountSafetyActivity safety = open(AccountSafetyActivity.class);
        // The phone number is shown masked, with its middle four digits replaced by asterisks.
        assertEquals("138****0001", text(safety, R.id.phoneNumber));
        tap(safety.findViewById(R.id.thirdPartyAccount));
        ThirdPartyAccountActivity page = next(safety, ThirdPartyAccountActivity.class);
        assertEquals("(已绑定)", text(page, R.id.weChatBindStatus));
        assertEquals("(未绑定)", text(page, R.id.qqBindStatus));

        tap(page.findViewById(R.id.weChatAction));
        awaitToast("微信账号解除绑定成功");
        // Unbinding leaves weixin_openid in the row as an empty string; getAsString would fail if
        // the key were gone.
        assertEquals("", server.server().state.find("parents", "id", "p1").get("weixin_openid").getAsString());
        assertEquals("(未绑定)", text(page, R.id.weChatBindStatus));

        // Tapping again tries to bind. Without a WeChat client the login fails, and the stored
        // openid stays empty.
        tap(page.findViewById(R.id.weChatAction));
        awaitToast("WeChat登录失败");
        assertEquals("", server.server().state.find("parents", "id", "p1").get("weixin_openid").getAsString());
    }

    @Test
    public void phoneChangeVerifiesThePayPassword() throws Exception {
        server.signIn("13800000001");
        ModifyPhoneActivity choose = open(ModifyPhoneActivity.class);
        tap(choose.findViewById(R.id.payPassword));
        ModifyPhoneVerifyByPayPasswordActivity page = next(choose, ModifyPhoneVerifyByPayPasswordActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The six-digit keypad is a PopupWindow, taken as the latest one the application shadow
        // has recorded.
        PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(keypad);
        // Six taps on the 1 key enter a wrong password, and the screen must stay open afterwards.
        for (int key : new int[]{R.id.number1, R.id.number1, R.id.number1, R.id.number1, R.id.number1, R.id.number1}) {
            tap(keypad.getContentView().findViewById(key));
        }
        awaitToast("密码错误");
        assertFalse(page.isFinishing());

        // An ACTION_UP touch on the password panel brings the keypad back after the failed
        // attempt.
        page.findViewById(R.id.sixPasswordPanel).onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(keypad.isShowing());
        // Six back taps clear the earlier digits, then 123456 is entered. On success the screen
        // finishes and the keypad closes.
        for (int key : new int[]{R.id.back, R.id.back, R.id.back, R.id.back, R.id.back, R.id.back,
                R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5, R.id.number6}) {
            tap(keypad.getContentView().findViewById(key));
        }
        ServerRule.await(page::isFinishing);
        assertFalse(keypad.isShowing());
    }
}
