package com.renteto.parents.x.ui.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.ServerRule.awaitToast;
import static com.renteto.parents.testing.ServerRule.nextStarted;
import static com.renteto.parents.testing.ServerRule.tap;
import static com.renteto.parents.testing.ServerRule.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.CampusSelectActivity;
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
 * The one-to-one order form (OtoSubOrderActivity): the child, a campus it may take the course at,
 * the purchase agreement, then the order on the stand-in server and on to payment.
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
     * The chosen price option of a one-to-one course, as OtoSubOrderActivity.start passes it.
     */
    private static OtoSubmitResponse.ResultBean option(String otoId, String otoSonId, String otoName, String classHour,
                                                      String unitPrice, String realAmount) {
        OtoSubmitResponse.ResultBean bean = new OtoSubmitResponse.ResultBean();
        bean.oto_id = otoId;
        bean.oto_son_id = otoSonId;
        bean.oto_name = otoName;
        bean.oto_teaching_mode = "老师上门";
        bean.teaching_mode = "1";
        bean.class_hour = classHour;
        bean.unit_price = unitPrice;
        bean.real_amount = realAmount;
        bean.small_photo = "";
        return bean;
    }

    private OtoSubOrderActivity open(OtoSubmitResponse.ResultBean bean) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtoSubOrderActivity.class);
        intent.putExtra("OTOSUBMITBEAN", bean);
        OtoSubOrderActivity form = server.started(Robolectric.buildActivity(OtoSubOrderActivity.class, intent));
        ServerRule.await(() -> text(form, R.id.tv_nick_name).length() > 0);
        return form;
    }

    private static void submit(Activity form, boolean agree) {
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(agree);
        tap(form.findViewById(R.id.tvSubOrder));
    }

    private static String awaitDialog() throws Exception {
        ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipDialogMessage)).getText().toString();
    }

    private void unbindCampuses() {
        server.server().state.table("student_campuses").remove(0);
    }

    @Test
    public void placeAOneToOneOrderForAChild() throws Exception {
        OtoSubOrderActivity form = open(option("o1", "os1", "小学数学一对一", "20", "180", "3600"));
        ServerRule.await(() -> "中关村校区".equals(text(form, R.id.textCampus)));
        assertEquals("王小明", text(form, R.id.tv_nick_name));
        assertEquals("购买课时：20", text(form, R.id.courseHour));
        assertEquals("￥3600", text(form, R.id.realCost));

        submit(form, true);

        Intent payment = nextStarted(form, PayOrderConfirmActivity.class);
        assertEquals("2", payment.getStringExtra("ORDERTYPE"));
        String orderId = ((AddOrderResponse) payment.getParcelableExtra("PAYMENT")).result.order_id;
        JsonObject order = server.server().state.find("orders", "id", orderId);
        assertEquals("s1", order.get("student_id").getAsString());
        assertEquals("2", order.get("order_type").getAsString());
        assertEquals("1", order.get("status").getAsString());
        assertEquals("3600.00", order.get("money").getAsString());
        JsonObject item = order.getAsJsonArray("goods").get(0).getAsJsonObject();
        assertEquals("o1", item.get("goods_id").getAsString());
        assertEquals("c1", item.get("campus_id").getAsString());
        assertTrue(form.isFinishing());

        PayOrderConfirmActivity pay = server.started(Robolectric.buildActivity(PayOrderConfirmActivity.class, payment));
        assertEquals(order.get("trade_no").getAsString(), text(pay, R.id.tv_order_num));
    }

    @Test
    public void theFormChecksAgreementChildCampusAndPrice() throws Exception {
        // The agreement first, then the server's price: a stale amount is refused.
        OtoSubOrderActivity stale = open(option("o1", "os1", "小学数学一对一", "20", "180", "3000"));
        ServerRule.await(() -> "中关村校区".equals(text(stale, R.id.textCampus)));
        submit(stale, false);
        awaitToast("请先查看并勾选购买协议哦~");
        Thread.sleep(600);
        submit(stale, true);
        assertEquals("课程价格已变动，请返回重新下单", awaitDialog());
        assertTrue(server.server().state.rows("orders", "order_type", "2").isEmpty());

        // A child bound to no campus picks one of the campuses that offer the course.
        unbindCampuses();
        OtoSubOrderActivity choose = open(option("o1", "os1", "小学数学一对一", "20", "180", "3600"));
        ServerRule.await(() -> "请选择方便您孩子上课的校区".equals(text(choose, R.id.textCampusDetails)));
        submit(choose, true);
        awaitToast("您尚未给孩子选择合适的校区，请选择校区");
        tap(choose.findViewById(R.id.chooseCampus));
        ShadowActivity.IntentForResult picker = shadowOf(choose).getNextStartedActivityForResult();
        assertEquals(36, picker.requestCode);
        CampusSelectActivity select = server.started(Robolectric.buildActivity(CampusSelectActivity.class, picker.intent));
        RecyclerView campuses = select.findViewById(R.id.campusRecyclerView);
        campuses.measure(0, 0);
        campuses.layout(0, 0, 480, 800);
        tap(campuses.getChildAt(1));
        shadowOf(choose).receiveResult(picker.intent, 37, shadowOf(select).getResultIntent());
        assertEquals("五道口校区", text(choose, R.id.textCampus));

        // No campus offers the course to this child: the service phone dialog.
        OtoSubOrderActivity none = open(option("o2", "os3", "初中英语一对一", "20", "220", "4400"));
        ServerRule.await(() -> "校区选择".equals(text(none, R.id.textCampus)));
        submit(none, true);
        assertTrue(awaitDialog().startsWith("当前孩子未绑定校区"));

        // No child yet.
        JsonArray students = server.server().state.table("students");
        for (int i = students.size() - 1; i >= 0; i--) {
            if ("p1".equals(students.get(i).getAsJsonObject().get("parent_id").getAsString())) {
                students.remove(i);
            }
        }
        OtoSubOrderActivity childless = open(option("o1", "os1", "小学数学一对一", "20", "180", "3600"));
        assertEquals("添加孩子", text(childless, R.id.tv_nick_name));
        submit(childless, true);
        // the children load twice, so the load's own toast may come after this one
        ServerRule.await(() -> org.robolectric.shadows.ShadowToast.showedToast("请先添加您的孩子"));
    }
}
