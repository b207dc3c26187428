package com.renteto.parents.x.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.mine.activity.TradesActivity;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.EditRealNameActivity;
import com.renteto.parents.x.ui.mine.activity.EditUserNameActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The parent's own profile fields, each saved on the server and in the stored Parent.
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
        return server.server().state.find("parents", "id", "p1").get(field).getAsString();
    }

    @Test
    public void nicknameIsSaved() throws Exception {
        final EditUserNameActivity edit = Robolectric.buildActivity(EditUserNameActivity.class, new Intent()).setup().get();
        ((TextView) edit.findViewById(R.id.userName)).setText("小明妈妈");
        edit.findViewById(R.id.save).performClick();
        ServerRule.await(edit::isFinishing);

        assertEquals(18, shadowOf(edit).getResultCode());
        assertEquals("小明妈妈", onServer("username"));
        assertEquals("小明妈妈", UserSession.getParent().getUsername());
    }

    @Test
    public void realNameIsSaved() throws Exception {
        final EditRealNameActivity edit = Robolectric.buildActivity(EditRealNameActivity.class, new Intent()).setup().get();
        ((TextView) edit.findViewById(R.id.realName)).setText("王芳");
        edit.findViewById(R.id.save).performClick();
        ServerRule.await(edit::isFinishing);

        assertEquals(20, shadowOf(edit).getResultCode());
        assertEquals("王芳", onServer("name"));
    }

    @Test
    public void blankOrUnchangedNamesAreRefused() {
        EditUserNameActivity nickname = Robolectric.buildActivity(EditUserNameActivity.class, new Intent()).setup().get();
        ((TextView) nickname.findViewById(R.id.userName)).setText("  ");
        nickname.findViewById(R.id.save).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        EditRealNameActivity realName = Robolectric.buildActivity(EditRealNameActivity.class, new Intent()).setup().get();
        realName.findViewById(R.id.save).performClick();
        assertEquals("没有修改任何内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void industryIsPickedFromTheList() throws Exception {
        final TradesActivity trades = Robolectric.buildActivity(TradesActivity.class, new Intent()).setup().get();
        ListView list = trades.findViewById(R.id.tradesList);
        shadowOf(list).performItemClick(1);
        ServerRule.await(trades::isFinishing);

        assertEquals(22, shadowOf(trades).getResultCode());
        assertEquals("IT/互联网", onServer("industry"));
        assertEquals("IT/互联网", UserSession.getIndustry());
    }
}
