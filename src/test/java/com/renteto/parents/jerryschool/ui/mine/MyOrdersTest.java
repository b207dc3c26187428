/*
 * Exercises the orders list and both order-detail screens against the ServerRule fixture, signed
 * in as the same user before each test. Tests change rows of the fixture's orders table through
 * order() to set up a case. They then open MyOrdersActivity with the intent MyOrdersActivity.start
 * builds, and read rows after the main looper has run. Cancelling and deleting are confirmed
 * through the latest dialog or popup, then checked both in the fixture and on screen.
 */
package com.renteto.parents.jerryschool.ui.mine;

import static com.renteto.parents.testing.ServerRule.tap;
import static com.renteto.parents.testing.ServerRule.awaitToast;
import static com.renteto.parents.testing.ServerRule.nextStarted;
import static com.renteto.parents.testing.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.OrderDetailActivity;
import com.renteto.parents.jerryschool.ui.timetable.activity.CommitOrderSuccessActivity;
import com.renteto.parents.jerryschool.ui.timetable.activity.OrderDetailsActivity;
import com.renteto.parents.jerryschool.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * My orders, opened from the mine tab: the list by status and child, an order's detail, paying,
 * cancelling and deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void signIn() {
        server.signIn("13800000001");
    }

    /**
     * Tests change the returned object to set up each case, either before a screen loads or after
     * it.
     */
    private JsonObject order(String id) {
        return server.server().state.find("orders", "id", id);
    }

    /** The intent the mine tab starts the list with. */
    private static Intent startedBy(int tabIndex, int filterType) {
        // A bare host activity calls start. The intent it would launch is captured instead of
        // launched, so the tab and filter extras are exactly the ones start puts in.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyOrdersActivity.start(host, tabIndex, filterType);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Opens the list as the mine tab does, and waits for the first page. */
    private MyOrdersActivity open(int tabIndex, int filterType, final int rows) throws Exception {
        final MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class, startedBy(tabIndex, filterType)).setup().get();
        final ListView list = orders.findViewById(R.id.swipe_target);
        // rows is the expected count. Reaching it means the first page has arrived and been bound
        // to the list.
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return orders;
    }

    /** The row of the laid-out list showing this position. */
    private static View row(MyOrdersActivity orders, int position) {
        ListView list = orders.findViewById(R.id.swipe_target);
        ShadowLooper.idleMainLooper();
        // getChildAt counts only laid-out rows, starting from the first visible one, so the
        // position is shifted by getFirstVisiblePosition. Idling first lets the layout happen.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void ordersAreListedAndFilteredByChild() throws Exception {
        // Assigning o2 to a second child is what lets the child filter narrow the list to one
        // order.
        order("o2").addProperty("student_id", "s2");
        MyOrdersActivity orders = open(0, 0, 2);
        assertEquals("待付款", text(row(orders, 0), R.id.status));
        ListView courses = row(orders, 0).findViewById(R.id.orders);
        // Each order row holds a nested list of its courses, and the first course's date line is
        // checked.
        assertEquals("时间: 2027-01-10至2027-05-10", text(courses.getChildAt(0), R.id.courseStartDate));

        tap(((ToolbarWrapper) orders.findViewById(R.id.toolbar)).getRightTextButton());
        final PopupWindow[] shown = new PopupWindow[1];
        // The one-element array lets the lambda keep the popup it finds, so the popup can be used
        // after the wait.
        ServerRule.await(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && shown[0].isShowing());
        assertTrue(orders.findViewById(R.id.swipe_target).isShown());
        View popup = shown[0].getContentView();
        ListView children = popup.findViewById(R.id.filterChildren);
        assertEquals(2, children.getAdapter().getCount());
        ShadowLooper.idleMainLooper();
        // Picks the second child and the paying filter, then confirms. The list must shrink to the
        // single order of that child.
        children.performItemClick(children.getChildAt(1), 1, 1);
        tap(popup.findViewById(R.id.filterPaying));
        tap(popup.findViewById(R.id.filterOk));

        final ListView list = orders.findViewById(R.id.swipe_target);
        ServerRule.await(() -> list.getAdapter().getCount() == 1);
        assertTrue(text(row(orders, 0), R.id.totalCoins).contains("0.00"));
    }

    @Test
    public void mineTabsAwaitingCommentEntryOpensThatTab() throws Exception {
        // From the mine tab, the awaiting-comment entry must open the orders list with that tab
        // selected. With no such orders, the tab's empty message is shown.
        MainActivity main = server.started(Robolectric.buildActivity(MainActivity.class));
        tap(main.findViewById(R.id.mine));
        ServerRule.await(() -> main.findViewById(R.id.tv_wait_judge) != null);
        tap(main.findViewById(R.id.tv_wait_judge));
        MyOrdersActivity orders = server.started(Robolectric.buildActivity(MyOrdersActivity.class, nextStarted(main, MyOrdersActivity.class)));
        TabLayout tabs = orders.findViewById(R.id.tabIndicator);
        assertEquals("待评价", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        final TextView message = orders.findViewById(R.id.emptyPageMessage);
        ServerRule.await(() -> "没有待评价的订单".equals(message.getText().toString()));
    }

    @Test
    public void subOrderOpensItsDetail() throws Exception {
        MyOrdersActivity orders = open(0, 0, 2);
        // Row 1 is order o1. Its first sub-order opens OrderDetailsActivity, which then loads the
        // goods name and the trade number.
        ListView subOrders = row(orders, 1).findViewById(R.id.orders);
        subOrders.performItemClick(subOrders.getChildAt(0), 0, 0);
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());

        final OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        final TextView name = detail.findViewById(R.id.orderGoodsName);
        ServerRule.await(() -> "少儿素描基础班".equals(name.getText().toString()));
        assertTrue(((TextView) detail.findViewById(R.id.orderTradeNo)).getText().toString().contains("201612150930001"));
    }

    @Test
    public void payOpensThePaymentScreen() throws Exception {
        // Tab 1 with filter 1 also lists two orders. The pay button in row 1 opens the payment
        // screen showing that order's trade number.
        MyOrdersActivity orders = open(1, 1, 2);
        tap(row(orders, 1).findViewById(R.id.pay));
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayOrderConfirmActivity.class.getName(), intent.getComponent().getClassName());
        PayOrderConfirmActivity pay = Robolectric.buildActivity(PayOrderConfirmActivity.class, intent).setup().get();
        final TextView tradeNo = pay.findViewById(R.id.tv_order_num);
        ServerRule.await(() -> "201612150930001".equals(tradeNo.getText().toString()));
    }

    @Test
    public void unpaidOrderIsCancelled() throws Exception {
        MyOrdersActivity orders = open(0, 0, 2);
        tap(row(orders, 1).findViewById(R.id.cancel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        // The dialog's right button confirms the cancel. Status 3 in the fixture is the cancelled
        // state that the row then shows.
        ServerRule.await(() -> "3".equals(order("o1").get("status").getAsString()));
        ServerRule.await(() -> "已取消".equals(text(row(orders, 1), R.id.status)));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledOrderIsDeleted() throws Exception {
        order("o1").addProperty("status", "3");
        // Tab 3 with filter 5 lists cancelled orders, here only o1 after its status is set to 3.
        final MyOrdersActivity orders = open(3, 5, 1);
        tap(row(orders, 0).findViewById(R.id.delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        ServerRule.await(() -> order("o1").has("deleted"));
        // Once the only order is deleted, the empty page replaces the list layout.
        ServerRule.await(() -> orders.findViewById(R.id.emptyPage).getVisibility() == View.VISIBLE);
        assertFalse(orders.findViewById(R.id.swipeToLoadLayout).isShown());
    }

    @Test
    public void emptyTabAndRefusedCancelAreShown() throws Exception {
        MyOrdersActivity cancelled = Robolectric.buildActivity(MyOrdersActivity.class, startedBy(3, 5)).setup().get();
        final TextView message = cancelled.findViewById(R.id.emptyPageMessage);
        ServerRule.await(() -> "没有已取消的订单".equals(message.getText().toString()));

        MyOrdersActivity orders = open(0, 0, 2);
        // Status 2 is set after the list has loaded, so the server refuses the cancel while the
        // screen still shows the order as unpaid. The row must keep that status.
        order("o1").addProperty("status", "2");
        tap(row(orders, 1).findViewById(R.id.cancel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        awaitToast("该订单不能取消");
        assertEquals("待付款", text(row(orders, 1), R.id.status));
    }

    /** The old order detail, opened from the paid page's "see the order" as the payment flow does. */
    private OrderDetailActivity openOldDetail(String orderId) throws Exception {
        // Builds the paid screen's intent with its three extras, then follows its view-order
        // button to OrderDetailActivity.
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), CommitOrderSuccessActivity.class)
                .putExtra("payCoins", "1800.00").putExtra("lessonName", "少儿素描基础班").putExtra("orderId", orderId);
        final CommitOrderSuccessActivity success = Robolectric.buildActivity(CommitOrderSuccessActivity.class, paid).setup().get();
        tap(success.findViewById(R.id.browserOrderDetail));
        return Robolectric.buildActivity(OrderDetailActivity.class, nextStarted(success, OrderDetailActivity.class)).setup().get();
    }

    private static void confirmPopup() {
        // Idles first so the popup opened by the preceding tap exists before its ok button is
        // tapped.
        ShadowLooper.idleMainLooper();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ok));
    }

    @Test
    public void oldOrderDetailCancelsAndDeletesTheOrder() throws Exception {
        OrderDetailActivity detail = openOldDetail("o1");
        assertEquals("201612150930001", text(detail.findViewById(R.id.orderDetail), R.id.orderNumber));
        tap(detail.findViewById(R.id.actionLeft));
        confirmPopup();
        ServerRule.await(() -> "3".equals(order("o1").get("status").getAsString()));
        // the cancel's answer has reached the screen (its progress dialog closes)
        ServerRule.await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // Reopening the detail after the cancel gives the left action the delete label. Deleting
        // then marks the order as deleted and finishes the screen.
        final OrderDetailActivity cancelled = openOldDetail("o1");
        final TextView delete = cancelled.findViewById(R.id.actionLeft);
        ServerRule.await(() -> "删除订单".contentEquals(delete.getText()));
        tap(delete);
        confirmPopup();
        ServerRule.await(() -> order("o1").has("deleted"));
        ServerRule.await(cancelled::isFinishing);
    }

    @Test
    public void oldOrderDetailCountsDownWhatIsLeftOfTheFortyFiveMinutes() throws Exception {
        // The order was created 40 minutes ago, so about 5 of its 45 minutes remain. Once the
        // countdown ticks below five minutes, its text contains 04:.
        order("o1").addProperty("created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() - 40 * 60 * 1000)));
        OrderDetailActivity detail = openOldDetail("o1");
        final TextView timer = detail.findViewById(R.id.orderCountDownTimer);
        ServerRule.await(() -> timer.getText().toString().contains("04:"));
    }

    @Test
    public void oldOrderDetailOfAPaidOrderShowsTheNextLesson() throws Exception {
        // Status 2 marks the order as paid, so the detail shows the next-lesson line.
        order("o1").addProperty("status", "2");
        OrderDetailActivity detail = openOldDetail("o1");
        final TextView next = detail.findViewById(R.id.nextLessonDate);
        ServerRule.await(() -> next.getText().toString().startsWith("下节: 2026-12-27"));
    }
}
