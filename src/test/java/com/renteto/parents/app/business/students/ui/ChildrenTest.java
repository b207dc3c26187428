/*
 * Drives the children screens under Robolectric against ServerRule's server after signing in one
 * parent. The cases cover the list in select mode, changing the default child, editing a name and
 * a sex, and adding a child field by field. A screen started by another is built by hand from the
 * recorded intent, and its result is passed back with receiveResult. Checks read the server's
 * students table through child or find.
 */
package com.renteto.parents.app.business.students.ui;

import static com.renteto.parents.testing.ServerRule.tap;
import static com.renteto.parents.testing.ServerRule.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.business.students.R;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The parent's children: the list and its select mode, adding a child and editing one.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildrenTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Runs before each test, so every screen sees a signed-in session.
     */
    @Before
    public void signIn() {
        server.signIn("13800000001");
    }

    /**
     * The server's row for the student with this id.
     */
    private JsonObject child(String id) {
        return server.server().state.find("students", "id", id);
    }

    @Test
    public void childrenAreListedAndOneIsPickedForAnOrder() throws Exception {
        // The SELECT_CHILD_ONLY extra opens the list in select mode.
        Intent intent = new Intent().putExtra("SELECT_CHILD_ONLY", true);
        intent.setClassName("com.renteto.parents.jerryschool", MyChildrenActivity.class.getName());
        final MyChildrenActivity children = Robolectric.buildActivity(MyChildrenActivity.class, intent).setup().get();
        final ListView list = children.findViewById(R.id.childrenList);
        // The parent has two children on the server; waits until the adapter holds both.
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // Picks the second row, index 1.
        shadowOf(list).performItemClick(1);
        tap(children.findViewById(R.id.selectOk));

        // Select mode returns result code 34 with the picked child as a parcel.
        assertEquals(34, shadowOf(children).getResultCode());
        StudentsResponse.Student picked = shadowOf(children).getResultIntent().getParcelableExtra("SELECTED_CHILD");
        assertEquals("王小红", picked.name);
    }

    @Test
    public void anotherChildBecomesTheDefault() throws Exception {
        final MyChildrenActivity children = Robolectric.buildActivity(MyChildrenActivity.class).setup().get();
        final ListView list = children.findViewById(R.id.childrenList);
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Runs queued work so the list rows exist before getChildAt reads the second one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(list.getChildAt(1).findViewById(R.id.defaultChildTagChecker));

        // The server moves the default: s2 becomes 1 and s1 becomes 0.
        ServerRule.await(() -> "1".equals(child("s2").get("is_default").getAsString()));
        assertEquals("0", child("s1").get("is_default").getAsString());
    }

    @Test
    public void childNameIsEdited() throws Exception {
        StudentsResponse.Student s1 = new StudentsResponse.Student();
        s1.id = "s1";
        s1.name = "王小明";
        Intent intent = new Intent().putExtra("CHILD", s1);
        final EditChildNameActivity edit = Robolectric.buildActivity(EditChildNameActivity.class, intent).setup().get();
        TextView name = edit.findViewById(R.id.childName);

        name.setText("王小明");
        tap(edit.findViewById(R.id.save));
        // Saving an unchanged name only shows a toast; the screen stays open.
        assertEquals("没有修改任何内容", ShadowToast.getTextOfLatestToast());

        name.setText("王晓明");
        tap(edit.findViewById(R.id.save));
        // A real change finishes the screen with result code 8 and updates the server row.
        ServerRule.await(edit::isFinishing);
        assertEquals(8, shadowOf(edit).getResultCode());
        assertEquals("王晓明", child("s1").get("name").getAsString());
    }

    @Test
    public void sexIsPickedForAChildWithoutOne() throws Exception {
        StudentsResponse.Student s2 = new StudentsResponse.Student();
        s2.id = "s2";
        s2.name = "王小红";
        Intent intent = new Intent().putExtra("CHILD", s2);
        final EditChildActivity edit = Robolectric.buildActivity(EditChildActivity.class, intent).setup().get();

        tap(edit.findViewById(R.id.childSexContainer));
        // The sex picker opens as a popup window, found as the application's latest one.
        View sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(sex.findViewById(R.id.maleSelector));
        tap(sex.findViewById(R.id.ok));
        // Choosing male and confirming stores "1" as the child's sex on the server.
        ServerRule.await(() -> "1".equals(child("s2").get("sex").getAsString()));
    }

    /**
     * Fills one field through the screen it opens: that screen is run with the same Intent and its
     * result handed back.
     */
    private static void fillThrough(AddChildActivity add, Class<? extends Activity> screen, int input, String value) {
        // The intent the add screen started for this field is used to build the field's screen.
        Intent intent = shadowOf(add).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(screen, intent).setup().get();
        ((TextView) edit.findViewById(input)).setText(value);
        tap(edit.findViewById(R.id.save));
        // Hands the field screen's code and intent back to the add screen as its result.
        shadowOf(add).receiveResult(intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private static void submitExpecting(AddChildActivity add, String toast) {
        // Each submit with a field missing shows the toast for the first missing one, so the test
        // fills the fields in that order.
        tap(add.findViewById(R.id.addChild));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChildIsAddedFieldByField() throws Exception {
        final MyChildrenActivity children = Robolectric.buildActivity(MyChildrenActivity.class).setup().get();
        final ListView list = children.findViewById(R.id.childrenList);
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The toolbar's right text button opens the add screen.
        tap(((ToolbarWrapper) children.findViewById(R.id.toolbar)).getRightTextButton());
        Intent addIntent = shadowOf(children).getNextStartedActivity();
        final AddChildActivity add = Robolectric.buildActivity(AddChildActivity.class, addIntent).setup().visible().get();

        submitExpecting(add, "请选择孩子的头像");
        tap(add.findViewById(R.id.childHeadContainer));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.takePhoto));
        Intent capture = shadowOf(add).getNextStartedActivity();
        // Writes a 300 by 300 JPEG to the file named by the camera intent's EXTRA_OUTPUT, then
        // reports RESULT_OK.
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(add).receiveResult(capture, Activity.RESULT_OK, new Intent());

        submitExpecting(add, "请输入孩子的姓名");
        tap(add.findViewById(R.id.childNameContainer));
        fillThrough(add, EditChildNameActivity.class, R.id.childName, "王小刚");

        submitExpecting(add, "请选择孩子的性别");
        tap(add.findViewById(R.id.childSexContainer));
        View sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(sex.findViewById(R.id.maleSelector));
        tap(sex.findViewById(R.id.ok));

        submitExpecting(add, "请选择孩子的生日");
        tap(add.findViewById(R.id.childBirthdayContainer));
        // Taps the dialog button with that label, keeping the date shown by default.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        submitExpecting(add, "请选择孩子的学校");
        tap(add.findViewById(R.id.childSchoolContainer));
        Intent schoolsIntent = shadowOf(add).getNextStartedActivity();
        final ChildSchoolsActivity schools = Robolectric.buildActivity(ChildSchoolsActivity.class, schoolsIntent).setup().get();
        final ListView schoolList = schools.findViewById(R.id.swipe_target);
        // Three schools load; the second one is picked, and its result goes back to the add
        // screen.
        ServerRule.await(() -> schoolList.getAdapter() != null && schoolList.getAdapter().getCount() == 3);
        shadowOf(schoolList).performItemClick(1);
        shadowOf(add).receiveResult(schoolsIntent, shadowOf(schools).getResultCode(), shadowOf(schools).getResultIntent());

        submitExpecting(add, "请选择孩子的年级");
        tap(add.findViewById(R.id.childGradeContainer));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        submitExpecting(add, "请选择与孩子的关系");
        tap(add.findViewById(R.id.childRelationContainer));
        // The relation popup is confirmed with its default choice.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ok));

        submitExpecting(add, "请输入监护人姓名");
        tap(add.findViewById(R.id.guardianContainer));
        fillThrough(add, EditChildGuardianActivity.class, R.id.childGuardian, "王丽");

        submitExpecting(add, "请输入紧急联系电话");
        tap(add.findViewById(R.id.phoneContainer));
        fillThrough(add, EditChildPhoneActivity.class, R.id.childPhone, "13900000002");

        // With every field filled, the submit succeeds and the add screen finishes.
        tap(add.findViewById(R.id.addChild));
        ServerRule.await(add::isFinishing);
        JsonObject added = server.server().state.find("students", "name", "王小刚");
        assertEquals("1", added.get("sex").getAsString());
        assertEquals("育才小学", added.get("student_school_name").getAsString());
        assertEquals("sc2", added.get("student_school_id").getAsString());
        assertEquals("王丽", added.get("contacter").getAsString());
        assertEquals("13900000002", added.get("telephone").getAsString());
        // The new child is stored as the default, with an avatar file name ending in .jpg.
        assertEquals("1", added.get("is_default").getAsString());
        assertTrue(added.get("avatar").getAsString().endsWith(".jpg"));

        // Passing the add screen's result to the list reloads it, which now shows three children.
        shadowOf(children).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        ServerRule.await(() -> list.getAdapter().getCount() == 3);
    }
}
