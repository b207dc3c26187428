/*
 * Drives the course page, trial booking, cart and order-form activities under Robolectric while
 * reading and editing the ServerRule server's tables directly. Each test signs in and builds a
 * plain host Activity. A screen is started from the host or from the previous page, and the
 * captured Intent is built into the next activity, following the app's own navigation. Helpers
 * wait for asynchronous loads (course name, cart group sizes, form price, dialog message) before
 * asserting. Server rows are changed in place (lesson_count, end_date, status, students) before a
 * screen reads them, which selects each branch under test.
 */
package com.renteto.parents.x.ui.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.ServerRule.awaitToast;
import static com.renteto.parents.testing.ServerRule.nextStarted;
import static com.renteto.parents.testing.ServerRule.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.app.business.students.ui.AddChildActivity;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.mine.fragment.AuditionsFragment;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsActivity;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.ui.timetable.activity.ShopCarActivity;
import com.renteto.parents.x.ui.timetable.activity.SubOrderActivity;
import com.renteto.parents.x.widget.TipDialog;
import com.renteto.parents.x.widget.dialog.SheetDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Booking a trial lesson, the cart and the order form, each started from the course page (or the
 * cart) as the app starts them, against the stand-in server. Paying is PaymentTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * A bare activity that serves only as the caller of static start and launch methods, so the
     * Intents they build can be taken from its shadow.
     */
    private Activity host;

    @Before
    public void signIn() {
        server.signIn("13800000001");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Passes the controller to server.started, which returns the running activity that the test
     * then drives.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return server.started(Robolectric.buildActivity(type, intent));
    }

    /** Taps a view, then lets the click guards (ButterKnife's flag, RxHelper's 500 ms) reset. */
    private static void tap(Activity page, int id) throws Exception {
        ServerRule.tap(page.findViewById(id));
        // 550 ms is just over the 500 ms window, so the next tap counts as a new click rather than
        // a repeat.
        Thread.sleep(550);
    }

    private static TipDialog awaitDialog(String message) throws Exception {
        try {
            // Matches only a TipDialog that is showing and has exactly this message, so an older
            // dialog that is still the latest, or one with another message, keeps the wait going.
            ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog().isShowing()
                    && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipDialogMessage)).getText().toString()));
        } catch (AssertionError e) {
            // Rethrows with the message of the last dialog shown, or null when none was shown, so
            // a failure names what appeared instead.
            throw new AssertionError("expected dialog " + message + ", last was " + (ShadowDialog.getLatestDialog() == null ? null
                    : ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipDialogMessage)).getText()));
        }
        return (TipDialog) ShadowDialog.getLatestDialog();
    }

    private CourseDetailsActivity course(String goodsId) throws Exception {
        CourseDetailsActivity.start(host, goodsId);
        // The course page's own start method fills the Intent, so the test exercises that Intent
        // rather than a hand-built one.
        CourseDetailsActivity page = open(CourseDetailsActivity.class, shadowOf(host).getNextStartedActivity());
        // The course name is non-empty once the detail has loaded, so callers can read the page
        // straight away.
        ServerRule.await(() -> text(page, R.id.tv_course_name).length() > 0);
        return page;
    }

    private List<JsonObject> cart() {
        // Cart rows of parent p1, the parent id the booking test shows the signed-in account is
        // stored under.
        return server.server().state.rows("cart", "parent_id", "p1");
    }

    private String putInCart(String goodsId) {
        JsonObject row = new JsonObject();
        row.addProperty("parent_id", "p1");
        row.addProperty("goods_id", goodsId);
        row.addProperty("number", "1");
        // Inserts into the cart table without going through the app and returns the new row's id,
        // so a test can later check that this exact line was removed.
        return server.server().state.insert("cart", row).get("id").getAsString();
    }

    private static ExpandableListAdapter awaitCart(ShopCarActivity cart, int... lines) throws Exception {
        ExpandableListView list = cart.findViewById(R.id.swipe_target);
        ServerRule.await(() -> {
            ExpandableListAdapter adapter = list.getExpandableListAdapter();
            // Waits until the group count and each group's child count equal lines. For example,
            // awaitCart(cart, 1, 1, 1) needs three groups of one line each, and awaitCart(cart, 2)
            // needs one group of two.
            if (adapter.getGroupCount() != lines.length) return false;
            for (int i = 0; i < lines.length; i++) {
                if (adapter.getChildrenCount(i) != lines[i]) return false;
            }
            return true;
        });
        return list.getExpandableListAdapter();
    }

    /** Ticks one cart line, as a tap on its box does. */
    private static void tick(ShopCarActivity cart, int group, int child) {
        // Taps the checkbox in the laid-out row rather than changing the adapter, so the row's own
        // listener runs.
        ServerRule.tap(row(cart, ExpandableListView.getPackedPositionForChild(group, child)).findViewById(R.id.id_cb_select_child));
    }

    /** The laid-out row of the cart at this packed position, scrolled to as a person scrolls. */
    private static View row(ShopCarActivity cart, long packedPosition) {
        ExpandableListView list = cart.findViewById(R.id.swipe_target);
        // Converts the packed position to a flat index, selects it so the list scrolls it into
        // view and idles the looper to lay it out. It then subtracts the first visible position
        // because getChildAt counts visible children only: flat 5 with first visible 3 gives child
        // 2.
        int flat = list.getFlatListPosition(packedPosition);
        list.setSelection(flat);
        ShadowLooper.idleMainLooper();
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    private List<JsonObject> orders(String goodsId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : server.server().state.rows("orders", "parent_id", "p1")) {
            // Matches on the first goods entry only, so an order whose later entries hold this
            // goods id is not returned.
            if (goodsId.equals(order.getAsJsonArray("goods").get(0).getAsJsonObject().get("goods_id").getAsString())) {
                orders.add(order);
            }
        }
        return orders;
    }

    private static SubOrderActivity awaitForm(SubOrderActivity form, String realCost) throws Exception {
        // After the real cost shows, the RecyclerView is measured and laid out by hand at 480x1600
        // so that its rows exist as children for getChildAt.
        ServerRule.await(() -> realCost.equals(text(form, R.id.tv_real_cost)));
        RecyclerView rows = form.findViewById(R.id.rcv_sub_order);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        return form;
    }

    @Test
    public void bookATrialLessonFromTheCourse() throws Exception {
        CourseDetailsActivity page = course("g1");
        ServerRule.tap(page.findViewById(R.id.rl_subscribe));
        AddAuditionActivity audition = open(AddAuditionActivity.class, nextStarted(page, AddAuditionActivity.class));
        // The lesson date is the wait condition; the lesson name and clock time are read only
        // after it has appeared.
        ServerRule.await(() -> "2026-12-20".equals(text(audition, R.id.auditionDate)));
        assertEquals("少儿素描基础班", text(audition, R.id.auditionLessonName));
        assertEquals("09:00", text(audition, R.id.auditionClockTime));

        tap(audition, R.id.audition);
        TipDialog done = awaitDialog("试听预约成功，请按时到校区试听");
        // Reads the stored booking to check the parent, campus, date and time the page sent for
        // g1.
        JsonObject booked = server.server().state.find("auditions", "goods_id", "g1");
        assertEquals("p1", booked.get("parent_id").getAsString());
        assertEquals("c1", booked.get("campus_id").getAsString());
        assertEquals("2026-12-20", booked.get("audition_date").getAsString());
        assertEquals("09:00", booked.get("audition_time").getAsString());

        ServerRule.tap(done.findViewById(R.id.tipDialogRight));
        // Confirming the dialog opens the auditions list and finishes the booking page.
        MyAuditionsActivity mine = open(MyAuditionsActivity.class, nextStarted(audition, MyAuditionsActivity.class));
        assertTrue(audition.isFinishing());
        ListView rows = ServerRule.fragment(mine, AuditionsFragment.class).getView().findViewById(R.id.swipe_target);
        // Exactly one row is expected, the booking just made.
        ServerRule.await(() -> rows.getChildCount() == 1);
        assertEquals("所属校区:中关村校区", text(rows.getChildAt(0), R.id.campus));
    }

    @Test
    public void theTrialBookingChecksLessonsRepeatsAndLogin() throws Exception {
        // The same lesson twice: the server refuses.
        AddAuditionActivity.start(host, "g1", "少儿素描基础班");
        // The same Intent is built twice below, so both pages ask for the same lesson.
        Intent intent = shadowOf(host).getNextStartedActivity();
        AddAuditionActivity first = open(AddAuditionActivity.class, intent);
        ServerRule.await(() -> "2026-12-20".equals(text(first, R.id.auditionDate)));
        tap(first, R.id.audition);
        awaitDialog("试听预约成功，请按时到校区试听");
        AddAuditionActivity again = open(AddAuditionActivity.class, intent);
        ServerRule.await(() -> "2026-12-20".equals(text(again, R.id.auditionDate)));
        tap(again, R.id.audition);
        awaitToast("您已预约过该课节的试听");
        // Still one booking for g1: the refused attempt stored nothing.
        assertEquals(1, server.server().state.rows("auditions", "goods_id", "g1").size());

        // A course with no lesson to come offers nothing to book.
        server.server().state.find("goods", "id", "g2").addProperty("lesson_count", 0);
        // g2's lesson_count was set to 0 just above, so the page shows the empty date text and a
        // tap only gives the toast.
        AddAuditionActivity.start(host, "g2", "水彩入门班");
        AddAuditionActivity none = open(AddAuditionActivity.class, shadowOf(host).getNextStartedActivity());
        ServerRule.await(() -> "无内容".equals(text(none, R.id.auditionDate)));
        tap(none, R.id.audition);
        awaitToast("该课程暂无可试听的课节");

        // Signed out: the login screen, with the booking as its target.
        UserSession.clear();
        // After UserSession.clear the same start call goes to the login screen, carrying the
        // booking as a parcelable LOGIN_TARGET.
        AddAuditionActivity.start(host, "g1", "少儿素描基础班");
        LoginActivity.Target<?> target = nextStarted(host, LoginActivity.class).getParcelableExtra("LOGIN_TARGET");
        assertEquals(AddAuditionActivity.class, target.activityClass);
        // The target's extra keeps the booking's arguments, so the booking for g1 is carried
        // through login.
        assertEquals("g1", ((AddAuditionActivity.Arguments) target.extra).goodsId);
    }

    @Test
    public void aCourseWithNoLessonsYetShowsItsDetail() throws Exception {
        server.server().state.find("goods", "id", "g2").addProperty("lesson_count", 0);
        CourseDetailsActivity page = course("g2");
        // Even with lesson_count 0 the course page loads its detail; the campus name is what the
        // test checks.
        assertEquals("五道口校区", text(page, R.id.tv_campus_name));
    }

    @Test
    public void keepACartAndGoToCheckOut() throws Exception {
        CourseDetailsActivity page = course("g1");
        // g1 is added through the page and g3 directly into the table just below, so the cart
        // holds one line from each path.
        ServerRule.tap(page.findViewById(R.id.rl_add_shoppingcar));
        awaitToast("添加成功");
        assertEquals("已加入购物车", text(page, R.id.tv_add_shopcar));
        assertEquals("g1", cart().get(0).get("goods_id").getAsString());
        String pianoLine = putInCart("g3");

        // The add-to-cart tap used ServerRule.tap without a pause, so this sleep lets the 500 ms
        // guard pass before the next tap.
        Thread.sleep(550);
        ServerRule.tap(page.findViewById(R.id.iv_shopping_car));
        ShopCarActivity shopCar = open(ShopCarActivity.class, nextStarted(page, ShopCarActivity.class));
        ExpandableListView list = shopCar.findViewById(R.id.swipe_target);
        // Both lines arrive as one group of two, with g1 first and g3 second.
        ExpandableListAdapter adapter = awaitCart(shopCar, 2);
        assertEquals("少儿素描基础班", text(adapter.getChildView(0, 0, false, null, list), R.id.tv_course_item_title));
        assertEquals("钢琴启蒙课", text(adapter.getChildView(0, 1, false, null, list), R.id.tv_course_item_title));

        // Ticks the second line, g3: its 3600.00 alone makes the total. After g3 is deleted,
        // selecting all gives g1's 1800.00.
        tick(shopCar, 0, 1);
        assertEquals("已选1门课程", text(shopCar, R.id.tv_course_select_count));
        assertEquals("合计：￥3600.00", text(shopCar, R.id.id_tv_totalPrice));

        // Delete the ticked line in edit mode.
        tap(shopCar, R.id.tv_shop_car_edit);
        assertEquals("完成", text(shopCar, R.id.tv_shop_car_edit));
        // Delete in edit mode removes only the ticked line, so the list shrinks to one line and
        // that row leaves the server.
        tap(shopCar, R.id.id_tv_delete_all);
        awaitCart(shopCar, 1);
        assertEquals(1, cart().size());
        assertTrue(server.server().state.find("cart", "id", pianoLine) == null);

        // Select all and check out.
        tap(shopCar, R.id.id_cb_select_all);
        assertEquals("合计：￥1800.00", text(shopCar, R.id.id_tv_totalPrice));
        // Checkout from the cart opens the form with subOrderType "1" and the ids of the ticked
        // cart lines, here the single g1 line.
        tap(shopCar, R.id.id_tv_totalCount_jiesuan);
        Intent form = nextStarted(shopCar, SubOrderActivity.class);
        assertEquals("1", form.getStringExtra("subOrderType"));
        assertEquals(Collections.singletonList(cart().get(0).get("id").getAsString()), form.getSerializableExtra("SHOPCARIDS"));
    }

    @Test
    public void theCartChecksSelectionCampusesAndExpiredCourses() throws Exception {
        // g1, g4 and g5 each form their own group, hence awaitCart(1, 1, 1). g5 gets a past
        // end_date first, so its line in group 2 is the expired one.
        putInCart("g1");
        putInCart("g4");
        server.server().state.find("goods", "id", "g5").addProperty("end_date", "2020-01-01");
        String expiredLine = putInCart("g5");
        ShopCarActivity.launch(host, null);
        // The controller is kept so the test can later replay leaving for the order form and
        // coming back.
        ActivityController<ShopCarActivity> screen = Robolectric.buildActivity(ShopCarActivity.class, nextStarted(host, ShopCarActivity.class));
        ShopCarActivity shopCar = server.started(screen);
        awaitCart(shopCar, 1, 1, 1);

        // Nothing ticked.
        tap(shopCar, R.id.id_tv_totalCount_jiesuan);
        awaitToast("您还没有选择结算商品");
        // With nothing ticked, checkout and delete each give only a toast; the second edit tap
        // below leaves edit mode again.
        tap(shopCar, R.id.tv_shop_car_edit);
        tap(shopCar, R.id.id_tv_delete_all);
        awaitToast("请先选择删除的课程");
        tap(shopCar, R.id.tv_shop_car_edit);

        // An expired course cannot be bought.
        tick(shopCar, 2, 0);
        // Checking out with the expired line ticked shows the invalid-course dialog; after
        // confirming it, ticking the line again unticks it.
        tap(shopCar, R.id.id_tv_totalCount_jiesuan);
        ServerRule.tap(awaitDialog("“自由泳进阶班”已失效，暂不能报名，请重新选择").findViewById(R.id.tipDialogRight));
        tick(shopCar, 2, 0);

        // Courses of two campuses: the parent picks one campus to check out.
        tap(shopCar, R.id.id_cb_select_all);
        // Select all and then untick the expired line leaves g1 and g4, which belong to two
        // campuses, so checkout offers a campus choice in a SheetDialog.
        tick(shopCar, 2, 0);
        tap(shopCar, R.id.id_tv_totalCount_jiesuan);
        ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof SheetDialog && ShadowDialog.getLatestDialog().isShowing());
        // The sheet's list is found by a depth-first search of its window's views.
        ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(2, choices.getAdapter().getCount());
        // The second entry, priced 2600.00, checks out only the g4 line.
        View second = choices.getChildAt(1);
        assertEquals("￥2600.00", text(second, R.id.choicePrice));
        ServerRule.tap(second);
        Intent form = nextStarted(shopCar, SubOrderActivity.class);
        assertEquals(Collections.singletonList(server.server().state.find("cart", "goods_id", "g4").get("id").getAsString()),
                form.getSerializableExtra("SHOPCARIDS"));

        // Back from the order form, clearing the expired courses.
        screen.pause().stop().restart().start().resume();
        // The lifecycle chain above replays stopping for the form and coming back. The wait then
        // makes sure no dialog is still open before the cart is read again.
        ServerRule.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        awaitCart(shopCar, 1, 1, 1);
        // The edit view in the expired group's row removes that line, leaving two groups and no
        // expired row in the server.
        ServerRule.tap(row(shopCar, ExpandableListView.getPackedPositionForGroup(2)).findViewById(R.id.id_tv_edit));
        awaitCart(shopCar, 1, 1);
        assertTrue(server.server().state.find("cart", "id", expiredLine) == null);
    }

    /**
     * Depth-first search that returns the first ListView at or under view, or null when there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void placeAnOrderForAChild() throws Exception {
        CourseDetailsActivity page = course("g3");
        // Signing up from the course page opens the form with subOrderType "2", and the total it
        // waits for, 3600.00, is g3's price.
        ServerRule.tap(page.findViewById(R.id.rl_sign_up));
        Intent intent = nextStarted(page, SubOrderActivity.class);
        assertEquals("2", intent.getStringExtra("subOrderType"));
        SubOrderActivity form = awaitForm(open(SubOrderActivity.class, intent), "￥3600.00");
        RecyclerView rows = form.findViewById(R.id.rcv_sub_order);
        // Row 0 holds the child and row 2 the course, in the order the form lays them out.
        assertEquals("王小明", text(rows.getChildAt(0), R.id.tv_nick_name));
        assertEquals("钢琴启蒙课", text(rows.getChildAt(2), R.id.tv_course_item_title));

        tap(form, R.id.tv_sub_order);
        Intent payment = nextStarted(form, PayOrderConfirmActivity.class);
        assertEquals("1", payment.getStringExtra("ORDERTYPE"));
        // The new order's id comes from the AddOrderResponse the form passes to the pay page as
        // PAYMENT.
        String orderId = ((AddOrderResponse) payment.getParcelableExtra("PAYMENT")).result.order_id;
        JsonObject order = server.server().state.find("orders", "id", orderId);
        assertEquals("s1", order.get("student_id").getAsString());
        assertEquals("g3", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("goods_id").getAsString());
        assertEquals("3600.00", order.get("money").getAsString());
        // A newly placed order has status "1", the unpaid state that the payment tests also start
        // from.
        assertEquals("1", order.get("status").getAsString());
        // The form finishes once it has started the pay page.
        assertTrue(form.isFinishing());
        // Opening the pay page from that same Intent shows the stored trade number.
        assertEquals(order.get("trade_no").getAsString(), text(open(PayOrderConfirmActivity.class, payment), R.id.tv_order_num));
    }

    @Test
    public void theOrderFormChecksCartPendingAndPaidOrdersAndTheChild() throws Exception {
        // From the cart: the lines leave the cart once ordered.
        String line = putInCart("g3");
        // Starts from a cart line id with type "1"; once the order is placed the line leaves the
        // cart.
        SubOrderActivity.start(host, "p1", Collections.singletonList(line), "1");
        SubOrderActivity fromCart = awaitForm(open(SubOrderActivity.class, shadowOf(host).getNextStartedActivity()), "￥3600.00");
        tap(fromCart, R.id.tv_sub_order);
        nextStarted(fromCart, PayOrderConfirmActivity.class);
        assertTrue(cart().isEmpty());

        // g1 waits for payment (o1): a new order only if the parent goes on all the same.
        SubOrderActivity.start(host, "p1", Collections.singletonList("g1"), "2");
        // Type "2" with goods id g1, which already has the pending order o1, so submitting asks
        // about that order first.
        Intent intent = shadowOf(host).getNextStartedActivity();
        SubOrderActivity pending = awaitForm(open(SubOrderActivity.class, intent), "￥1800.00");
        tap(pending, R.id.tv_sub_order);
        TipDialog choice = awaitDialog("您已有该课程的待支付订单，是否去支付原订单？");
        assertEquals(1, orders("g1").size());
        // No order is added while the dialog is open; the right button goes on to the pay page
        // with a second g1 order stored.
        ServerRule.tap(choice.findViewById(R.id.tipDialogRight));
        nextStarted(pending, PayOrderConfirmActivity.class);
        assertEquals(2, orders("g1").size());

        // Paid already.
        for (JsonObject order : orders("g1")) {
            // Every g1 order is marked paid in place, so the same Intent now meets the
            // already-enrolled check.
            order.addProperty("status", "2");
        }
        SubOrderActivity paid = awaitForm(open(SubOrderActivity.class, intent), "￥1800.00");
        tap(paid, R.id.tv_sub_order);
        awaitDialog("王小明已报过“少儿素描基础班”无需重新报名,请返回重新选择");

        // An expired course.
        server.server().state.find("goods", "id", "g5").addProperty("end_date", "2020-01-01");
        // For an expired course the dialog comes up as soon as the form opens, with no submit tap.
        SubOrderActivity.start(host, "p1", Collections.singletonList("g5"), "2");
        open(SubOrderActivity.class, shadowOf(host).getNextStartedActivity());
        awaitDialog("“自由泳进阶班”已失效，暂不能报名，请重新选择");

        // No child yet: add one first.
        JsonArray students = server.server().state.table("students");
        // Removes p1's students from the end backwards, so each removal leaves the indexes still
        // to be visited unchanged.
        for (int i = students.size() - 1; i >= 0; i--) {
            if ("p1".equals(students.get(i).getAsJsonObject().get("parent_id").getAsString())) {
                students.remove(i);
            }
        }
        SubOrderActivity.start(host, "p1", Collections.singletonList("g3"), "2");
        SubOrderActivity childless = awaitForm(open(SubOrderActivity.class, shadowOf(host).getNextStartedActivity()), "￥3600.00");
        RecyclerView rows = childless.findViewById(R.id.rcv_sub_order);
        // With no child the first row offers to add one: submitting only toasts, and tapping the
        // row's head opens AddChildActivity.
        assertEquals("添加孩子", text(rows.getChildAt(0), R.id.tv_nick_name));
        tap(childless, R.id.tv_sub_order);
        awaitToast("请先添加您的孩子");
        ServerRule.tap(rows.getChildAt(0).findViewById(R.id.rl_head));
        nextStarted(childless, AddChildActivity.class);
    }
}
