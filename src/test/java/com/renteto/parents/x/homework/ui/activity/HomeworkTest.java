/*
 * Drives the homework screens against the stub server with a seeded parent signed in. The
 * child-work tabs list homework from the server, the graded-detail screen shows the answer,
 * comment, score and photos, and the edit screen sends text and a camera photo. Screens are built
 * with Robolectric, tapped with ServerRule.tap and polled with ServerRule.await until the server's
 * replies reach the main looper. Submissions are checked in the server's homeworks table, and
 * intents between screens are read and passed on by hand.
 */
package com.renteto.parents.x.homework.ui.activity;

import static com.renteto.parents.testing.ServerRule.tap;
import static com.renteto.parents.testing.ServerRule.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.x.homework.event.StudentChangedEvent;
import com.renteto.parents.x.homework.ui.fragment.ChildWorkFragment;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Homework: reading a graded homework and answering a new one with text and a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void signIn() {
        server.signIn("13800000001");
    }

    /**
     * Builds the HOMEWORK extra that the detail and edit screens are opened with; only the id and
     * student fields are filled in.
     */
    private static ChildWorkResponse.ResultBean.HomeWork homework(String id) {
        ChildWorkResponse.ResultBean.HomeWork work = new ChildWorkResponse.ResultBean.HomeWork();
        work.id = id;
        work.student_id = "s1";
        work.student_name = "王小明";
        return work;
    }

    /**
     * Reads the homework row as the server holds it at call time, so each call sees the latest
     * status.
     */
    private JsonObject work(String id) {
        return server.server().state.find("homeworks", "id", id);
    }

    @Test
    public void mineTabOpensTheNewHomeworkOfTheChildren() throws Exception {
        // A plain FragmentActivity is the caller. The intent that start sends from it is read back
        // and used to build the real screen.
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyChildWorkActivity.start(mine, 0);
        Intent intent = shadowOf(mine).getNextStartedActivity();
        MyChildWorkActivity works = Robolectric.buildActivity(MyChildWorkActivity.class, intent).setup().visible().get();
        ChildWorkFragment newTab = null;
        // Of the ChildWorkFragments the screen holds, the one whose WORKTYPE argument is 1 is the
        // tab checked here.
        for (android.support.v4.app.Fragment f : works.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChildWorkFragment && "1".equals(f.getArguments().getString("WORKTYPE"))) newTab = (ChildWorkFragment) f;
        }
        final RecyclerView list = newTab.getView().findViewById(R.id.swipe_target);
        ServerRule.await(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list by hand, at 720 by 1280, makes it bind its rows, so
        // findViewHolderForAdapterPosition returns a holder whose child name can be read.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("上课孩子：王小明", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.childName)).getText().toString());
    }

    @Test
    public void gradedHomeworkShowsTheAnswerScoreAndComment() throws Exception {
        // WORKTYPE 3 with homework hw2 opens the committed-details screen on a seeded homework.
        // Its fields fill in only once the server replies, hence the wait on the answer text.
        Intent intent = new Intent().putExtra("WORKTYPE", "3").putExtra("HOMEWORK", homework("hw2"));
        final HomeWorkCommitedDetailsActivity details = Robolectric.buildActivity(HomeWorkCommitedDetailsActivity.class, intent).setup().visible().get();
        final TextView answer = details.findViewById(R.id.myAnswer);
        ServerRule.await(() -> "已完成练习册第12页。".equals(answer.getText().toString()));
        assertEquals("书写工整，继续保持！", ((TextView) details.findViewById(R.id.teacherComment)).getText().toString());
        assertEquals("90.0分", ((TextView) details.findViewById(R.id.score)).getText().toString());
        assertTrue(answer.isShown());

        final RecyclerView answerPhotos = details.findViewById(R.id.recycleViewAnswer);
        // The answer photos fill a separate list, so its one row is awaited before it is tapped.
        // The viewer then shows position 1 of 1.
        ServerRule.await(() -> answerPhotos.getChildCount() == 1);
        tap(answerPhotos.getChildAt(0));
        Intent photos = shadowOf(details).getNextStartedActivity();
        WorkPhotoViewActivity viewer = Robolectric.buildActivity(WorkPhotoViewActivity.class, photos).setup().get();
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.pointTips)).getText().toString());
    }

    /** Under the native graphics the app runs with, the photo is decoded and sent. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeworkIsAnsweredWithTextAndACameraPhoto() throws Exception {
        // The edit screen loads hw1's task from the server. The test waits for the task text so
        // that the submit checks run on a loaded screen.
        Intent intent = new Intent().putExtra("WORKTYPE", "1").putExtra("HOMEWORK", homework("hw1"));
        final HomeWorkEditActivity edit = Robolectric.buildActivity(HomeWorkEditActivity.class, intent).setup().visible().get();
        final TextView task = edit.findViewById(R.id.workText);
        ServerRule.await(() -> task.getText().toString().startsWith("背诵古诗"));
        TextView submit = ((ToolbarWrapper) edit.findViewById(R.id.toolbar)).getRightTextButton();

        // Submitting with neither text nor an image is refused with a toast.
        tap(submit);
        assertEquals("请输入答案或上传图片", ShadowToast.getTextOfLatestToast());

        // openCamera only starts the capture intent. The test then acts as the camera: it writes a
        // 400 by 300 JPEG to the EXTRA_OUTPUT path the app chose and returns RESULT_OK.
        edit.openCamera();
        Intent capture = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(output.getPath());
        // The output file's folder may not exist yet, so it is created before writing.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // The result is handled through the main looper, so the test waits until the adapter's
        // image list holds two entries.
        ServerRule.await(() -> edit.imagesAdapter.getImages().size() == 2);

        ((EditText) edit.findViewById(R.id.commentContentBox)).setText("床前明月光，疑是地上霜。");
        Thread.sleep(600); // the submit button takes one click per 500 ms
        // Submit asks for confirmation. Once confirmed, the server marks hw1 with status 2, stores
        // the answer text and records the first answer file's name.
        tap(submit);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tipDialogRight));

        ServerRule.await(() -> "2".equals(work("hw1").get("status").getAsString()));
        assertEquals("床前明月光，疑是地上霜。", work("hw1").get("answer_content").getAsString());
        assertEquals("HomeWork1", work("hw1").getAsJsonArray("answer_files").get(0).getAsJsonObject().get("name").getAsString());
        // The screen finishes after the server's reply, and the success toast is the last one
        // shown.
        ServerRule.await(edit::isFinishing);
        assertEquals("作业提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newHomeworkTabListsAllChildrenThenThePickedChild() throws Exception {
        // The tab is added to a plain host with WORKTYPE 1 and no child chosen, and it lists two
        // rows from the seed.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChildWorkFragment tab = new ChildWorkFragment();
        Bundle args = new Bundle();
        args.putString("WORKTYPE", "1");
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        final RecyclerView list = tab.getView().findViewById(R.id.swipe_target);
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Posting StudentChangedEvent on the app's event bus makes the tab reload for that child.
        // The list drops to one row, and the tab's child id follows the event.
        EventBus.post(new StudentChangedEvent("s2"));
        ServerRule.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("s2", tab.getChildId());
    }

    @Test
    public void answerLostToTheNetworkIsReported() throws Exception {
        Intent intent = new Intent().putExtra("WORKTYPE", "1").putExtra("HOMEWORK", homework("hw1"));
        final HomeWorkEditActivity edit = Robolectric.buildActivity(HomeWorkEditActivity.class, intent).setup().visible().get();
        final TextView task = edit.findViewById(R.id.workText);
        ServerRule.await(() -> task.getText().toString().startsWith("背诵古诗"));
        // The server is made unreachable only after the task has loaded, so only the submit
        // request fails.
        server.makeUnreachable();
        ((EditText) edit.findViewById(R.id.commentContentBox)).setText("答案");
        tap(((ToolbarWrapper) edit.findViewById(R.id.toolbar)).getRightTextButton());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tipDialogRight));
        awaitToast("由于网络原因，提交作业失败！");
        // The failed submit leaves hw1's status on the server at 1.
        assertEquals("1", work("hw1").get("status").getAsString());
    }
}
