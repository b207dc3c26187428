/*
 * End-to-end tests of the e-invoice screens against the stub server. Each test signs in a seeded
 * parent, builds the screens with Robolectric, taps through them with ServerRule.tap and polls
 * with ServerRule.await until replies have reached the main looper. Each screen is built on its
 * own, so results that one screen returns to another are handed across by hand through
 * receiveResult. Outcomes are checked on the screens, through toasts and fields, and in the
 * server's tables, which the rule puts back to their seed before each test.
 */
package com.renteto.parents.x.business.invoice.ui;

import static com.renteto.parents.testing.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.business.invoice.R;
import com.renteto.parents.x.widget.XEditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * E-invoices: the invoice home, requesting one for a child's courses with every form check, the
 * records with one invoice's detail, and resending it to another email.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    /**
     * Created per test: before each test it resets the stub server and points the app at it, and
     * after the test it lets late replies land and clears the server property.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Runs after the rule's before(), so the session is opened on a server that has already been
     * reset. Every screen here reads the parent and token that the sign-in stores.
     */
    @Before
    public void signIn() {
        server.signIn("13800000001");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Taps the right-hand button of the latest dialog, which is the confirmation step that the
     * submit buttons in these tests open.
     */
    private static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tipDialogRight));
    }

    /**
     * Inserts an already issued invoice for child s1 straight into the server's table and returns
     * the row. emailSentAt is stored as email_sent_at, and both callers pass 0.
     */
    private JsonObject issuedInvoice(long emailSentAt) {
        JsonObject invoice = new JsonObject();
        invoice.addProperty("parent_id", "p1");
        invoice.addProperty("student_id", "s1");
        invoice.addProperty("student_name", "王小明");
        invoice.addProperty("amount", "1200.00");
        invoice.addProperty("type", "2");
        invoice.addProperty("status", "1");
        invoice.addProperty("invoice_title", "王小明");
        invoice.addProperty("phone", "13800000001");
        invoice.addProperty("email", "old@example.com");
        invoice.addProperty("invoice_goods", "少儿英语（秋季班）");
        invoice.addProperty("invoice_date", "2026-12-01 10:00:00");
        invoice.addProperty("created", "2026-12-01 10:00:00");
        invoice.addProperty("is_send_email", "1");
        invoice.addProperty("email_sent_at", emailSentAt);
        server.server().state.insert("invoices", invoice);
        // The table's insert sets the row's id. It is read back here and copied into invoice_id,
        // the value the records screen is expected to pass on as INVOICE_ID.
        invoice.addProperty("invoice_id", invoice.get("id").getAsString());
        return invoice;
    }

    @Test
    public void invoiceHomeShowsTheServicePhoneAndOpensTheInvoiceScreens() {
        // The service phone reaches the home screen as the PARCELABLE_ARGUMENTS extra, and the
        // test only checks that the phone field's text contains it.
        Intent intent = new Intent().putExtra("PARCELABLE_ARGUMENTS", "400-000-0000");
        MyInvoicesActivity home = Robolectric.buildActivity(MyInvoicesActivity.class, intent).setup().get();
        assertTrue(((TextView) home.findViewById(R.id.serviceTel)).getText().toString().contains("400-000-0000"));
        tap(home.findViewById(R.id.invoice));
        assertEquals(InvoiceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home.findViewById(R.id.invoiceRecords));
        assertEquals(InvoiceRecordsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInvoiceIsRequestedForAChildsCoursesOnceInTenMinutes() throws Exception {
        InvoiceActivity form = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        TextView header = form.findViewById(R.id.invoiceHeader);
        XEditText email = form.findViewById(R.id.email);

        // With nothing filled in, the child is the first check to fail. The course picker also
        // refuses to open before a child is chosen.
        tap(form.findViewById(R.id.invoiceOk));
        assertEquals("请选择孩子", toast());
        tap(form.findViewById(R.id.courseSelector));
        assertEquals("请先选择孩子", toast());

        // The child picker is not run. Its result is returned by hand with request code 34 and a
        // student in SELECTED_CHILD, and picking the child fills the title field with the child's
        // name.
        tap(form.findViewById(R.id.childSelector));
        Intent pickChild = shadowOf(form).getNextStartedActivity();
        StudentsResponse.Student child = new StudentsResponse.Student();
        child.id = "s1";
        child.name = "王小明";
        shadowOf(form).receiveResult(pickChild, 34, new Intent().putExtra("SELECTED_CHILD", child));
        assertEquals("王小明", header.getText().toString());

        // The remaining checks are met one field at a time: an empty title, then no email, then an
        // email without an at sign, then no courses. Each tap shows the toast of the first rule
        // still broken.
        header.setText("");
        tap(form.findViewById(R.id.invoiceOk));
        assertEquals("请输入发票抬头", toast());
        header.setText("王小明");
        tap(form.findViewById(R.id.invoiceOk));
        assertEquals("请输入电子邮箱", toast());
        email.setText("wang.example.com");
        tap(form.findViewById(R.id.invoiceOk));
        assertEquals("电子邮箱格式不正确", toast());
        email.setText("wang@example.com");
        tap(form.findViewById(R.id.invoiceOk));
        assertEquals("请选择开票课程", toast());

        // The course picker gets the chosen child's id as STUDENT_ID and is built from the very
        // intent the form started, so it loads that child's courses.
        tap(form.findViewById(R.id.courseSelector));
        Intent pickCourses = shadowOf(form).getNextStartedActivity();
        assertEquals("s1", pickCourses.getStringExtra("STUDENT_ID"));
        final InvoiceCoursesActivity courses = Robolectric.buildActivity(InvoiceCoursesActivity.class, pickCourses).setup().get();
        final RecyclerView list = courses.findViewById(R.id.swipe_target);
        // Two courses are seeded for this child, so the list is awaited until it shows both. The
        // test then waits for the server to go quiet, so the taps below act on a settled list.
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // the filters' own reloads of the list have answered too
        ServerRule.await(() -> server.server().idleFor(300));
        // Confirming with nothing ticked is refused. After all is tapped, the picker finishes with
        // result code 4098, and its result intent is handed back to the form unchanged.
        tap(courses.findViewById(R.id.invoiceCoursesOk));
        assertEquals("请至少选择一门课程", toast());
        tap(courses.findViewById(R.id.all));
        tap(courses.findViewById(R.id.invoiceCoursesOk));
        assertEquals(4098, shadowOf(courses).getResultCode());
        shadowOf(form).receiveResult(pickCourses, 4098, shadowOf(courses).getResultIntent());

        // The filled form asks for confirmation. Once confirmed, the server gets one invoice row
        // whose amount and email are checked, and sub-order so2 among the chosen courses is marked
        // invoiced in invoice_goods.
        tap(form.findViewById(R.id.invoiceOk));
        confirm();
        ServerRule.await(() -> server.server().state.table("invoices").size() == 1);
        JsonObject invoice = server.server().state.table("invoices").get(0).getAsJsonObject();
        assertEquals("2000.00", invoice.get("amount").getAsString());
        assertEquals("wang@example.com", invoice.get("email").getAsString());
        assertEquals("1", server.server().state.find("invoice_goods", "sub_order_id", "so2").get("invoiced").getAsString());
        // The form finishes only after the server has answered, and the last screen it started is
        // the success screen.
        ServerRule.await(form::isFinishing);
        assertEquals(InvoiceSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // Submitting the same form again straight away is refused. The toast is checked right
        // after the tap with no wait for a reply, and the table keeps its single row.
        tap(form.findViewById(R.id.invoiceOk));
        confirm();
        assertEquals("发票正在打印，请10分钟后到【开票记录】查看或重新开票", toast());
        assertEquals(1, server.server().state.table("invoices").size());
    }

    @Test
    public void recordsOpenAnInvoiceWhoseNumberIsCopied() throws Exception {
        // The records list is expected to hold only this inserted invoice.
        JsonObject issued = issuedInvoice(0);
        // visible() attaches the window, so the list lays out its rows and the row passes tap's
        // check that it is shown.
        final InvoiceRecordsActivity records = Robolectric.buildActivity(InvoiceRecordsActivity.class).setup().visible().get();
        final RecyclerView list = records.findViewById(R.id.swipe_target);
        // Both counts are awaited because the adapter can hold the item before the RecyclerView
        // has laid out a child view to tap.
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        tap(list.getChildAt(0));
        Intent open = shadowOf(records).getNextStartedActivity();
        // Tapping the row opens the detail screen with the id that issuedInvoice copied into
        // invoice_id.
        assertEquals(issued.get("invoice_id").getAsString(), open.getStringExtra("INVOICE_ID"));

        final InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, open).setup().get();
        final TextView header = detail.findViewById(R.id.invoiceHeaderContent);
        // The detail is loaded from the server, so the test waits until the title field holds the
        // child's name before tapping.
        ServerRule.await(() -> header.getText().toString().contains("王小明"));
        tap(detail.findViewById(R.id.tvFapiao));
        assertEquals("复制成功", toast());
    }

    @Test
    public void anIssuedInvoiceIsResentToAnEditedEmail() throws Exception {
        // The detail screen is opened directly with INVOICE_ID, without going through the records
        // list.
        JsonObject issued = issuedInvoice(0);
        Intent open = new Intent().putExtra("INVOICE_ID", issued.get("invoice_id").getAsString());
        final InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, open).setup().get();
        final TextView header = detail.findViewById(R.id.invoiceHeaderContent);
        ServerRule.await(() -> header.getText().toString().contains("王小明"));
        // The next screen can be started after a reply rather than within the tap, so the test
        // polls for the started intent. The one-slot array lets the lambda hand the intent out.
        tap(detail.findViewById(R.id.resendInvoice));
        final Intent[] resend = new Intent[1];
        ServerRule.await(() -> (resend[0] = shadowOf(detail).getNextStartedActivity()) != null);

        ReInvoiceActivity reInvoice = Robolectric.buildActivity(ReInvoiceActivity.class, resend[0]).setup().get();
        XEditText email = reInvoice.findViewById(R.id.email);
        // The email field is first cleared, then given an address with no dot after the at sign.
        // Each attempt is refused with its own toast before a valid address is confirmed.
        email.setText("");
        tap(reInvoice.findViewById(R.id.reInvoiceOk));
        assertEquals("请输入电子邮箱", toast());
        email.setText("new@example");
        tap(reInvoice.findViewById(R.id.reInvoiceOk));
        assertEquals("电子邮箱格式不正确", toast());
        email.setText("new@example.com");
        tap(reInvoice.findViewById(R.id.reInvoiceOk));
        confirm();
        // The resend must change the email of the very row inserted above, which is found again by
        // its id.
        ServerRule.await(() -> "new@example.com".equals(server.server().state.find("invoices", "id", issued.get("id").getAsString()).get("email").getAsString()));
    }
}
