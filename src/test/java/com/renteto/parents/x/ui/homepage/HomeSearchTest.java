/*
 * Covers the home tab, keyword search, the course and campus result lists, the category tab, the
 * advert and mall web pages, and the quick menu of a campus page. Screens are built either from
 * the Intent another screen has just started or from an Intent made by hand with the same extras.
 * The courses helper opens a course list from such an Intent and returns the names of its rows.
 * Every test runs in the same city with the same location fix, set on the shared ServerRule before
 * any screen is built. The mall test swaps in a WebView shadow that records the page's POST
 * instead of loading it.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.testing.ServerRule.tap;
import static com.renteto.parents.testing.ServerRule.fragment;
import static com.renteto.parents.testing.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.testing.ServerRule;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.fragment.CategoryFragment;
import com.renteto.parents.x.ui.homepage.activity.AdvertWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListTempletFitstActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.entity.ShareContent;
import com.renteto.parents.x.ui.homepage.fragment.CampusSearchListFragment;
import com.renteto.parents.x.ui.homepage.fragment.CourseSearchListFragment;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.FastEntryPopupWindow;
import com.renteto.parents.x.ui.mall.fragment.MallFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The home tab, keyword search, search results, the category tab, web pages and the quick menu,
 * each started the way the app starts it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    /**
     * Public as JUnit requires. The tests use this instance for the location fix, sign-in and
     * starting screens.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void inBeijing() {
        CacheUtils.saveLastCity("北京市", "35");
        // Set before any screen is built, so a screen's first request already has these
        // coordinates.
        server.locatedAt("39.985", "116.316");
    }

    @Test
    public void homeTabShowsTheNearestCampusAndOpensIt() throws Exception {
        // Grants both location permissions so the home tab may use the location set in inBeijing.
        // No other test grants them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The name view may not be inflated yet when polling starts, so it is null-checked before
        // its text is read from the decor view.
        ServerRule.await(() -> main.findViewById(R.id.nearestCampusName) != null
                && "中关村校区".equals(text(main.getWindow().getDecorView(), R.id.nearestCampusName)));
        final ListView featured = main.findViewById(R.id.featuredGoods);
        ServerRule.await(() -> featured.getAdapter() != null && featured.getAdapter().getCount() == 3);

        tap(main.findViewById(R.id.nearestCampus));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CampusDetailActivity.class.getName(), next.getComponent().getClassName());
        // The campus page reads its campus from CAMPUS_ID; the quick-menu test below sets this
        // same extra by hand.
        assertEquals("c1", next.getStringExtra("CAMPUS_ID"));
    }

    @Test
    public void keywordSearchIsSavedAndOpensTheCourseList() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("RESULT_ONLY", false);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        TextView input = search.findViewById(R.id.inputBox);
        // Spaces on both sides: the filter's keyword and the saved history row must both come out
        // as "素描", trimmed.
        input.setText("  素描 ");
        // Fires the keyboard's search action, the way the user submits the box.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CourseSearchListTempletFitstActivity.class.getName(), next.getComponent().getClassName());
        SearchFilter filter = next.getParcelableExtra("SEARCH_FILTER");
        assertEquals("素描", filter.getKeyword());
        // Reads the search history table directly. Exactly one row must hold the trimmed keyword.
        List<SearchHistory> saved = DaoSessionHelper.getDaoSession().getSearchHistoryDao().loadAll();
        assertEquals(1, saved.size());
        assertEquals("素描", saved.get(0).getCondition());
        // The same Intent then opens a list that must show exactly one course.
        assertEquals(Collections.singletonList("少儿素描基础班"), courses(next, 1));
    }

    @Test
    public void courseListStartedWithACourseFilterShowsOnlyThoseCourses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CourseFilterPopupWindow.CourseFilter discounted = new CourseFilterPopupWindow.CourseFilter();
        discounted.courseType = "3";
        // Starts the list with an empty search filter plus the course filter whose courseType is
        // "3". The list must show the two courses in the assertion, in that order.
        CourseSearchListTempletFitstActivity.start(host, new SearchFilter.Builder().build(), discounted);
        assertEquals(Arrays.asList("少儿素描基础班", "钢琴启蒙课"), courses(shadowOf(host).getNextStartedActivity(), 2));
    }

    /** Opens the course list as the app does and waits for this many courses; returns their names. */
    private List<String> courses(Intent list, int count) throws Exception {
        // Built through the rule instead of with setup() directly, so the rule has control of how
        // the screen is started.
        CourseSearchListTempletFitstActivity courses = server.started(Robolectric.buildActivity(CourseSearchListTempletFitstActivity.class, list));
        final RecyclerView rows = courses.findViewById(R.id.recycleView);
        // The adapter count and the laid-out child count must both reach count. Otherwise
        // getChildAt(i) below could return null for a row that has not been laid out. Example:
        // count 2 needs children 0 and 1.
        ServerRule.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count && rows.getChildCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            names.add(text(rows.getChildAt(i), R.id.name));
        }
        return names;
    }

    @Test
    public void searchListPagesCoursesThenCampuses() throws Exception {
        SearchFilter filter = new SearchFilter.SearchFilterBuilder().buildCourse();
        filter.setKeyword("英语");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchListActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        final SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, intent).setup().visible().get();

        // The fragment and its view may not exist on the first polls, so the lambda looks them up
        // afresh each time and treats null as not ready.
        ServerRule.await(() -> {
            CourseSearchListFragment courses = fragment(list, CourseSearchListFragment.class);
            RecyclerView rows = courses == null || courses.getView() == null ? null : (RecyclerView) courses.getView().findViewById(R.id.swipe_target);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1;
        });

        Intent campuses = new Intent(list, SearchListActivity.class);
        // A campus filter with no keyword. Campus results are shown in a ListView, not a
        // RecyclerView, so the check below uses getCount.
        campuses.putExtra("SEARCH_FILTER", new SearchFilter.Builder().campusFilter());
        final SearchListActivity campusList = Robolectric.buildActivity(SearchListActivity.class, campuses).setup().visible().get();
        ServerRule.await(() -> {
            CampusSearchListFragment page = fragment(campusList, CampusSearchListFragment.class);
            ListView rows = page == null || page.getView() == null ? null : (ListView) page.getView().findViewById(R.id.swipe_target);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getCount() == 3;
        });
    }

    @Test
    public void categoryTabOpensTheResultsOfACategory() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Index 1 switches to the category tab. The fragment is looked up only after the switch.
        main.selectTab(1);
        final CategoryFragment tab = fragment(main, CategoryFragment.class);
        assertNotNull(tab);
        final ListView level1 = tab.getView().findViewById(R.id.level1Categories);
        ServerRule.await(() -> level1.getAdapter() != null && level1.getAdapter().getCount() == 2);

        // The adapter can be full while the ListView has no child rows; idling the main looper
        // lets it lay them out before getChildAt(0).
        ShadowLooper.idleMainLooper();
        View row = level1.getChildAt(0);
        assertEquals("美术", text(row, R.id.name));
        // The tap goes to the row's name view, not the row itself, and that tap is what starts the
        // result list.
        tap(row.findViewById(R.id.name));
        Intent next = shadowOf(main).getNextStartedActivity();
        SearchFilter filter = next.getParcelableExtra("SEARCH_FILTER");
        // The first category, "美术", must reach the result list as category id "11".
        assertEquals("11", filter.getCategoryId());
        assertEquals(Arrays.asList("少儿素描基础班", "水彩入门班"), courses(next, 2));
    }

    @Test
    public void advertPageGetsItsAddress() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdvertWebViewActivity.start(host, "http://m.school.example/activity/winter");
        Intent intent = shadowOf(host).getNextStartedActivity();
        AdvertWebViewActivity advert = Robolectric.buildActivity(AdvertWebViewActivity.class, intent).setup().get();
        // Only checks that the address arrives under WEB_PAGE_URL and that the client view exists.
        // The page itself is not loaded in this test.
        assertEquals("http://m.school.example/activity/winter", advert.getIntent().getStringExtra("WEB_PAGE_URL"));
        assertNotNull(advert.findViewById(R.id.client));
    }

    @Implements(WebView.class)
    public static class ShadowPostingWebView extends ShadowWebView {
        String postedUrl;
        String postedBody;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            // Decoded with the platform default charset.
            postedBody = new String(postData);
        }
    }

    @Test
    @Config(shadows = ShadowPostingWebView.class)
    public void mallTabPostsTheParentToTheMallPage() {
        // Signs a parent in before the fragment is created, so the posted body carries the parent
        // id and islogin=1.
        server.signIn("13800000001");
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MallFragment mall = new MallFragment();
        // commitNow adds the fragment at once, so its view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mall).commitNow();
        // Marks the fragment as the visible tab. The test expects the page to be posted after this
        // call.
        mall.setUserVisibleHint(true);
        // Runs main-looper work that is due within the next 10 milliseconds, which is where the
        // test expects the post to run.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
        ShadowPostingWebView web = Shadow.extract(mall.getView().findViewById(R.id.webClient));
        assertEquals("https://mall.example/jrapi", web.postedUrl);
        // The body must hold the signed-in parent's id and islogin=1, joined with "&".
        assertEquals("oid=" + UserSession.getParentId() + "&islogin=1", web.postedBody);
    }

    @Test
    public void quickMenuDialsTheHotlineAndSharesTheAppBySms() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CampusDetailActivity.class);
        intent.putExtra("CAMPUS_ID", "c1");
        CampusDetailActivity campus = Robolectric.buildActivity(CampusDetailActivity.class, intent).setup().visible().get();
        // The quick menu opens as a popup window, so it is fetched as the application's latest
        // popup rather than found in the activity.
        tap(campus.findViewById(R.id.menuArea));
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu instanceof FastEntryPopupWindow);

        tap(menu.getContentView().findViewById(R.id.tv_consultation));
        Intent dial = shadowOf(campus).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0002", dial.getData().toString());

        // Shown again at the menu view, so that the share entry is tapped on a showing menu.
        menu.showAtLocation((View) campus.findViewById(R.id.menu), android.view.Gravity.RIGHT, 16, 0);
        tap(menu.getContentView().findViewById(R.id.tv_share));
        android.widget.PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The share entry opens a second popup, which is now the latest.
        assertTrue(share instanceof com.renteto.parents.jerryschool.widget.SharePopupWindow);

        cn.sharesdk.framework.ShareSDK.initSDK(RuntimeEnvironment.getApplication()); // as the splash does at start
        // Registers an activity for ACTION_SENDTO with an "smsto:" Uri. Without it the package
        // manager would find nothing to handle an SMS Intent.
        ResolveInfo smsApp = new ResolveInfo();
        smsApp.activityInfo = new ActivityInfo();
        smsApp.activityInfo.packageName = "com.android.mms";
        smsApp.activityInfo.name = "com.android.mms.ComposeMessageActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")), smsApp);
        tap(share.getContentView().findViewById(R.id.short_message));
        // Read from the application's shadow rather than the campus activity's: the test expects
        // the SMS Intent to be recorded there.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The message body must be the URL of the default share content.
        assertEquals(ShareContent.defaultContent.getUrl(), sms.getStringExtra("sms_body"));
    }
}
