/*
 * Robolectric tests for lesson comments, trial-lesson bookings, and children's courses and
 * attendance, run against the ServerRule server state with parent 13800000001 signed in. A bare
 * `host` activity is the caller for each screen's `start` method. `next` checks the intent that
 * caller recorded and builds the real screen from it, so each screen starts as it would in the
 * app. Lists fill asynchronously, so the tests wait on adapter counts with `ServerRule.await`.
 * Before reading list rows they idle the main looper through `row`, so the rows exist. Server rows
 * are changed through `state.find`/`insert` before a screen loads, and checked afterwards on the
 * same objects.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.testing.ServerRule.tap;
import static com.renteto.parents.testing.ServerRule.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.jerryschool.api.result.LessonResult;
import com.renteto.parents.jerryschool.ui.mine.activity.LessonAttendancesActivity;
import com.renteto.parents.jerryschool.ui.mine.fragment.AuditionsFragment;
import com.renteto.parents.jerryschool.ui.mine.fragment.ChildCoursesFragment;
import com.renteto.parents.jerryschool.ui.mine.fragment.TeacherCommentsFragment;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.AttendanceDetailsActivity;
import com.renteto.parents.x.ui.mine.activity.ChildrenCoursesActivity;
import com.renteto.parents.x.ui.mine.activity.CommentCourseSelectActivity;
import com.renteto.parents.x.ui.mine.activity.CommentOnLessonsActivity;
import com.renteto.parents.x.ui.mine.activity.CommentSuccessActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsActivity;
import com.renteto.parents.x.ui.mine.activity.MyEvaluationsActivity;
import com.renteto.parents.x.ui.mine.fragment.ParentCommentsFragment;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.widget.GradeStar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lesson comments, trial lessons, and the children's courses and attendance, as the mine tab and
 * the screens before them open them.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * JUnit builds a new test instance for each test, so each test gets its own host and its own
     * record of started intents.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Before
    public void signIn() {
        server.signIn("13800000001");
        server.server().state.find("orders", "id", "o1").addProperty("status", "2");
    }

    /** The row of the laid-out list showing this position. */
    private static View row(ListView list, int position) {
        // Idling first runs pending adapter and layout work. `getChildAt` counts only visible
        // children, so the position is shifted by the first visible one; for example, position 5
        // with position 3 on top gives child 2. The result is null for a row that is off screen.
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * Each recorded intent is consumed once, so calling this twice for the same caller reads two
     * separate launches.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- comments

    private CommentOnLessonsActivity commentPage() throws Exception {
        // Opens the lesson picker for order "o1_g1", waits for its 3 lessons, and clicks position
        // 1. `performItemClick` needs the laid-out row view, which `row` provides.
        CommentCourseSelectActivity.start(host, "o1_g1");
        final CommentCourseSelectActivity select = next(host, CommentCourseSelectActivity.class);
        final ListView lessons = select.findViewById(R.id.lvCourse);
        ServerRule.await(() -> lessons.getAdapter() != null && lessons.getAdapter().getCount() == 3);
        lessons.performItemClick(row(lessons, 1), 1, 0);
        return next(select, CommentOnLessonsActivity.class);
    }

    @Test
    public void commentIsWrittenAndListed() throws Exception {
        CommentOnLessonsActivity comment = commentPage();
        ((GradeStar) comment.findViewById(R.id.effectScore)).setStars(5);
        ((GradeStar) comment.findViewById(R.id.attitudeScore)).setStars(4);
        ((GradeStar) comment.findViewById(R.id.environmentScore)).setStars(3);
        ((EditText) comment.findViewById(R.id.commentContentBox)).setText("老师讲得很细");
        // Tapping the anonymous toggle and then idling lets its state change settle before the
        // submit tap reads it.
        tap(comment.findViewById(R.id.anonymousComment));
        idle();
        tap(comment.findViewById(R.id.commentOnLessons));
        ServerRule.await(comment::isFinishing);

        // The server stores the scores as strings, and the anonymous choice as "1".
        JsonObject saved = server.server().state.find("parent_comments", "order_id", "o1_g1");
        assertEquals("老师讲得很细", saved.get("curriculum_evaluation").getAsString());
        assertEquals("5", saved.get("class_effect_score").getAsString());
        assertEquals("4", saved.get("service_attitude_score").getAsString());
        assertEquals("3", saved.get("teaching_environment_score").getAsString());
        assertEquals("1", saved.get("is_anonymous").getAsString());

        CommentSuccessActivity success = next(comment, CommentSuccessActivity.class);
        tap(success.findViewById(R.id.browseMyEvaluations));
        MyEvaluationsActivity evaluations = next(success, MyEvaluationsActivity.class);
        // The written comment appears in the parent's own comments tab. Because it was anonymous,
        // the name there shows as "****".
        final RecyclerView list = fragment(evaluations, ParentCommentsFragment.class).getView().findViewById(R.id.swipe_target);
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A measure spec of 0 is UNSPECIFIED with size 0. The layout then gives the list 1080 by
        // 1920 so row 0 gets a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View shown = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("老师讲得很细", ((TextView) shown.findViewById(R.id.lessonComment)).getText().toString());
        assertEquals("****", ((TextView) shown.findViewById(R.id.userName)).getText().toString());
        assertEquals("授课老师：张敏", ((TextView) shown.findViewById(R.id.lessonTeacher)).getText().toString());

        // The teacher comments tab of the same screen loads separately and has one entry.
        final RecyclerView received = fragment(evaluations, TeacherCommentsFragment.class).getView().findViewById(R.id.swipe_target);
        ServerRule.await(() -> received.getAdapter() != null && received.getAdapter().getItemCount() == 1);

        // Editing reopens the comment screen, filled with the saved 5-star effect score.
        tap(shown.findViewById(R.id.comment));
        CommentOnLessonsActivity edit = next(evaluations, CommentOnLessonsActivity.class);
        assertEquals(5, ((GradeStar) edit.findViewById(R.id.effectScore)).getCurrentStars());
        ((GradeStar) edit.findViewById(R.id.effectScore)).setStars(2);
        ((EditText) edit.findViewById(R.id.commentContentBox)).setText("孩子进步很快");
        tap(edit.findViewById(R.id.commentOnLessons));
        ServerRule.await(edit::isFinishing);
        // These checks read `saved`, the object `find` returned earlier. They pass only because
        // the server updates that stored row in place instead of adding a new one.
        assertEquals("2", saved.get("class_effect_score").getAsString());
        assertEquals("孩子进步很快", saved.get("curriculum_evaluation").getAsString());
    }

    @Test
    public void blankCommentIsRefusedAndLongTextCut() throws Exception {
        CommentOnLessonsActivity comment = commentPage();
        EditText box = comment.findViewById(R.id.commentContentBox);
        // Text of only spaces counts as blank. It brings up a toast, and no comment row is stored
        // for the order.
        box.setText("   ");
        tap(comment.findViewById(R.id.commentOnLessons));
        idle();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.server().state.rows("parent_comments", "order_id", "o1_g1").isEmpty());

        // Entering 230 copies of one character leaves 200 in the box, so input stops at 200, and
        // the tip then reads that 0 can still be entered.
        box.setText(new String(new char[230]).replace('\0', '字'));
        assertEquals(200, box.getText().length());
        assertEquals("还可以输入0字", ((TextView) comment.findViewById(R.id.inputLimitTip)).getText().toString());
    }

    // ---- trial lessons

    private JsonObject audition(Date start) {
        // Builds a booking for parent p1 and goods g1 at status "1", starting at `start` and
        // running to 23:59 that day. For example, a start at 14:05 gives "14:05-23:59". It returns
        // the stored object, so later asserts see server-side changes.
        JsonObject audition = new JsonObject();
        audition.addProperty("parent_id", "p1");
        audition.addProperty("goods_id", "g1");
        audition.addProperty("campus_id", "c1");
        audition.addProperty("class_name", "少儿素描基础班");
        audition.addProperty("address", "北京市海淀区中关村大街27号");
        audition.addProperty("audition_date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(start));
        audition.addProperty("audition_time", new SimpleDateFormat("HH:mm", Locale.CHINA).format(start) + "-23:59");
        audition.addProperty("status", "1");
        return server.server().state.insert("auditions", audition);
    }

    /**
     * Opens the bookings screen from the host and waits until the list in its bookings fragment
     * holds `count` rows.
     */
    private ListView auditions(int count) throws Exception {
        MyAuditionsActivity.start(host);
        MyAuditionsActivity screen = next(host, MyAuditionsActivity.class);
        final ListView list = fragment(screen, AuditionsFragment.class).getView().findViewById(R.id.swipe_target);
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    @Test
    public void auditionIsCancelled() throws Exception {
        // 30L keeps the product long. 30 * 24 * 3600 * 1000 is 2,592,000,000, which overflows an
        // int.
        JsonObject booked = audition(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
        ListView list = auditions(1);
        tap(row(list, 0).findViewById(R.id.cancel));
        // The cancel tap asks for confirmation in a dialog, and its right button confirms. The
        // server row then moves to status "4".
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        ServerRule.await(() -> "已取消".equals(((TextView) row(list, 0).findViewById(R.id.status)).getText().toString()));
        assertEquals("4", booked.get("status").getAsString());
        View cancelled = row(list, 0);

        // Tapping cancel again on a cancelled booking starts a new booking screen for a result.
        tap(cancelled.findViewById(R.id.cancel));
        ShadowActivity.IntentForResult again = shadowOf((Activity) list.getContext()).getNextStartedActivityForResult();
        // Requests started from a support-library fragment carry the fragment index in the upper
        // 16 bits, so only the low 16 bits hold the request code 25.
        assertEquals(25, again.requestCode & 0xffff);
        assertEquals("g1", ((AddAuditionActivity.Arguments) again.intent.getSerializableExtra("PARCELABLE_ARGUMENTS")).goodsId);
    }

    @Test
    public void auditionCloseToItsStartOrPastIsNotCancelled() throws Exception {
        // One booking starts in an hour and one started an hour ago (3600L * 1000 = 3,600,000 ms).
        // Each is refused with its own toast.
        audition(new Date(System.currentTimeMillis() + 3600L * 1000));
        audition(new Date(System.currentTimeMillis() - 3600L * 1000));
        ListView list = auditions(2);
        tap(row(list, 0).findViewById(R.id.cancel));
        assertEquals("马上就要开课啦，无法取消", ShadowToast.getTextOfLatestToast());
        tap(row(list, 1).findViewById(R.id.cancel));
        assertEquals("预约已过期", ShadowToast.getTextOfLatestToast());
    }

    // ---- children's courses and attendance

    @Test
    public void childCoursesAndAttendanceAreShown() throws Exception {
        // Lesson l1 is given an open date of 2016-12-18 before the course list loads.
        server.server().state.find("lessons", "id", "l1").addProperty("open_date", "2016-12-18");
        Fragment mine = new Fragment();
        // `ChildrenCoursesActivity.start` takes a fragment. `commitNow` attaches it to the host at
        // once, so the launch is recorded on the host activity.
        host.getSupportFragmentManager().beginTransaction().add(mine, "mine").commitNow();
        ChildrenCoursesActivity.start(mine, null);
        ChildrenCoursesActivity screen = next(host, ChildrenCoursesActivity.class);
        // The screen adds its fragment after setup, so `fragment` can only find it once the
        // fragment list is non-empty.
        ServerRule.await(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        final ListView list = fragment(screen, ChildCoursesFragment.class).getView().findViewById(R.id.swipe_target);
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View course = row(list, 0);
        assertEquals("少儿素描基础班", ((TextView) course.findViewById(R.id.lessonName)).getText().toString());
        assertEquals("正常开课", ((TextView) course.findViewById(R.id.lessonStatus)).getText().toString());

        tap(course.findViewById(R.id.comment));
        // This comment screen is the one in the jerryschool package, not the x screen used above.
        // It loads the lesson name asynchronously, hence the wait.
        com.renteto.parents.jerryschool.ui.mine.activity.CommentOnLessonsActivity comment = next(screen, com.renteto.parents.jerryschool.ui.mine.activity.CommentOnLessonsActivity.class);
        final TextView lessonName = comment.findViewById(R.id.lessonName);
        ServerRule.await(() -> "少儿素描基础班".equals(lessonName.getText().toString()));
        assertEquals("老师: 张敏", ((TextView) comment.findViewById(R.id.teacherName)).getText().toString());

        AttendanceDetailsActivity.start(host, "少儿素描基础班", "s1", "g1", ApiInitializer.getAppId());
        AttendanceDetailsActivity attendance = next(host, AttendanceDetailsActivity.class);
        final RecyclerView lessons = attendance.findViewById(R.id.rcyAttendance);
        // Two attendance records load, and the second is shown as absent.
        ServerRule.await(() -> lessons.getAdapter().getItemCount() == 2);
        lessons.measure(0, 0);
        lessons.layout(0, 0, 1080, 1920);
        assertEquals("缺勤", ((TextView) lessons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.attendanceStatus)).getText().toString());

        Intent plan = new Intent(host, LessonAttendancesActivity.class);
        // Gson accepts the unquoted names and single quotes in this JSON. The record names goods
        // g1, student s1 and order o1 for the planned-lessons screen.
        plan.putExtra("lesson", new Gson().fromJson("{goodsId:'g1',studentId:'s1',orderId:'o1'}", LessonResult.Data.AttendanceRecord.class));
        LessonAttendancesActivity record = Robolectric.buildActivity(LessonAttendancesActivity.class, plan).setup().get();
        final ListView planned = record.findViewById(R.id.attendancesList);
        ServerRule.await(() -> planned.getAdapter() != null && planned.getAdapter().getCount() == 2);
        // The second planned lesson shows its period number and time range, and it has not taken
        // place yet.
        assertEquals("第2课时 09:00-10:30", ((TextView) row(planned, 1).findViewById(R.id.lessonPeriod)).getText().toString());
        assertEquals("待上课", ((TextView) row(planned, 1).findViewById(R.id.finishStatus)).getText().toString());
    }
}
