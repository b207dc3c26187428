/*
 * Drives the campus, teacher, course, comments and map screens under Robolectric. Most tests call
 * a screen's static starter on a bare host activity, take the Intent recorded on the host's
 * shadow, and build the target activity from that Intent, so the extras the screen reads are the
 * ones its callers really set. Data comes from the server held by the ServerRule field, and it
 * arrives after setup, so checks on loaded views go through ServerRule.await. setUp saves one city
 * before every test. The map tests set the location or make the server unreachable on the rule
 * before they build the screen.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.testing.ServerRule.tap;
import static com.renteto.parents.testing.ServerRule.fragment;
import static com.renteto.parents.testing.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.jerryschool.ui.homepage.activity.CoordinateMechanismActivity;
import com.renteto.parents.jerryschool.ui.homepage.activity.MediasActivity;
import com.renteto.parents.jerryschool.ui.homepage.fragment.CampusHomePageFragment;
import com.renteto.parents.jerryschool.ui.homepage.fragment.TeacherCoursePageFragment;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.timetable.activity.CommentsActivity;
import com.renteto.parents.x.ui.timetable.activity.CoursePackageActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.fragment.CommentFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Campus, teacher and course pages and a course's comments, each started by the Intent its callers
 * use, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Only a caller for the start and launch methods: they record their Intent on its shadow
     * instead of really launching anything. It is never made visible.
     */
    private Activity host;

    @Before
    public void setUp() {
        // Runs before every test, so any screen that reads the last city sees this name and id.
        // mapOffersDistancesInACityWithoutDistricts overwrites it before building its map.
        CacheUtils.saveLastCity("北京市", "35");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void campusPageShowsItsCountersAndOpensItsPhotos() throws Exception {
        CampusDetailActivity.start(host, "c1");
        // getNextStartedActivity removes the Intent from the shadow's queue, so each Intent can be
        // read only once.
        Intent intent = shadowOf(host).getNextStartedActivity();
        // visible() attaches the window, so that taps on its views are delivered and popups can
        // show.
        final CampusDetailActivity campus = Robolectric.buildActivity(CampusDetailActivity.class, intent).setup().visible().get();

        // The counters are filled from a server answer after setup. The student counter and the
        // address are then read without waiting, which relies on them being filled by the time the
        // course counter is.
        ServerRule.await(() -> "课程 2".equals(text(campus, R.id.courseCounter)));
        assertEquals("学员 356", text(campus, R.id.studentCounter));
        // The address is in the campus home fragment's view, not the activity's own layout, so it
        // is reached through fragment().
        CampusHomePageFragment home = fragment(campus, CampusHomePageFragment.class);
        assertEquals("北京市海淀区中关村大街27号", ((TextView) home.getView().findViewById(R.id.address)).getText().toString());

        tap(home.getView().findViewById(R.id.medias));
        Intent mediasIntent = shadowOf(campus).getNextStartedActivity();
        assertEquals(MediasActivity.class.getName(), mediasIntent.getComponent().getClassName());
        final MediasActivity medias = Robolectric.buildActivity(MediasActivity.class, mediasIntent).setup().visible().get();
        final RecyclerView grid = medias.findViewById(R.id.swipe_target);
        // The photo grid loads its own data, so it is awaited separately. The adapter is
        // null-checked first because it may not be set yet.
        ServerRule.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
    }

    @Test
    public void teacherPageShowsTheTeacher() throws Exception {
        TeacherDetailActivity.start(host, "t1", "c1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        final TeacherDetailActivity teacher = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().visible().get();
        ServerRule.await(() -> "张敏".equals(text(teacher, R.id.name)));
        assertEquals("教龄8年", text(teacher, R.id.teachYear));

        // The teacher's courses, with their lessons and the minutes of a lesson.
        TeacherCoursePageFragment courses = fragment(teacher, TeacherCoursePageFragment.class);
        final RecyclerView rows = courses.getView().findViewById(R.id.swipe_target);
        // An adapter that already holds 2 items can still have no laid-out rows, and then
        // getChildAt(0) below would return null; so the child count is checked as well.
        ServerRule.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        assertEquals("教授课程: 4课时(90分钟/课时)", text(rows.getChildAt(0), R.id.courseTime));
    }

    @Test
    public void coursePageShowsTheCourseAndItsComments() throws Exception {
        CourseDetailsActivity.start(host, "g1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        final CourseDetailsActivity course = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().visible().get();
        ServerRule.await(() -> "少儿素描基础班".equals(text(course, R.id.tv_course_name)));
        // contains rather than equals: the assertion allows the field to hold more than the campus
        // name.
        assertTrue(text(course, R.id.tv_campus_name).contains("中关村校区"));

        // One lesson a week from the first day on.
        tap(course.findViewById(R.id.tv_plan_detail));
        // The plan opens in a popup window, not in the activity, so it is fetched as the
        // application's latest popup. The 4 children are the plan's 4 lesson rows.
        ListView plan = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lessonPlans);
        assertEquals(4, plan.getChildCount());
        // Index 1 is the second lesson, so its time is one week after the first lesson's.
        assertEquals("2026-12-27 09:00", text(plan.getChildAt(1), R.id.lessonTimePlan));
        // Closes the plan popup, so the package steps below start from the plain course screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // g1 is in one package: its row opens the offers, and they open the package list.
        assertEquals("艺术双课套餐立减400元", text(course, R.id.tvDiscountMsg));
        // The package row opens a dialog rather than a screen. Its showPackages entry is what
        // starts CoursePackageActivity.
        tap(course.findViewById(R.id.rlPackage));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.showPackages));
        ServerRule.nextStarted(course, CoursePackageActivity.class);

        // The comment count arrives with the comments, so the label is awaited before it is
        // tapped.
        ServerRule.await(() -> text(course, R.id.tv_watch_comment).contains("3"));
        tap(course.findViewById(R.id.tv_watch_comment));
        Intent comments = shadowOf(course).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        // CommentsActivity reads the course under this extra, so a change to the key on either
        // side fails here.
        assertEquals("g1", comments.getStringExtra("GOODS_ID"));
    }

    @Test
    public void commentsAreFilteredByLevel() throws Exception {
        CommentsActivity.launch(host, "评论", "c1", "g1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        final CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, intent).setup().visible().get();
        // A null degree selects the fragment that has no degree argument, which shows all 3
        // comments. "1" selects the level-1 fragment, which shows 2 of them.
        ServerRule.await(() -> countShown(comments, null) == 3);
        ServerRule.await(() -> countShown(comments, "1") == 2);
    }

    @Test
    public void mapSearchNarrowsTheInstitutionsByDistance() throws Exception {
        // Set before the map is built, so its first search already has a location fix.
        server.locatedAt("39.985", "116.316");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoordinateMechanismActivity.class);
        final CoordinateMechanismActivity map = Robolectric.buildActivity(CoordinateMechanismActivity.class, intent).setup().visible().get();
        // The label gives the range shown on the page: "1~2" means two institutions before
        // filtering, and "1~1" below means one after.
        ServerRule.await(() -> "第1~2个机构".equals(text(map, R.id.tv_organizaition)));

        tap(map.findViewById(R.id.oneCategory));
        ServerRule.await(() -> map.findViewById(R.id.class_two_listview) != null
                && ((ListView) map.findViewById(R.id.class_two_listview)).getAdapter() != null);
        ListView distances = map.findViewById(R.id.class_two_listview);
        // getView(1, null, ...) makes a fresh view for row 1 straight from the adapter, so the
        // check does not depend on the list having laid out its rows.
        assertEquals("1公里", ((TextView) distances.getAdapter().getView(1, null, distances).findViewById(R.id.textview)).getText().toString());
        // Clicking position 1 applies the distance from the assertion above. The search then
        // reruns and leaves one institution.
        distances.performItemClick(null, 1, 1);
        ServerRule.await(() -> "第1~1个机构".equals(text(map, R.id.tv_organizaition)));
    }

    @Test
    public void mapOffersDistancesInACityWithoutDistricts() throws Exception {
        // Replaces the city saved in setUp. Row 1 of the distance list must still read "1公里" in
        // this city.
        CacheUtils.saveLastCity("杭州市", "213");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoordinateMechanismActivity.class);
        final CoordinateMechanismActivity map = Robolectric.buildActivity(CoordinateMechanismActivity.class, intent).setup().visible().get();
        tap(map.findViewById(R.id.oneCategory));
        ServerRule.await(() -> map.findViewById(R.id.class_two_listview) != null
                && ((ListView) map.findViewById(R.id.class_two_listview)).getAdapter() != null);
        ListView distances = map.findViewById(R.id.class_two_listview);
        assertEquals("1公里", ((TextView) distances.getAdapter().getView(1, null, distances).findViewById(R.id.textview)).getText().toString());
    }

    @Test
    public void mapPagesBeforeTheFirstLocationFix() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoordinateMechanismActivity.class);
        final CoordinateMechanismActivity map = Robolectric.buildActivity(CoordinateMechanismActivity.class, intent).setup().visible().get();
        // No locatedAt call is made, so the map has no fix when next is tapped. The screen must
        // answer with a toast instead of running a search.
        tap(map.findViewById(R.id.tv_next));
        ServerRule.awaitToast("当前没有更多机构");
    }

    @Test
    public void mapSearchThatCannotReachTheServerSaysWhy() throws Exception {
        server.locatedAt("39.985", "116.316");
        server.makeUnreachable();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoordinateMechanismActivity.class);
        Robolectric.buildActivity(CoordinateMechanismActivity.class, intent).setup().visible();
        // The toast text must include the host named in the assertion, so a failed search shows
        // which server it could not reach.
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    }

    /**
     * Returns the adapter count of the first CommentFragment, among those with a view, whose
     * "degree" argument matches degree. It returns -1 when no such fragment is attached or its
     * list has no adapter yet. -1 never equals the awaited counts, so an await cannot pass before
     * the list has loaded.
     */
    private static int countShown(CommentsActivity activity, String degree) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment without a view has no list to count yet.
            if (!(fragment instanceof CommentFragment) || fragment.getView() == null) continue;
            String level = fragment.getArguments().getString("degree");
            // A null degree matches only a fragment whose argument is also null. Any other degree
            // needs an exact string match: "1" matches only "1".
            if (degree == null ? level != null : !degree.equals(level)) continue;
            ListView list = fragment.getView().findViewById(R.id.swipe_target);
            return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
        }
        return -1;
    }
}
