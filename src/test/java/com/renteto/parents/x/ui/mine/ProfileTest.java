/*
 * Robolectric tests of the parent's profile screens, signed in as parent p1. Each test edits one
 * field through the UI. It then checks the value stored on the server row through `onServer`, and
 * for most fields also the value in `UserSession`. Saves that finish a screen are awaited with
 * `isFinishing` and checked by result code. Saves made in place are awaited by their success
 * toast, after `ShadowToast.reset` clears earlier toasts.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.testing.ServerRule.awaitToast;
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
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.mine.activity.TradesActivity;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.EditRealNameActivity;
import com.renteto.parents.x.ui.mine.activity.EditUserNameActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;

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
 * The parent's own profile (x PersonInfoActivity and the screens it opens), each field saved on the
 * server and in the stored Parent.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void signIn() {
        server.signIn("13800000001");
    }

    private String onServer(String field) {
        // Returns the current string value of one field of the p1 server row. It throws a
        // NullPointerException if the field is absent.
        return server.server().state.find("parents", "id", "p1").get(field).getAsString();
    }

    @Test
    public void nicknameIsSaved() throws Exception {
        final EditUserNameActivity edit = Robolectric.buildActivity(EditUserNameActivity.class, new Intent()).setup().get();
        ((TextView) edit.findViewById(R.id.userName)).setText("小明妈妈");
        tap(edit.findViewById(R.id.save));
        ServerRule.await(edit::isFinishing);

        // The nickname screen returns result code 18, the real-name screen 20, and the industry
        // list 22.
        assertEquals(18, shadowOf(edit).getResultCode());
        assertEquals("小明妈妈", onServer("username"));
        assertEquals("小明妈妈", UserSession.getParent().getUsername());
    }

    @Test
    public void realNameIsSaved() throws Exception {
        final EditRealNameActivity edit = Robolectric.buildActivity(EditRealNameActivity.class, new Intent()).setup().get();
        ((TextView) edit.findViewById(R.id.realName)).setText("王芳");
        tap(edit.findViewById(R.id.save));
        ServerRule.await(edit::isFinishing);

        assertEquals(20, shadowOf(edit).getResultCode());
        assertEquals("王芳", onServer("name"));
    }

    @Test
    public void blankOrUnchangedNamesAreRefused() {
        EditUserNameActivity nickname = Robolectric.buildActivity(EditUserNameActivity.class, new Intent()).setup().get();
        ((TextView) nickname.findViewById(R.id.userName)).setText("  ");
        tap(nickname.findViewById(R.id.save));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        EditRealNameActivity realName = Robolectric.buildActivity(EditRealNameActivity.class, new Intent()).setup().get();
        tap(realName.findViewById(R.id.save));
        assertEquals("没有修改任何内容", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Walks the view tree depth-first and returns the first NumberPicker found, or null if there
     * is none. The first picker in the date dialog is taken to be the year.
     */
    private static NumberPicker yearWheel(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            NumberPicker wheel = yearWheel(((ViewGroup) root).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    @Test
    public void sexBirthdayAndAvatarAreSaved() throws Exception {
        final PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class, new Intent()).setup().visible().get();
        final TextView sex = info.findViewById(R.id.personSex);
        // The stored profile starts as female. Choosing male in the popup stores "1" on the
        // server.
        assertEquals("女", sex.getText().toString());

        tap(info.findViewById(R.id.personSexContainer));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.maleSelector));
        tap(popup.findViewById(R.id.ok));
        ServerRule.await(() -> "男".equals(sex.getText().toString()));
        assertEquals("1", onServer("sex"));

        tap(info.findViewById(R.id.personBirthdayContainer));
        // Earlier toasts are cleared so that `awaitToast` waits for this save's own success toast.
        ShadowToast.reset();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only the year changes, so the month and day stay 03-12 in the saved "1986-03-12".
        yearWheel(picker).setValue(1986);
        tapText(picker, "确定");
        awaitToast("修改成功");
        assertEquals("1986-03-12", onServer("birthday"));
        assertEquals("1986-03-12", UserSession.getBirthday());

        tap(info.findViewById(R.id.personHeadContainer));
        ShadowToast.reset();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.takePhoto));
        Intent capture = shadowOf(info).getNextStartedActivity();
        // The camera intent names an output file. The test writes a 300 by 300 JPEG there itself,
        // then sends RESULT_OK back to the screen as the camera would.
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK, new Intent());
        awaitToast("修改成功");
        // The uploaded photo is stored as a .jpg path, and the session holds the same value.
        assertTrue(onServer("avatar").endsWith(".jpg"));
        assertEquals(onServer("avatar"), UserSession.getAvatar());
    }

    @Test
    public void industryIsPickedFromTheList() throws Exception {
        final TradesActivity trades = Robolectric.buildActivity(TradesActivity.class, new Intent()).setup().get();
        ListView list = trades.findViewById(R.id.tradesList);
        // Position 1 of the industry list is "IT/互联网". Clicking it saves the choice and finishes
        // the screen.
        shadowOf(list).performItemClick(1);
        ServerRule.await(trades::isFinishing);

        assertEquals(22, shadowOf(trades).getResultCode());
        assertEquals("IT/互联网", onServer("industry"));
        assertEquals("IT/互联网", UserSession.getIndustry());
    }
}
