/*
 * Drives the quit-class flow through Robolectric activities against ServerRule's in-process
 * server, and checks both what the screens show and the rows the server stores. The first test
 * goes from the customer service hub to the order list, the refund application, the success screen
 * and the refund detail, where it withdraws the application. The second test seeds a pending
 * refund row directly and withdraws it from the records list. Robolectric only records started
 * intents, so each screen is built by hand from the intent its predecessor started. Server replies
 * arrive asynchronously, so every check on loaded data goes through ServerRule.await.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.testing.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.ApplyRefundActivity;
import com.renteto.parents.x.ui.mine.activity.ApplyRefundDetailActivity;
import com.renteto.parents.x.ui.mine.activity.ApplyRefundSuccessActivity;
import com.renteto.parents.x.ui.mine.activity.CustomerServiceActivity;
import com.renteto.parents.x.ui.mine.activity.QuitApplyActivity;
import com.renteto.parents.x.ui.mine.activity.QuitApplyRecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Quitting a class from the mine tab's 退班 entry: apply with reasons, then follow and withdraw the
 * application.
 */
@RunWith(RobolectricTestRunner.class)
public class QuitClassTest {
    /**
     * A fresh rule per test gives each test its own server state. Both tests rely on rows returned
     * by state.find and state.insert being the objects the server later updates, since they await
     * changes on those same references.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void paidClassIsQuitAndTheApplicationWithdrawn() throws Exception {
        // The quit list, the application and the refund row are all requested on behalf of this
        // signed-in parent.
        server.signIn("13800000001");
        JsonObject order = server.server().state.find("orders", "id", "o1");
        // The status must be set before any screen loads. The order list below is then awaited to
        // hold exactly one quittable order, so with any other status the await never succeeds.
        order.addProperty("status", "2");
        // The first goods item's price is read from the seeded data rather than hard-coded, and is
        // later compared with the refund amount.
        final String price = order.getAsJsonArray("goods").get(0).getAsJsonObject().get("price").getAsString();

        CustomerServiceActivity hub = Robolectric.buildActivity(CustomerServiceActivity.class, new Intent()).setup().get();
        tap(hub.findViewById(R.id.quitApply));
        // getNextStartedActivity consumes the recorded intent. Building the next activity from it
        // carries over whatever extras the hub put in.
        Intent intent = shadowOf(hub).getNextStartedActivity();
        final QuitApplyActivity orders = Robolectric.buildActivity(QuitApplyActivity.class, intent).setup().get();
        final RecyclerView list = orders.findViewById(R.id.quitList);
        // Both conditions are needed: the adapter is attached before the orders arrive, and the
        // count reaches 1 only once the reply is bound.
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Each order row nests a ListView of its courses. The first course's date range is checked
        // as the adapter formats it, with both ends joined into one string.
        ListView courses = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.orders);
        assertEquals("2026-12-20至2027-03-20", ((TextView) courses.getChildAt(0).findViewById(R.id.tvCourseData)).getText().toString());
        // This quitApply is the button inside the order row, a different view from the hub's
        // button with the same id.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quitApply));

        intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(ApplyRefundActivity.class.getName(), intent.getComponent().getClassName());
        final ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, intent).setup().get();
        final TextView amount = apply.findViewById(R.id.tvRefundAmount);
        // The expected text is the price formatted through the mall_cost resource, so the check
        // follows the resource's format rather than a literal.
        ServerRule.await(() -> apply.getString(R.string.mall_cost, price).equals(amount.getText().toString()));

        // Submitting before any reason is chosen must stop at a toast without starting a screen.
        tap(apply.findViewById(R.id.tvSubmit));
        assertEquals("请选择退班原因", ShadowToast.getTextOfLatestToast());
        // Drains the main looper so that work queued by the toast finishes before the next tap.
        ShadowLooper.idleMainLooper();

        tap(apply.findViewById(R.id.rlChooseReason));
        // The reason popup cannot be found through the view tree, so the private reasonWindow
        // field is read by reflection. Renaming that field breaks this test.
        java.lang.reflect.Field shown = ApplyRefundActivity.class.getDeclaredField("reasonWindow");
        shown.setAccessible(true);
        PopupWindow reasons = (PopupWindow) shown.get(apply);
        assertTrue(reasons.isShowing());
        ((ListView) reasons.getContentView().findViewById(R.id.reasonList)).setItemChecked(0, true);
        tap(reasons.getContentView().findViewById(R.id.reasonOk));
        tap(apply.findViewById(R.id.tvSubmit));
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // right after still returns it.
        ServerRule.await(() -> shadowOf(apply).peekNextStartedActivity() != null);

        intent = shadowOf(apply).getNextStartedActivity();
        assertEquals(ApplyRefundSuccessActivity.class.getName(), intent.getComponent().getClassName());
        // The service_number extra is the only link between the success screen's intent and the
        // refund row the server created.
        String serviceNumber = intent.getStringExtra("service_number");
        JsonObject refund = server.server().state.find("refunds", "service_number", serviceNumber);
        assertEquals("o1", refund.get("order_id").getAsString());
        assertEquals("时间冲突", refund.getAsJsonArray("quit_reason").get(0).getAsString());

        ApplyRefundSuccessActivity success = Robolectric.buildActivity(ApplyRefundSuccessActivity.class, intent).setup().get();
        tap(success.findViewById(R.id.browseRefundDetails));
        intent = shadowOf(success).getNextStartedActivity();
        final ApplyRefundDetailActivity detail = Robolectric.buildActivity(ApplyRefundDetailActivity.class, intent).setup().get();
        final TextView number = detail.findViewById(R.id.orderNumber);
        // The detail screen fills in asynchronously. Matching the service number proves it loaded
        // this refund before the cancel button is used.
        ServerRule.await(() -> serviceNumber.equals(number.getText().toString()));
        tap(detail.findViewById(R.id.cancelApply));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // tipDialogRight is the confirming button of the latest dialog. Withdrawal is only
        // requested after this confirmation.
        tap(confirm.findViewById(R.id.tipDialogRight));
        // A withdrawal is expected to move the same refund row to quit_status "4".
        ServerRule.await(() -> "4".equals(refund.get("quit_status").getAsString()));
    }

    @Test
    public void applicationIsWithdrawnFromTheRecords() throws Exception {
        server.signIn("13800000001");
        server.server().state.find("orders", "id", "o1").addProperty("status", "2");
        // The refund row is built by hand with the fields the records list reads. Its sub_order_id
        // array names the order's goods line "o1_g1".
        JsonObject refund = new JsonObject();
        refund.addProperty("parent_id", "p1");
        refund.addProperty("order_id", "o1");
        refund.addProperty("service_number", "TB900");
        // quit_status "2" is expected to make the row's status label read as an application still
        // in progress.
        refund.addProperty("quit_status", "2");
        refund.addProperty("type", "6");
        refund.addProperty("quit_class_type", "1");
        JsonArray subOrders = new JsonArray();
        subOrders.add("o1_g1");
        refund.add("sub_order_id", subOrders);
        server.server().state.insert("refunds", refund);

        CustomerServiceActivity hub = Robolectric.buildActivity(CustomerServiceActivity.class, new Intent()).setup().get();
        tap(hub.findViewById(R.id.quitRecord));
        QuitApplyRecordActivity records = Robolectric.buildActivity(QuitApplyRecordActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        final RecyclerView list = records.findViewById(R.id.recordList);
        // Same wait as in the first test: the adapter exists before the records arrive.
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("退班中", ((TextView) row.findViewById(R.id.serviceStatus)).getText().toString());
        // canceApply is spelled as the layout names it. Tapping it withdraws without the confirm
        // dialog the detail screen shows.
        tap(row.findViewById(R.id.canceApply));
        // Withdrawing from the records list is expected to set the same status value as
        // withdrawing from the detail screen.
        ServerRule.await(() -> "4".equals(refund.get("quit_status").getAsString()));
    }
}
