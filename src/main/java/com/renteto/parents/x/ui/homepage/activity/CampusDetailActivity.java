/*
 * Shows one campus. The header holds an auto-scrolling image banner, course and student counts and
 * a search box; below it sits a tabbed pager of sections built for the campus id from the intent.
 * initView wires the views and click handlers. The campus data arrives later through showCampus or
 * showCampusDetail, which fill the header and banner and store the result for the search action.
 * The collapsing app bar swaps icon sets between expanded and collapsed states. Banner auto-scroll
 * runs only while the activity is visible and has more than one image.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.action.ReportExplainAction;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.app.ui.homepage.adapter.CampusBannerAdapter;
import com.renteto.parents.jerryschool.ui.homepage.adapter.CampusPagerAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.entity.ShareContent;
import com.renteto.parents.jerryschool.ui.homepage.fragment.CampusHomePageFragment;
import com.renteto.parents.x.ui.homepage.presenter.CampusPresenter;
import com.renteto.parents.x.ui.homepage.view.CampusDetailView;
import com.renteto.parents.x.ui.homepage.widget.FastEntryPopupWindow;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.jerryschool.widget.appbar.AppBarStateListener;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import java.util.List;

import rx.functions.Action1;

public class CampusDetailActivity extends BaseMvpActivity implements CampusHomePageFragment.Callback, CampusDetailView {

    @Bind(R.id.contents)
    ViewPager contents;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.campusBanner)
    AutoScrollViewPager campusBanner;
    @Bind(R.id.campusDefaultBanner)
    ImageView campusDefaultBanner;
    @Bind(R.id.pageIndicator)
    TextView pageIndicator;
    @Bind(R.id.courseCounter)
    TextView courseCounter;
    @Bind(R.id.studentCounter)
    TextView studentCounter;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @Bind(R.id.navigationIcon)
    ImageView navigationIcon;
    @Bind(R.id.menu)
    ImageView menu;
    @Bind(R.id.menuArea)
    View menuArea;
    @Bind(R.id.toApplyIntroduce)
    View toApplyIntroduce;

    private CampusPagerAdapter pagerAdapter;
    /**
     * Created on the first menu tap and reused afterwards.
     */
    private FastEntryPopupWindow popupMenu;
    /**
     * Read from CAMPUS_ID in initView and passed to the tab pager and to search; the search click
     * does nothing when it is empty.
     */
    private String campusId;
    private CampusBannerAdapter bannerAdapter;
    /**
     * Null until showCampus runs; until then the search click passes an empty campus name.
     */
    private CampusDetailResponse.Result campus;

    /**
     * Both start variants put the id under CAMPUS_ID, the key that initView reads.
     */
    public static void start(Activity activity, String campusId) {
        Intent intent = new Intent(activity, CampusDetailActivity.class);
        intent.putExtra("CAMPUS_ID", campusId);
        ActivityNavigator.INSTANCE.start(activity, intent);
    }

    public static void start(Fragment fragment, String campusId) {
        Intent intent = new Intent(fragment.getActivity(), CampusDetailActivity.class);
        intent.putExtra("CAMPUS_ID", campusId);
        ActivityNavigator.INSTANCE.start(fragment, intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected CampusPresenter newPresenter() {
        return new CampusPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_detail;
    }

    @Override
    protected void initView() {
        // The hint is first filled with an empty name and rewritten with the real name in
        // showCampus.
        search.setHint(getString(R.string.hint_campus_search, ""));
        campusBanner.setDirection(1);
        campusBanner.setInterval(4000);
        campusId = getIntent().getStringExtra("CAMPUS_ID");
        // Keeps up to three pages on each side of the current tab alive, so switching tabs does
        // not rebuild their fragments.
        contents.setOffscreenPageLimit(3);
        pagerAdapter = new CampusPagerAdapter(getSupportFragmentManager(), getResources(), campusId);
        contents.setAdapter(pagerAdapter);
        // The tabs take their titles and selection from the pager adapter.
        tabs.setupWithViewPager(contents);
        // Each subscription goes through addSubscription, and the throttle transformer limits
        // repeated taps on back and on the menu.
        addSubscription(
                RxView.clicks(findViewById(R.id.navigation)).compose(RxHelper.<Void>throttle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        navigateBack();
                    }
                })
        );

        addSubscription(
                RxView.clicks(menuArea).compose(RxHelper.<Void>throttle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showMenu();
                    }
                })
        );

        // Expanded shows the back icon and red menu icon with the search box selected; collapsed
        // swaps in the other pair and clears the selection.
        appbarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onExpanded(AppBarLayout appBarLayout, int verticalOffset) {
                navigationIcon.setImageResource(R.mipmap.back);
                menu.setImageResource(R.mipmap.ic_menu_red);
                search.setSelected(true);
            }

            @Override
            public void onCollapsed(AppBarLayout appBarLayout, int verticalOffset) {
                navigationIcon.setImageResource(R.mipmap.org_back);
                menu.setImageResource(R.mipmap.menu);
                search.setSelected(false);
            }
        });
        // Search clicks are not throttled, unlike back and menu. They open a campus-scoped search
        // whose filter carries only the campus id.
        addSubscription(
                RxView.clicks(search)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (!TextUtils.isEmpty(campusId)) {
                                    SearchActivity.startCampusSearch(getActivity(),
                                            new SearchFilter.SearchFilterBuilder().setCampusId(campusId).build(), campus == null ? "" : campus.name);
                                }
                            }
                        }));
        addSubscription(
                RxView.clicks(toApplyIntroduce).subscribe(new ReportExplainAction(this))
        );
        adjustTabs();
    }

    private void adjustTabs() {
        // Posting defers the margin change until after the current layout pass, so it works on
        // tabs that are already laid out.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.adjustTabMargins(tabs);
            }
        });
    }

    private void showMenu() {
        if (popupMenu == null) {
            popupMenu = new FastEntryPopupWindow(CampusDetailActivity.this, menu, ShareContent.defaultContent);
        }
        // Shown against the right edge, 16 px in, and moved up by the app bar height. The height
        // is read on each call, so it reflects the bar's current size.
        popupMenu.showAtLocation(menu, Gravity.RIGHT, 16, -appbarLayout.getHeight());
    }

    @Override
    public void showCampus(CampusDetailResponse.Result result) {
        // Stored first because the search click reads campus.name from it.
        this.campus = result;
        search.setHint(getString(R.string.hint_campus_search, campus.name));
        courseCounter.setText(getString(R.string.text_campus_detail_course_counter,
                TextUtils.isEmpty(campus.goods_number) ? "0" : campus.goods_number));
        studentCounter.setText(getString(R.string.text_campus_detail_student_counter, campus.student_number));

        // A new banner adapter replaces any earlier one for each result, and each call also adds
        // another page listener.
        bannerAdapter = new CampusBannerAdapter(campus.campus_imgs);
        campusBanner.setAdapter(bannerAdapter);
        campusBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                try {
                    pageIndicator.setVisibility(View.VISIBLE);
                    // The position is reduced modulo the banner count for display: with 3 images,
                    // position 7 shows 2/3. A count of zero makes the modulo throw, and the catch
                    // then hides the indicator.
                    pageIndicator.setText((position % bannerAdapter.getBannerCount() + 1) + "/" + bannerAdapter.getBannerCount());
                } catch (Exception e) {
                    pageIndicator.setVisibility(View.GONE);
                }
            }
        });
        // A single image does not scroll. The same 2000 argument is used here and in onResume.
        if (bannerAdapter.getBannerCount() > 1) {
            campusBanner.startAutoScroll(2000);
        }
    }

    @Override
    public void showCampusDetail(CampusDetailResponse.Result campusDetail) {
        // Both presenter callbacks render the campus the same way.
        showCampus(campusDetail);
    }

    /**
     * Does nothing with the comment count or list.
     */
    @Override
    public void showComments(String count, List<GoodsCommentsResponse.Result.GoodsComment> comments) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bannerAdapter is null until the first campus arrives, so resuming before then starts
        // nothing. onStop stops the scroll that this restarts.
        if (bannerAdapter != null) {
            if (bannerAdapter.getBannerCount() > 1) {
                campusBanner.startAutoScroll(2000);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        campusBanner.stopAutoScroll();
    }
}
