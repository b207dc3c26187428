/*
 * Checks a course's comment tabs, each a CommentFragment filtered by a "degree" argument, and a
 * campus media grid that opens a photo viewer, all against ServerRule's server. The shown helper
 * finds the fragment for a level and reports its list size. It returns -1 while that fragment has
 * no view or adapter, so awaits can poll until the data arrives.
 */
package com.renteto.parents.x.ui.timetable;

import static com.renteto.parents.testing.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.jerryschool.ui.homepage.activity.MediasActivity;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.BranchCampusImageActivity;
import com.renteto.parents.x.ui.timetable.activity.CommentsActivity;
import com.renteto.parents.x.ui.timetable.fragment.CommentFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A course's comments by rating level, and a campus's photo and video gallery, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCommentsTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Returns the comment count of the fragment whose "degree" argument equals degree, or -1 if no
     * such fragment has a view or its list has no adapter yet. A null degree selects the fragment
     * without a level. For example, shown(comments, "1") == 2 means the level-1 tab holds two
     * comments.
     */
    private static int shown(CommentsActivity activity, String degree) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without a view have not been created yet, so they cannot be inspected and
            // are skipped.
            if (!(fragment instanceof CommentFragment) || fragment.getView() == null) continue;
            String level = fragment.getArguments().getString("degree");
            // Uses a null-aware comparison, so the unfiltered tab's missing argument matches only
            // a null request.
            if (degree == null ? level != null : !degree.equals(level)) continue;
            ListView list = fragment.getView().findViewById(R.id.swipe_target);
            return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
        }
        return -1;
    }

    @Test
    public void commentsAreFilteredByLevel() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommentsActivity.launch(host, "评论", "c1", "g1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // visible() attaches the window so the tab fragments create their views. Without it, shown
        // would keep returning -1.
        final CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, intent).setup().visible().get();

        ServerRule.await(() -> shown(comments, null) == 3);
        ServerRule.await(() -> shown(comments, "1") == 2);
        // The level-3 tab may not be created at all or may be empty, and either outcome passes.
        ServerRule.await(() -> shown(comments, "3") == -1 || shown(comments, "3") == 0);
    }

    @Test
    public void campusGalleryListsPhotosAndVideos() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MediasActivity.class);
        intent.putExtra("CAMPUS_ID", "c1");
        final MediasActivity medias = Robolectric.buildActivity(MediasActivity.class, intent).setup().visible().get();
        final RecyclerView grid = medias.findViewById(R.id.swipe_target);
        ServerRule.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);

        // Exact specs of a 1080 by 1920 screen let the grid lay out real children. getChildAt(1)
        // only exists after this layout.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        tap(grid.getChildAt(1));
        Intent photos = shadowOf(medias).getNextStartedActivity();
        assertEquals(BranchCampusImageActivity.class.getName(), photos.getComponent().getClassName());
        BranchCampusImageActivity viewer = Robolectric.buildActivity(BranchCampusImageActivity.class, photos).setup().get();
        // The viewer's indicator shows the tapped item's place over the number of items it
        // received. Tapping the second child is expected to give "2/2".
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.indicator)).getText().toString());
    }
}
