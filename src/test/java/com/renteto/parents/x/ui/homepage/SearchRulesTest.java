/*
 * Checks the search rules under Robolectric. Two of the tests type into the search screen and read
 * the Intent it starts. The other two wait for the unfiltered course list, open a filter popup,
 * and pick a row through the ListView's shadow. courseRows returns -1 until the course fragment
 * has a view and its list an adapter, so ServerRule.await cannot pass before the list has loaded.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.testing.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherSearchListFirstTempletNewActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.fragment.CourseSearchListFragment;
import com.renteto.parents.x.ui.homepage.widget.CampusFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules of the search screens: blank keywords, the type rows of the search box, the course filter
 * and the "all districts" choice of the location filter.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void inBeijing() {
        // Every test searches in this city, so the unfiltered course list has a known five rows.
        CacheUtils.saveLastCity("北京市", "35");
    }

    /**
     * Set up but not made visible: these tests call the input box and the rows directly, so no
     * window is needed.
     */
    private static SearchActivity openSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        // The same extra HomeSearchTest sets when it opens the search screen.
        intent.putExtra("RESULT_ONLY", false);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Opens a course search with no keyword and makes it visible, because the filter holders are
     * tapped and must show popups.
     */
    private static SearchListActivity openCourses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class);
        intent.putExtra("SEARCH_FILTER", new SearchFilter.SearchFilterBuilder().buildCourse());
        return Robolectric.buildActivity(SearchListActivity.class, intent).setup().visible().get();
    }

    /**
     * Uses the first CourseSearchListFragment that has a view and returns its row count. It
     * returns -1 while there is no such fragment or no adapter yet, so an await for 5 or 3 cannot
     * pass on a list that has not loaded.
     */
    private static int courseRows(SearchListActivity list) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CourseSearchListFragment && fragment.getView() != null) {
                RecyclerView rows = fragment.getView().findViewById(R.id.swipe_target);
                return rows.getAdapter() == null ? -1 : rows.getAdapter().getItemCount();
            }
        }
        return -1;
    }

    @Test
    public void blankKeywordDoesNothing() {
        SearchActivity search = openSearch();
        TextView input = search.findViewById(R.id.inputBox);
        // Only spaces. After trimming nothing is left, unlike the "  素描 " case in HomeSearchTest.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // A blank search must start no screen, must not close the search screen and must save no
        // history row.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(search.isFinishing());
        assertEquals(0, DaoSessionHelper.getDaoSession().getSearchHistoryDao().loadAll().size());
    }

    @Test
    public void teacherRowOpensTheTeacherList() {
        SearchActivity search = openSearch();
        ((TextView) search.findViewById(R.id.inputBox)).setText("张");
        LinearLayout rows = search.findViewById(R.id.search_popwindow);
        // The teacher row is child 1 of the rows layout.
        tap(rows.getChildAt(1));

        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(TeacherSearchListFirstTempletNewActivity.class.getName(), next.getComponent().getClassName());
        SearchFilter filter = next.getParcelableExtra("SEARCH_FILTER");
        assertEquals(SearchFilter.TYPE_TEACHER, filter.getType());
        // The keyword reaches the teacher list unchanged and typed as a teacher search.
        assertEquals("张", filter.getKeyword());
    }

    @Test
    public void courseFilterKeepsOnlyTrialCourses() throws Exception {
        final SearchListActivity list = openCourses();
        ServerRule.await(() -> courseRows(list) == 5);

        // The other-filter holder opens the course filter as a popup window, fetched as the
        // application's latest popup.
        tap(list.findViewById(R.id.otherFilterHolder));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof CourseFilterPopupWindow);
        ListView types = popup.getContentView().findViewById(R.id.courseTypes);
        // Picks row 1 of the course types. The list reloads and must drop from five courses to
        // three.
        shadowOf(types).performItemClick(1);

        ServerRule.await(() -> courseRows(list) == 3);
    }

    @Test
    public void allDistrictsChoiceKeepsTheListWorking() throws Exception {
        final SearchListActivity list = openCourses();
        ServerRule.await(() -> courseRows(list) == 5);

        tap(list.findViewById(R.id.locationFilterHolder));
        // The location popup may show only after its regions are loaded, so its type is awaited
        // rather than read at once.
        ServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof CampusFilterPopupWindow);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView districts = popup.getContentView().findViewById(R.id.regionLevel0);
        // Row 1 of the first region level is picked, the choice this test treats as all districts.
        shadowOf(districts).performItemClick(1);
        // Picking must close the popup. The count is then read once, with no wait, and must still
        // be the unfiltered five.
        ServerRule.await(() -> !popup.isShowing());
        assertEquals(5, courseRows(list));
    }
}
