/*
 * Follows a one-to-one course from search to the detail screen, where a teaching mode and class
 * hours set the price. It then goes to the order form, where a child, a campus and the agreement
 * lead to an order row on ServerRule's server and the payment screen. It also covers the refusals:
 * a withdrawn option, a changed price, a missing agreement, a missing campus and a missing child.
 * The helpers chain together: form opens a course detail through detail and submits its default
 * option, then submit and awaitDialog drive and read the form's outcome. A parent is signed in
 * before every test, and some tests edit server tables mid-flow to provoke the refusals.
 */
package com.renteto.parents.x.ui.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.ServerRule.awaitToast;
import static com.renteto.parents.testing.ServerRule.fragment;
import static com.renteto.parents.testing.ServerRule.nextStarted;
import static com.renteto.parents.testing.ServerRule.tap;
import static com.renteto.parents.testing.ServerRule.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.OtoSearchListFirstTempletNewActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.fragment.OneToOneListFragment;
import com.renteto.parents.x.ui.mine.activity.CampusSelectActivity;
import com.renteto.parents.x.ui.timetable.activity.OneToOneDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.OtoSubOrderActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.widget.TipDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A one-to-one course's detail (OneToOneDetailsActivity): a teaching mode and its class hours, their
 * price; then the order form (OtoSubOrderActivity): the child, a campus it may take the course at,
 * the purchase agreement, the order on the stand-in server and on to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class OtoSubOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void signIn() {
        server.signIn("13800000001");
    }

    /**
     * The detail of a one-to-one course as the list opens it, once its price has come.
     */
    private OneToOneDetailsActivity detail(Intent intent) throws Exception {
        // The detail is only returned once its price text is filled and no dialog is still
        // showing, so callers never tap while a load is in progress.
        OneToOneDetailsActivity detail = server.started(Robolectric.buildActivity(OneToOneDetailsActivity.class, intent));
        ServerRule.await(() -> text(detail, R.id.otoAmount).length() > 0
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        return detail;
    }

    /**
     * Opens the popup of this row of the detail and picks its option at this position.
     */
    private static void choose(Activity detail, int row, int position) {
        tap(detail.findViewById(row));
        // The tap on the row shows a popup window. The application shadow's latest popup is that
        // one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The position indexes the RecyclerView's laid-out children. It matches the adapter
        // position only while every option is on screen.
        tap(((RecyclerView) popup.getContentView().findViewById(R.id.otoModelRecycle)).getChildAt(position));
    }

    /**
     * The order form the detail of this course opens with its first option.
     */
    private OtoSubOrderActivity form(String otoId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneToOneDetailsActivity.class);
        intent.putExtra("OTO_ID", otoId);
        OneToOneDetailsActivity detail = detail(intent);
        tap(detail.findViewById(R.id.otoSubmit));
        OtoSubOrderActivity form = server.started(Robolectric.buildActivity(OtoSubOrderActivity.class,
                nextStarted(detail, OtoSubOrderActivity.class)));
        // A filled nickname shows the child has loaded, which the form's checks depend on.
        ServerRule.await(() -> text(form, R.id.tv_nick_name).length() > 0);
        return form;
    }

    private static void submit(Activity form, boolean agree) {
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(agree);
        tap(form.findViewById(R.id.tvSubOrder));
    }

    private static String awaitDialog() throws Exception {
        // Waits for a TipDialog specifically, since other dialogs such as loading ones may be the
        // latest while the request runs.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipDialogMessage)).getText().toString();
    }

    private void unbindCampuses() {
        // Removes only the first student_campuses row. The test relies on that leaving the child
        // bound to no campus.
        server.server().state.table("student_campuses").remove(0);
    }

    @Test
    public void chooseAnOptionOfAOneToOneCourseAndOrderIt() throws Exception {
        // The search the home tab opens, its one-to-one row, the course in the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("RESULT_ONLY", false);
        SearchActivity search = server.started(Robolectric.buildActivity(SearchActivity.class, intent));
        ((TextView) search.findViewById(R.id.inputBox)).setText("数学");
        // The search popup's fourth child is the one-to-one entry, which opens
        // OtoSearchListFirstTempletNewActivity.
        tap(((ViewGroup) search.findViewById(R.id.search_popwindow)).getChildAt(3));
        SearchListActivity list = server.started(Robolectric.buildActivity(OtoSearchListFirstTempletNewActivity.class,
                nextStarted(search, OtoSearchListFirstTempletNewActivity.class)));
        ServerRule.await(() -> fragment(list, OneToOneListFragment.class) != null);
        RecyclerView goods = fragment(list, OneToOneListFragment.class).getView().findViewById(R.id.swipe_target);
        ServerRule.await(() -> goods.getChildCount() == 1);
        tap(goods.getChildAt(0));
        OneToOneDetailsActivity detail = detail(nextStarted(list, OneToOneDetailsActivity.class));
        assertEquals("小学数学一对一", text(detail, R.id.otoName));
        // The first option's price is shown before anything is chosen.
        assertEquals("￥3600.00", text(detail, R.id.otoAmount));

        // Both popups are used at index 1. The displayed mode, hours and amount below follow from
        // those two picks.
        choose(detail, R.id.otoModel, 1);
        choose(detail, R.id.otoHour, 1);
        assertEquals("在线授课", text(detail, R.id.otoModel));
        assertEquals("60课时", text(detail, R.id.otoHour));
        assertEquals("￥8400.00", text(detail, R.id.otoAmount));
        tap(detail.findViewById(R.id.otoSubmit));

        OtoSubOrderActivity form = server.started(Robolectric.buildActivity(OtoSubOrderActivity.class,
                nextStarted(detail, OtoSubOrderActivity.class)));
        ServerRule.await(() -> "中关村校区".equals(text(form, R.id.textCampus)));
        assertEquals("王小明", text(form, R.id.tv_nick_name));
        assertEquals("授课模式：在线授课", text(form, R.id.courseModel));
        assertEquals("购买课时：60", text(form, R.id.courseHour));
        assertEquals("￥8400.00", text(form, R.id.realCost));

        submit(form, true);

        Intent payment = nextStarted(form, PayOrderConfirmActivity.class);
        // The ORDERTYPE extra "2" matches the order_type the server stored for this one-to-one
        // order.
        assertEquals("2", payment.getStringExtra("ORDERTYPE"));
        // The PAYMENT extra carries the AddOrderResponse, whose order id finds the new row.
        String orderId = ((AddOrderResponse) payment.getParcelableExtra("PAYMENT")).result.order_id;
        JsonObject order = server.server().state.find("orders", "id", orderId);
        assertEquals("s1", order.get("student_id").getAsString());
        assertEquals("2", order.get("order_type").getAsString());
        assertEquals("1", order.get("status").getAsString());
        assertEquals("8400.00", order.get("money").getAsString());
        JsonObject item = order.getAsJsonArray("goods").get(0).getAsJsonObject();
        assertEquals("o1", item.get("goods_id").getAsString());
        // os5 is the sub-option that mode 1 and hours 1 resolve to, and the stored hour count
        // matches the 60 shown.
        assertEquals("os5", item.get("oto_son_id").getAsString());
        assertEquals("60", item.get("class_hour").getAsString());
        assertEquals("c1", item.get("campus_id").getAsString());
        // The form finishes once it has handed off to payment.
        assertTrue(form.isFinishing());

        PayOrderConfirmActivity pay = server.started(Robolectric.buildActivity(PayOrderConfirmActivity.class, payment));
        // The payment screen shows the trade number the server generated for the order.
        assertEquals(order.get("trade_no").getAsString(), text(pay, R.id.tv_order_num));
    }

    @Test
    public void anOptionWithdrawnMeanwhileIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneToOneDetailsActivity.class);
        intent.putExtra("OTO_ID", "o2");
        OneToOneDetailsActivity detail = detail(intent);
        JsonArray prices = server.server().state.table("oto_prices");
        // The price row is removed after the detail has loaded, so the screen still offers os3.
        // Only the server's check at submit time can catch this.
        prices.remove(server.server().state.find("oto_prices", "oto_son_id", "os3"));
        tap(detail.findViewById(R.id.otoSubmit));
        assertEquals("请重新选择授课模式和课时", awaitDialog());
        assertEquals("该课时已下架", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipDialogTitle)).getText().toString());
        // A refused option leaves the user on the detail screen: no activity is started.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theFormChecksAgreementChildCampusAndPrice() throws Exception {
        // The agreement first, then the server's price: an amount that changed since is refused.
        OtoSubOrderActivity stale = form("o1");
        ServerRule.await(() -> "中关村校区".equals(text(stale, R.id.textCampus)));
        // Raises the unit price of o1's first option after the form has loaded the old amount.
        server.server().state.find("oto_prices", "oto_son_id", "os1").addProperty("unit_price", "190");
        // The agreement is checked before the server's price, so this first submit must stop at
        // the toast.
        submit(stale, false);
        awaitToast("请先查看并勾选购买协议哦~");
        // Waits in real time between two taps on the same submit button; the second tap is only
        // expected to be handled after this gap.
        Thread.sleep(600);
        submit(stale, true);
        assertEquals("课程价格已变动，请返回重新下单", awaitDialog());
        // A price mismatch creates no one-to-one order at all.
        assertTrue(server.server().state.rows("orders", "order_type", "2").isEmpty());

        // A child bound to no campus picks one of the campuses that offer the course.
        unbindCampuses();
        OtoSubOrderActivity choose = form("o1");
        // A child without a campus gets the campus prompt, and submitting without picking one must
        // be refused.
        ServerRule.await(() -> "请选择方便您孩子上课的校区".equals(text(choose, R.id.textCampusDetails)));
        submit(choose, true);
        awaitToast("您尚未给孩子选择合适的校区，请选择校区");
        tap(choose.findViewById(R.id.chooseCampus));
        ShadowActivity.IntentForResult picker = shadowOf(choose).getNextStartedActivityForResult();
        // The picker is started for result with request code 36.
        assertEquals(36, picker.requestCode);
        CampusSelectActivity select = server.started(Robolectric.buildActivity(CampusSelectActivity.class,
                nextStarted(choose, CampusSelectActivity.class)));
        RecyclerView campuses = select.findViewById(R.id.campusRecyclerView);
        ServerRule.await(() -> campuses.getChildCount() == 2);
        tap(campuses.getChildAt(1));
        // Delivers the picker's result intent to the form with result code 37, which the form
        // accepts as a chosen campus. Picking the second of the two campuses fills the campus
        // name.
        shadowOf(choose).receiveResult(picker.intent, 37, shadowOf(select).getResultIntent());
        assertEquals("五道口校区", text(choose, R.id.textCampus));

        // No campus offers the course to this child: the service phone dialog.
        OtoSubOrderActivity none = form("o2");
        // o2 is offered at no campus for this child, so the campus field keeps its placeholder and
        // submitting opens the service phone dialog.
        ServerRule.await(() -> "校区选择".equals(text(none, R.id.textCampus)));
        submit(none, true);
        assertTrue(awaitDialog().startsWith("当前孩子未绑定校区"));

        // No child yet.
        JsonArray students = server.server().state.table("students");
        // Iterates backwards so that removing a row does not shift the indices still to be
        // visited.
        for (int i = students.size() - 1; i >= 0; i--) {
            if ("p1".equals(students.get(i).getAsJsonObject().get("parent_id").getAsString())) {
                students.remove(i);
            }
        }
        OtoSubOrderActivity childless = form("o1");
        // With no child, the nickname field shows the add-child prompt instead.
        assertEquals("添加孩子", text(childless, R.id.tv_nick_name));
        submit(childless, true);
        // the children load twice, so the load's own toast may come after this one
        ServerRule.await(() -> org.robolectric.shadows.ShadowToast.showedToast("请先添加您的孩子"));
    }
}
