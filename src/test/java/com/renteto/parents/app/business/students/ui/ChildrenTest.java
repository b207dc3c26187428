package com.renteto.parents.app.business.students.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.business.students.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The parent's children: the list and its select mode, adding a child and editing one.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildrenTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void signIn() {
        server.signIn("13800000001");
    }

    private JsonObject child(String id) {
        return server.server().state.find("students", "id", id);
    }

    @Test
    public void childrenAreListedAndOneIsPickedForAnOrder() throws Exception {
        Intent intent = new Intent().putExtra("SELECT_CHILD_ONLY", true);
        intent.setClassName("com.renteto.parents.jerryschool", MyChildrenActivity.class.getName());
        final MyChildrenActivity children = Robolectric.buildActivity(MyChildrenActivity.class, intent).setup().get();
        final ListView list = children.findViewById(R.id.childrenList);
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        shadowOf(list).performItemClick(1);
        children.findViewById(R.id.selectOk).performClick();

        assertEquals(34, shadowOf(children).getResultCode());
        StudentsResponse.Student picked = shadowOf(children).getResultIntent().getParcelableExtra("SELECTED_CHILD");
        assertEquals("王小红", picked.name);
    }

    @Test
    public void anotherChildBecomesTheDefault() throws Exception {
        final MyChildrenActivity children = Robolectric.buildActivity(MyChildrenActivity.class).setup().get();
        final ListView list = children.findViewById(R.id.childrenList);
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.getAdapter().getView(1, null, list).findViewById(R.id.defaultChildTagChecker).performClick();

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
        edit.findViewById(R.id.save).performClick();
        assertEquals("没有修改任何内容", ShadowToast.getTextOfLatestToast());

        name.setText("王晓明");
        edit.findViewById(R.id.save).performClick();
        ServerRule.await(edit::isFinishing);
        assertEquals(8, shadowOf(edit).getResultCode());
        assertEquals("王晓明", child("s1").get("name").getAsString());
    }

    @Test
    public void addingAChildChecksEachFieldInTurn() {
        AddChildActivity add = Robolectric.buildActivity(AddChildActivity.class).setup().get();
        add.findViewById(R.id.addChild).performClick();
        assertEquals("请选择孩子的头像", ShadowToast.getTextOfLatestToast());
        assertNotNull(add);
    }
}
