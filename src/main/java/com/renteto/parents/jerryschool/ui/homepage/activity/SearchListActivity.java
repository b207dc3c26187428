/*
 * Runs a search result screen: a keyword box, a dropdown whose selected index becomes the filter's
 * good type, location, category, sort and "other" filter tabs, and a container that holds one of
 * two list fragments. Every change to the shared SearchFilter goes through requestSearch to the
 * SearchFilterPresenter. The presenter answers with showFilter or updateFilter, which swap the
 * fragment in the container and hand it the filter. Category and region data are loaded on first
 * use through the presenter and arrive in showCategories and showRegions, which build their popups
 * once and reuse them. selectedFilterView records which tab label is shown as selected, and the
 * popups' dismiss listeners toggle it back.
 */
package com.renteto.parents.jerryschool.ui.homepage.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.common.utils.IntentBuilder;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.category.listener.CategorySelectListener;
import com.renteto.parents.jerryschool.ui.category.widget.CategoryPopupWindow;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.jerryschool.ui.homepage.fragment.CampusSearchListFragment;
import com.renteto.parents.jerryschool.ui.homepage.fragment.CourseSearchListFragment;
import com.renteto.parents.jerryschool.ui.homepage.presenter.SearchFilterPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.SearchFilterView;
import com.renteto.parents.jerryschool.ui.homepage.widget.SearchRegionPopup;
import com.renteto.parents.jerryschool.ui.homepage.widget.SortRulePopup;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.jerryschool.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class SearchListActivity extends BaseMvpActivity implements SearchFilterView {

    @Bind(R.id.search)
    XEditText search;

    @Bind(R.id.searchButton)
    EditText searchButton;

    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;

    @Bind(R.id.locationFilter)
    TextView locationFilter;

    @Bind(R.id.locationFilterHolder)
    LinearLayout locationFilterHolder;

    @Bind(R.id.categoryFilter)
    TextView categoryFilter;

    @Bind(R.id.categoryFilterHolder)
    LinearLayout categoryFilterHolder;

    @Bind(R.id.sortFilter)
    TextView sortFilter;

    @Bind(R.id.sortFilterHolder)
    LinearLayout sortFilterHolder;

    @Bind(R.id.otherFilter)
    TextView otherFilter;

    @Bind(R.id.otherFilterHolder)
    LinearLayout otherFilterHolder;

    @Bind(R.id.container)
    FrameLayout container;

    private CourseFilterPopupWindow filterPopup;

    private SortRulePopup sortPopup;

    private SearchRegionPopup regionPopup;

    private SearchFilter searchFilter;

    /**
     * RxTextView.textChangeEvents emits the current text as soon as it is subscribed. This flag
     * swallows that first event so it does not start a search; the explicit requestSearch at the
     * end of initView covers the initial load.
     */
    private boolean skipInitialSearch = true;

    /**
     * The tab label currently marked selected by being disabled; null when no tab is selected.
     */
    private View selectedFilterView = null;

    /**
     * The fragment now shown in `container`. switchFragment sets it, and it stays null until the
     * presenter first calls showFilter or updateFilter.
     */
    private FilterListener currentFragmentListener;

    /**
     * Set only by a non-null delivery to showCategories. While it is false, a category tab click
     * asks the presenter to load instead of opening the popup.
     */
    private boolean hasCategoryData = false;

    /**
     * Region data keyed by good type, so switching between types reuses data that was already
     * loaded. Null results are never stored.
     */
    private Map<Integer, SearchRegionResponse.Result> regionCache = new HashMap<>();

    /**
     * No ViewPager is involved. switchFragment drives this adapter's lifecycle calls directly
     * against `container`.
     */
    private final SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());


    private CategoryPopupWindow categoryPopup;


    @Override
    protected BasePresenter2 createPresenter() {
        return buildPresenter();
    }

    /**
     * Both start overloads store the filter under "SEARCH_FILTER", the key initView reads back.
     */
    public static void start(Fragment fragment, SearchFilter filter) {
        IntentBuilder eb = new IntentBuilder()
                .put("SEARCH_FILTER", filter);
        Intent intent = new Intent(fragment.getActivity(), SearchListActivity.class);
        eb.into(intent);
        ActivityNavigator.IntentLauncher.launch(fragment, intent);
    }

    public static void start(AppCompatActivity activity, SearchFilter filter) {
        IntentBuilder eb = new IntentBuilder()
                .put("SEARCH_FILTER", filter);
        Intent intent = new Intent(activity, SearchListActivity.class);
        eb.into(intent);
        ActivityNavigator.IntentLauncher.launch(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchlist;
    }

    protected SearchFilterPresenter buildPresenter() {
        return new SearchFilterPresenter();
    }


    @Override
    protected void initView() {
        // Without an extra, a default SearchFilter is used, so the rest of the activity can assume
        // searchFilter is non-null.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");

        if (searchFilter == null) {
            searchFilter = new SearchFilter();
        }
        //关键字搜索
        addSubscription(RxTextView.textChangeEvents(search)
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent event) {
                        if (skipInitialSearch) {
                            skipInitialSearch = false;
                            return;
                        }

                        // An empty keyword shows searchButton and hides search; any text does the
                        // reverse. The keyword is stored and searched either way, so clearing the
                        // text also triggers a search.
                        if (TextUtils.isEmpty(event.text().toString())) {
                            searchButton.setVisibility(View.VISIBLE);
                            search.setVisibility(View.GONE);
                        } else {
                            searchButton.setVisibility(View.GONE);
                            search.setVisibility(View.VISIBLE);
                        }
                        searchFilter.setKeyword(event.text().toString());
                        requestSearch();
                    }
                }));

        //跳转搜索页面
        addSubscription(RxView.clicks(searchButton)
                .compose(RxHelper.<Void>clickTransformer())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Clicks on searchButton and on search both open SearchActivity with the
                        // current filter. Its result returns through onActivityResult.
                        SearchActivity.start(SearchListActivity.this, searchFilter);
                    }
                }));

        addSubscription(RxView.clicks(search)
                .compose(RxHelper.<Void>clickTransformer())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.start(SearchListActivity.this, searchFilter);
                    }
                }));

        filterGoodType.setItemsData(AppConstants.campusCategoryList);
        filterGoodType.setSpinnerItemListener(new XCDropDownListView.OnSpinnerItemListener() {
            @Override
            public void onSpinnerItemSelected(int position, String itemName) {
                // Picking the position already in effect does nothing. Otherwise the list position
                // is stored directly as the good type, so the order of the dropdown items must
                // match the good-type values.
                if (position == searchFilter.getGoodType()) {
                    return;
                }
                searchFilter.setGoodTypeName(itemName);
                searchFilter.setGoodType(position);

                //切换校区和课程时应当重置条件
                resetFilters();

                refreshFilterLabels();
                requestSearch();
            }
        });

        // With a fixed good type the dropdown is hidden and the type can only come from the
        // incoming filter or from onActivityResult.
        if (searchFilter.isGoodTypeFixed()) {
            filterGoodType.setVisibility(View.GONE);
        }


        //位置过滤
        addSubscription(RxView.clicks(locationFilterHolder)
                .compose(RxHelper.<Void>clickTransformer())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Marks the tab before opening the popup. The popup's dismiss listener
                        // calls setSelectedView with the same view, which unmarks it again.
                        setSelectedView(locationFilter);
                        showLocationFilter();
                    }
                }));

        //课程分类
        addSubscription(RxView.clicks(categoryFilterHolder)
                .compose(RxHelper.<Void>clickTransformer())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setSelectedView(categoryFilter);
                        showCategoryFilter();
                    }
                }));

        //排序
        addSubscription(RxView.clicks(sortFilterHolder)
                .compose(RxHelper.<Void>clickTransformer())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setSelectedView(sortFilter);
                        showSortPopup();
                    }
                }));

        //其它
        addSubscription(RxView.clicks(otherFilterHolder)
                .compose(RxHelper.<Void>clickTransformer())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Unlike the other three tabs, this one never calls setSelectedView, so it
                        // is never marked as selected.
                        showOtherPopup();
                    }
                }));

        refreshFilterLabels();
        requestSearch();
    }


    /**
     * Clears location, category and sort rule in the filter and resets the location, category and
     * sort labels. Keyword and good type are kept and written back into their widgets.
     */
    private void resetFilters() {
        locationFilter.setText("位置");
        searchFilter.setDistanceId(null);
        searchFilter.setDistrictId(null);
        searchFilter.setCategory((Category) null);
        searchFilter.setSortRule(null);
        categoryFilter.setText("课程分类");
        sortFilter.setText("智能排序");

        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }

        filterGoodType.setItemsText(searchFilter.getGoodTypeName());
        search.setText(searchFilter.getKeyword());
    }

    /**
     * Good type 0 shows the "other" tab and the course search hint; any other value hides that tab
     * and uses the campus hint. A null category leaves the category label unchanged.
     */
    private void refreshFilterLabels() {
        if (searchFilter.getGoodType() == 0) {
            otherFilterHolder.setVisibility(View.VISIBLE);
            searchButton.setHint(R.string.hint_search_course);
        } else {
            otherFilterHolder.setVisibility(View.GONE);
            searchButton.setHint(R.string.hint_search_campus);
        }

        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }

        filterGoodType.setItemsText(searchFilter.getGoodTypeName());
        search.setText(searchFilter.getKeyword());
    }

    /**
     * Example: nothing selected, tap location → location disabled. Tap location again → re-enabled
     * and cleared. Tap sort while location is selected → location re-enabled, sort disabled. An
     * open-then-dismiss cycle calls this twice with the same view and so returns to nothing
     * selected.
     */
    private void setSelectedView(View view) {
        if (selectedFilterView == null) {
            view.setEnabled(false);
            selectedFilterView = view;
        } else {
            if (selectedFilterView == view) {
                selectedFilterView.setEnabled(true);
                selectedFilterView = null;
            } else {
                selectedFilterView.setEnabled(true);
                view.setEnabled(false);
                selectedFilterView = view;
            }
        }
    }

    /**
     * The popup is built on first use with the sort rules for the current good type. Later calls
     * replace its rules, so a change of good type shows the matching options.
     */
    private void showSortPopup() {
        if (sortPopup == null) {
            sortPopup = new SortRulePopup(getContext(), AppConstants.sortOptionsMap.get(searchFilter.getGoodType()));
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setSelectedView(sortFilter);
                }
            });
            sortPopup.setListener(new SortRulePopup.SortRuleListener() {
                @Override
                public void onRuleSelected(String sortRuleKey, String sortRuleValue) {
                    // The visible label is the rule's display value, while the filter stores its
                    // key.
                    SearchListActivity.this.sortFilter.setText(sortRuleValue);
                    searchFilter.setSortRule(sortRuleKey);
                    requestSearch();
                }
            });
        } else {
            sortPopup.setRules(AppConstants.sortOptionsMap.get(searchFilter.getGoodType()));
        }
        sortPopup.showAsDropDown(sortFilter);
    }


    /**
     * Needs currentFragmentListener to be a non-null CourseFilterListener; otherwise the casts
     * throw. The page type is set again on every open because the fragment behind the listener can
     * change between opens.
     */
    private void showOtherPopup() {
        if (filterPopup == null) {
            filterPopup = new CourseFilterPopupWindow(this);
            filterPopup.setOnCourseFilterSelectedListener(new CourseFilterPopupWindow.OnCourseFilterSelectedListener() {
                @Override
                public void onCourseFilterSelected(CourseFilterPopupWindow.CourseFilter filter) {
                    ((CourseFilterListener)currentFragmentListener).applyCourseFilter(searchFilter, filter);
                }
            });
        }
        //由于此时的页面是可变化的
        filterPopup.setPageType(((CourseFilterListener)currentFragmentListener).getPageType());
        filterPopup.showAtLocation(otherFilter, Gravity.RIGHT, 0, 0);
    }

    /**
     * On the first click only the load is requested. The popup opens when the presenter calls
     * showCategories.
     */
    private void showCategoryFilter() {
        if (!hasCategoryData) {
            ((SearchFilterPresenter)presenter).loadCategories();
        } else {
            showCategoryPopup();
        }
    }

    /**
     * categoryPopup exists only after showCategories has run. Callers reach this only from there
     * or once hasCategoryData is true.
     */
    private void showCategoryPopup() {
        categoryPopup.showAsDropDown(categoryFilter);
    }

    /**
     * A null list leaves hasCategoryData false, so the next click loads again. The popup is built
     * only on the first delivery. Later deliveries swap its categories and open it.
     */
    @Override
    public void showCategories(List<CategoryResponse.Result.Level0Category> categories) {
        if (categories != null) {
            hasCategoryData = true;
        }
        if (categoryPopup == null) {
            categoryPopup = new CategoryPopupWindow(SearchListActivity.this, categories, new CategorySelectListener() {
                @Override
                public void onCategorySelected(Category category) {
                    LogUtils.LogConfig.Logger.debug("SearchListActivity", category == null ? "全部一级分类" : category.getName());
                    // A null category means "all": the label shows 全部 and the filter's category is
                    // cleared.
                    SearchListActivity.this.categoryFilter.setText(category == null ? "全部" : category.getName());
                    searchFilter.setCategory(category);
                    categoryPopup.dismiss();
                    requestSearch();
                }
            });
            categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setSelectedView(categoryFilter);
                }
            });
            showCategoryPopup();
        } else {
            categoryPopup.setCategories(categories);
            showCategoryPopup();
        }
    }

    /**
     * Data is cached per good type. On a cache miss, the presenter loads regions for the current
     * filter and the popup opens in showRegions.
     */
    private void showLocationFilter() {
        if (regionCache.get(searchFilter.getGoodType()) != null) {
            showRegionPopup();
        } else {
            ((SearchFilterPresenter)presenter).loadRegions(searchFilter);
        }
    }

    /**
     * regionPopup is built only in showRegions. The region shown is looked up again from the cache
     * for the current good type at every open.
     */
    private void showRegionPopup() {
        regionPopup.setRegion(regionCache.get(searchFilter.getGoodType()));
        regionPopup.showAsDropDown(locationFilter);
    }

    @Override
    public void showRegions(SearchRegionResponse.Result result) {
        // A null result is not cached, so the next tap on the location tab asks the presenter
        // again.
        if (result != null) {
            regionCache.put(searchFilter.getGoodType(), result);
        }

        // A single popup is shared across good types; showRegionPopup loads the right data into it
        // on each open.
        if (regionPopup == null) {
            regionPopup = new SearchRegionPopup(this, result, new SearchRegionPopup.RegionSelectListener() {
                @Override
                public void onRegionSelected(SearchRegionResponse.Result.Region region) {
                    // A null region keeps the current label but clears the district id. A null
                    // distance shows 全城 and clears the distance id. District and distance are
                    // stored in separate fields.
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    searchFilter.setDistrictId(region == null ? null : region.district_id);
                    requestSearch();
                }

                @Override
                public void onDistanceSelected(SearchRegionResponse.Result.Distance distance) {
                    SearchListActivity.this.locationFilter.setText(distance == null ? "全城" : distance.name);
                    searchFilter.setDistanceId(distance == null ? null : distance.id);
                    requestSearch();
                }
            });
            regionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setSelectedView(locationFilter);
                }
            });
        }
        showRegionPopup();
    }

    /**
     * The single path from a filter change to the presenter. Results come back through showFilter
     * or updateFilter.
     */
    private void requestSearch() {
        ((SearchFilterPresenter)presenter).onFilterChanged(searchFilter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request/result pair 3 and 4 is handled. The whole filter is replaced by the one
        // returned under "SEARCH_FILTER", then labels and results are refreshed.
        if (requestCode == 3 && resultCode == 4) {
            searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            refreshFilterLabels();
            requestSearch();
        }
    }

    /**
     * Switches to page 0 (CampusSearchListFragment) before dispatching, so the filter goes to the
     * fragment that is displayed. updateFilter does the same with page 1
     * (CourseSearchListFragment).
     */
    @Override
    public void showFilter(SearchFilter sf) {
        switchFragment(0);
        dispatchFilter(sf);
    }

    @Override
    public void updateFilter(SearchFilter sf) {
        switchFragment(1);
        dispatchFilter(sf);
    }

    private void switchFragment(int position) {
        // instantiateItem returns the fragment already added for this container id and position if
        // there is one; otherwise it creates one through getItem. finishUpdate then commits the
        // pending fragment transaction.
        Fragment f = (Fragment)pagerAdapter.instantiateItem(container, position);

        pagerAdapter.setPrimaryItem(container, position, f);
        pagerAdapter.finishUpdate(container);

        // Each page class must implement FilterListener, or this cast throws.
        currentFragmentListener = (FilterListener)f;
    }

    private void dispatchFilter(SearchFilter sf) {
        // Guards the case where no fragment has been switched in yet.
        if (currentFragmentListener != null) {
            currentFragmentListener.onFilterChanged(sf);
        }
    }

    /**
     * Maps position 0 and 1 to the two list fragment classes and creates each one by reflection.
     */
    private static class SearchPagerAdapter extends FragmentPagerAdapter {

        final Class<? extends Fragment>[] pageClasses = new Class[] {
                CampusSearchListFragment.class,
                CourseSearchListFragment.class
        };

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment f;
            try {
                // If reflective creation throws, a CourseSearchListFragment is returned for any
                // position.
                f = pageClasses[position].newInstance();
            } catch (Exception e) {
                // 反正是要显示出来，保底给个课程list页面
                f = new CourseSearchListFragment();
            }
            return f;
        }

        @Override
        public int getCount() {
            return pageClasses.length;
        }
    }

    public interface FilterListener {
        void onFilterChanged(SearchFilter sf);
    }

    /**
     * Adds the hooks the "other" popup needs: applying a CourseFilter to the shared filter, and
     * reporting the page type that showOtherPopup passes to the popup.
     */
    public interface CourseFilterListener extends FilterListener {

        void applyCourseFilter(SearchFilter sf, CourseFilterPopupWindow.CourseFilter filter);

        int getPageType();
    }

}
