/*
 * Shows a searchable, filterable list of teachers and hands every load to a TeacherListPresenter,
 * which answers through the TeachersSearchView callbacks. initView reads a SearchFilter from the
 * intent, wires the Rx click and text listeners, and starts the first load. Each filter control
 * then edits that shared searchFilter and calls reloadTeachers. The category, location and
 * other-filter tabs open popups under filterDivider, with the covering view shown behind them, and
 * setSelectedView keeps at most one tab label marked. Category data is fetched on first use and
 * kept; region and campus data are kept per city id.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.category.adapter.OnCategoryClickListener;
import com.renteto.parents.x.ui.category.widget.CategoryPopup;
import com.renteto.parents.app.ui.homepage.adapter.TeacherAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.TeacherListPresenter;
import com.renteto.parents.x.ui.homepage.view.TeachersSearchView;
import com.renteto.parents.x.ui.homepage.widget.CampusFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.DistrictPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.utils.SearchHints;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Implements both the presenter's view callbacks and the filter callback, so results, popup data
 * and filter changes all come back to this one activity.
 */
public class TeacherSearchListFirstTempletActivity extends BaseMvpActivity implements
        SearchListActivity.TeacherFilterCallback, TeachersSearchView {

    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.ivRrecommend)
    ImageView ivRrecommend;
    @Bind(R.id.locationFilterHolder)
    LinearLayout locationFilterHolder;
    @Bind(R.id.locationFilter)
    TextView locationFilter;
    @Bind(R.id.covering)
    View covering;
    @Bind(R.id.filterDivider)
    View filterDivider;
    @Bind(R.id.otherFilter)
    TextView otherFilter;
    @Bind(R.id.searchButton)
    EditText searchButton;
    @Bind(R.id.search)
    XEditText search;
    @Bind(R.id.otherFilterHolder)
    LinearLayout otherFilterHolder;
    @Bind(R.id.sortFilterHolder)
    LinearLayout sortFilterHolder;
    @Bind(R.id.sortFilter)
    TextView sortFilter;
    @Bind(R.id.categoryFilter)
    TextView categoryFilter;
    @Bind(R.id.tvClassDate)
    TextView tvClassDate;
    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;
    @Bind(R.id.categoryFilterHolder)
    LinearLayout categoryFilterHolder;
    private TeacherAdapter teacherAdapter;
    private CategoryPopup categoryPopup;
    /**
     * Set only by showCategories, and only when it receives a non-null list; while it is false,
     * each category tab click asks the presenter to load again.
     */
    private boolean categoriesLoaded = false;
    /**
     * Starts true so that the first text-change event, which RxBinding emits with the current text
     * on subscription, does not start a search.
     */
    private boolean skipSearchChange = true;
    private DistrictPopupWindow regionPopup;
    /**
     * Shared, mutable search criteria: every filter listener writes into it before calling
     * reloadTeachers, and onActivityResult replaces it entirely.
     */
    private SearchFilter searchFilter;
    private boolean isGridLayout;
    private TeacherFilterPopupWindow teacherFilterPopup;
    /**
     * The filter label currently disabled to mark its tab as open, or null when no tab is marked.
     */
    private View selectedFilterView = null;
    /**
     * Region data keyed by city id; an entry exists only after a non-null result, and its presence
     * is what lets showLocationFilter skip the request.
     */
    private Map<Integer, SearchRegionResponse.Result> regionResults = new HashMap<>();
    /**
     * Campus data keyed by city id, filled by showRegionDetail and read by showCampusPopup.
     */
    private Map<Integer, SearchRegionResponse.Result> campusResults = new HashMap<>();
    /**
     * Written by showTabIndex and returned unchanged by getSelectedTeacherFilter; nothing else
     * here reads it.
     */
    private int selectedTab = 0;//已选的筛选的Tab

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }


    /**
     * Order matters here: searchFilter must be read from the intent before bindListeners, because
     * the listeners write into it, and loadData runs last, once the listeners are in place.
     */
    @Override
    protected void initView() {
        SearchListActivity.tabType = 1;
        search.setHint(SearchHints.getHintResId());
        searchButton.setHint(SearchHints.getHintResId());
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        bindListeners();
        ((TeacherListPresenter) presenter).loadData();
    }

    /**
     * Toggles the mark on a filter label, where a disabled label means its tab is selected. With
     * nothing marked, passing A disables A. Passing A again re-enables it and clears the mark.
     * Passing B while A is marked re-enables A and disables B. The dismiss listeners call this
     * with the same label to undo the mark.
     */
    private void setSelectedView(View view) {
        if (selectedFilterView == null) {
            view.setEnabled(false);
            selectedFilterView = view;
        } else if (selectedFilterView == view) {
            selectedFilterView.setEnabled(true);
            selectedFilterView = null;
        } else {
            selectedFilterView.setEnabled(true);
            view.setEnabled(false);
            selectedFilterView = view;
        }
    }

    public void bindListeners() {
        addSubscription(com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(search)
                .subscribe(new Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {
                        // Swallows the single event emitted on subscribe. After that, every text
                        // change decides which of the two search fields is visible, copies the
                        // text into the keyword, and runs the search again.
                        if (skipSearchChange) {
                            skipSearchChange = false;
                        } else {
                            // An empty keyword brings back the plain searchButton field and hides
                            // search, the field that shows typed text.
                            if (TextUtils.isEmpty(event.text().toString())) {
                                searchButton.setVisibility(View.VISIBLE);
                                search.setVisibility(View.GONE);
                            } else {
                                searchButton.setVisibility(View.GONE);
                                search.setVisibility(View.VISIBLE);
                            }
                            searchFilter.setKeyword(event.text().toString());
                            reloadTeachers();
                        }
                    }
                }));
        // Both search fields open SearchActivity with the current searchFilter, and the third
        // argument is passed as true in each case.
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(searchButton)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.startWithHiddenView(TeacherSearchListFirstTempletActivity.this, searchFilter, true);
                    }
                }));
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(search)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.startWithHiddenView(TeacherSearchListFirstTempletActivity.this, searchFilter, true);
                    }
                }));
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(ivRrecommend)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // bannerLink stays null until showBanners gets a non-empty list, so a tap
                        // before that opens nothing.
                        if (!TextUtils.isEmpty(bannerLink)) {
                            WebClientActivity.startFromActivity(getActivityContext(), "", bannerLink, false);
                        }
                    }
                }));

        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(otherFilterHolder)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The label is marked before the popup opens; the popup's dismiss listener
                        // calls setSelectedView with the same label to clear it.
                        setSelectedView(otherFilter);
                        showTeacherFilter();
                    }
                }));
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(locationFilterHolder)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setSelectedView(locationFilter);
                        showLocationFilter();
                    }
                }));

        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(categoryFilterHolder)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setSelectedView(categoryFilter);
                        showCategoryFilter();
                    }
                }));
        addSubscription(com.jakewharton.rxbinding.widget.RxAdapterView.itemClickEvents(swipeTarget)
                .compose(RxHelper.<com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent>throttle())
                .subscribe(new Action1<com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent>() {
                    @Override
                    public void call(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent event) {
                        TeacherDetailActivity.start(getActivityContext(),
                                ((TeachersResponse.Result.Teacher) teacherAdapter.getItem(event.position())).id,
                                ((TeachersResponse.Result.Teacher) teacherAdapter.getItem(event.position())).id);
                    }
                }));

        // Near the end of the list this only switches swipeToLoadLayout into its loading-more
        // state; it never calls the presenter directly, while the load-more listener set below
        // calls loadMore.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.AutoLoadScrollListener(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                // The retry on the empty or error page shows the loading state first, then repeats
                // the full first load.
                showLoading();
                ((TeacherListPresenter) presenter).loadData();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((TeacherListPresenter) presenter).loadData();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((TeacherListPresenter) presenter).loadMore();
            }
        });
    }

    /**
     * The popup and its listeners are built once and reused, so later calls only show it again.
     * Confirming passes the popup's state and the shared searchFilter to applyTeacherFilter.
     */
    private void showTeacherFilter() {
        //创建popwindow，显示popwindow
        if (teacherFilterPopup == null) {
            teacherFilterPopup = new TeacherFilterPopupWindow(getActivityContext());
            teacherFilterPopup.setOnFilterConfirmedListener(new TeacherFilterPopupWindow.OnFilterConfirmedListener() {
                @Override
                public void onFilterConfirmed(TeacherFilterPopupWindow.FilterState filterState) {
                    applyTeacherFilter(searchFilter, filterState);
                }
            });
            teacherFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setSelectedView(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        teacherFilterPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Before categories have loaded, a tap only asks the presenter for them, and showCategories
     * opens the popup. Once they have loaded, taps reuse the popup without another request.
     */
    private void showCategoryFilter() {
        if (!categoriesLoaded) {
            ((TeacherListPresenter) presenter).loadCategories();
        } else {
            showCategoryPopup();
        }
    }

    /**
     * 显示位置
     */
    private void showLocationFilter() {
        // A cached entry for the current city means regionPopup already exists, because
        // showRegionResult creates the popup whenever it stores an entry; without one, the
        // presenter is asked for the regions.
        if (regionResults.get(searchFilter.getCityId()) != null) {
            showRegionPopup();
        } else {
            ((TeacherListPresenter) presenter).loadRegions(searchFilter);
        }
    }

    /**
     * 显示地域选择
     */
    private void showRegionPopup() {
        // Relies on regionPopup having been created by showRegionResult. It shows the entry cached
        // for the current city, which is null when that city's reply was null.
        regionPopup.setRegions(regionResults.get(searchFilter.getCityId()));
        regionPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacherlist;
    }

    protected TeacherListPresenter buildPresenter() {
        return new TeacherListPresenter();
    }

    @Override
    public void showTabIndex(int index) {
        this.selectedTab = index;
    }

    @Override
    public int getSelectedTeacherFilter() {
        return selectedTab;
    }


    @Override
    public void showCategories(List<CategoryResponse.Result.Level0Category> level0Categories) {
        if (level0Categories != null) {
            categoriesLoaded = true;
        }
        // Only the first response creates the popup. Later ones refresh its contents and
        // selection, and every response shows it.
        if (categoryPopup == null) {
            categoryPopup = new CategoryPopup(this, level0Categories, new OnCategoryClickListener() {
                @Override
                public void onCategoryClick(Category category) {
                    LogUtils.Logger.instance.log("TeacherSearchListFirstTempletActivity", category == null ? (getString(R.string.text_all_level0_categories)) : category.getName());
                    // A null category means all categories: the label shows that text, and the
                    // filter's category is cleared before the popup closes and the list reloads.
                    categoryFilter.setText(category == null
                            ? getString(R.string.text_all_categories)
                            : category.getName());
                    searchFilter.setCategory(category);
                    categoryPopup.dismiss();
                    reloadTeachers();
                }
            });
            categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setSelectedView(categoryFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            showCategoryPopup();
        } else {
            // Passes the current category along with the new list, so the reopened popup keeps the
            // active choice.
            categoryPopup.setCategories(level0Categories, searchFilter.getCategory());
            showCategoryPopup();
        }
    }

    private void showCategoryPopup() {
        categoryPopup.show(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTeachers(List<TeachersResponse.Result.Teacher> teachers, boolean replace) {
        // Any result, even an empty batch, hides the empty page and shows the list.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The first batch always creates the adapter, whatever replace says. After that, replace
        // swaps in the new data and scrolls to the top, and otherwise the batch is appended.
        if (teacherAdapter == null) {
            teacherAdapter = new TeacherAdapter(teachers, isGridLayout);
            swipeTarget.setAdapter(teacherAdapter);
        } else {
            if (replace) {
                teacherAdapter.setData(teachers);
                swipeTarget.setSelection(0);
            } else {
                teacherAdapter.addData(teachers);
            }
        }
    }

    @Override
    public void showRegion(SearchRegionResponse.Result result) {
        // Fills the existing region popup with the returned detail and moves it to level 1;
        // regionPopup must already have been created by showRegionResult.
        regionPopup.setRegionDetail(result);
        regionPopup.setLevel(1);
    }


    @Override
    public void showRegionResult(SearchRegionResponse.Result result) {
        // Caches only non-null results, under the city id current when the reply arrives. The
        // popup is created once, with the first result even if that result is null.
        if (result != null) {
            regionResults.put(searchFilter.getCityId(), result);
        }
        if (regionPopup == null) {
            regionPopup = new DistrictPopupWindow(this, result, new DistrictPopupWindow.DistrictListener() {
                @Override
                public void onRegionSelected(SearchRegionResponse.Result.Region region) {
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    // Choosing a district stores it in the filter but does not search. It asks the
                    // presenter for that district's detail instead, and a null region clears the
                    // district while leaving the label as it was.
                    searchFilter.setDistrictId(region == null ? null : region.district_id);
                    ((TeacherListPresenter) presenter).loadRegionDetail("", CacheUtils.getLastCityId("100"),
                            region == null ? null : region.district_id, "", "2");
                }

                @Override
                public void onDistanceSelected(SearchRegionResponse.Result.Distance distance) {
                    // Distance and campus choices show the whole-city label when the choice is
                    // null, and reload the list at once.
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setDistanceId(distance == null ? null : distance.id);
                    reloadTeachers();
                }

                @Override
                public void onCampusSelected(SearchRegionResponse.Result.Distance campus) {
                    locationFilter.setText(campus == null ? getString(R.string.text_whole_city) : campus.campus_name);
                    searchFilter.setCampusId(campus == null ? null : campus.campus_id);
                    reloadTeachers();
                }
            });
        }
        // Installed again on every reply, replacing the previous listener; it unmarks the location
        // label and hides the covering view.
        regionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSelectedView(locationFilter);
                covering.setVisibility(View.GONE);
            }
        });
        showRegionPopup();
    }


    @Override
    public void showFilter(SearchFilter filter) {
        applySearchFilter(filter);
    }


    /**
     * Filters delivered through showFilter take this route into loadResults, which empties the
     * list before the presenter applies them.
     */
    private void applySearchFilter(SearchFilter filter) {
        loadResults(filter);
    }

    private CampusFilterPopupWindow campusPopup;

    @Override
    public void showRegionDetail(SearchRegionResponse.Result result) {
        // Uses the same caching rule as regions, but in its own map; the campus popup is created
        // once, from the first result.
        if (result != null) {
            campusResults.put(searchFilter.getCityId(), result);
        }
        if (campusPopup == null) {
            campusPopup = new CampusFilterPopupWindow(this, result, new CampusFilterPopupWindow.CampusSelectListener() {
                @Override
                public void onRegionSelected(SearchRegionResponse.Result.Region region) {
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    // Follows the same flow as the region popup's district choice; only the last
                    // argument passed to loadRegionDetail differs.
                    searchFilter.setDistrictId(region == null ? null : region.district_id);
                    ((TeacherListPresenter) presenter).loadRegionDetail("", CacheUtils.getLastCityId("100"),
                            region == null ? null : region.district_id, "", "1");
                }

                @Override
                public void onDistanceSelected(SearchRegionResponse.Result.Distance distance) {
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setDistanceId(distance == null ? null : distance.id);
                    reloadTeachers();
                }

                @Override
                public void onCampusSelected(SearchRegionResponse.Result.Distance campus) {
                    // Unlike the region popup, a campus choice here leaves the location label
                    // unchanged.
                    searchFilter.setCampusId(campus == null ? null : campus.campus_id);
                    reloadTeachers();
                }
            });
            campusPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The mark is cleared only while the region popup is not still open over the
                    // same tab. Otherwise that popup's own dismiss clears it, and a second call to
                    // setSelectedView with the same label would mark it again.
                    if (selectedFilterView == locationFilter
                            && (regionPopup == null || !regionPopup.isShowing())) {
                        setSelectedView(locationFilter);
                    }
                    covering.setVisibility(View.GONE);
                }
            });
        }

        showCampusPopup();
    }

    /**
     * Every filter change ends here; it searches with the shared searchFilter as it stands at the
     * time of the call.
     */
    private void reloadTeachers() {
        ((TeacherListPresenter) presenter).search(searchFilter);
    }

    private void showCampusPopup() {
        // Shows the campus entry cached for the current city, which is null when that city's reply
        // was null.
        campusPopup.setRegions(campusResults.get(searchFilter.getCityId()));
        campusPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);

    }

    /**
     * Link of the first banner; it stays null until a non-empty banner list arrives.
     */
    private String bannerLink;

    @Override
    public void showBanners(List<ListBannerResponse.ResultBean.DataBean> banners) {
        // Only the first banner is used: its image goes into ivRrecommend, with a bundled default
        // shown if loading fails, and its link is kept for taps.
        if (!banners.isEmpty()) {
            Glide.with(ParentApplication.getInstance())
                    .load(banners.get(0).img)
                    .error(R.mipmap.teacher_banner_default)
                    .into(ivRrecommend);
            bannerLink = banners.get(0).link;
        }
    }

    @Override
    public void loadResults(SearchFilter filter) {
        // Old rows are removed before the presenter applies the new filter, and this happens
        // whenever an adapter exists.
        if (teacherAdapter != null) {
            teacherAdapter.setData(null);//清空之前的老师状态
        }
        ((TeacherListPresenter) presenter).applyFilter(filter);
    }

    @Override
    public void applyTeacherFilter(SearchFilter searchFilter, TeacherFilterPopupWindow.FilterState state) {
        // The list is emptied only when the presenter reports true; a false result leaves the
        // current rows in place.
        if (((TeacherListPresenter) presenter).applyTeacherFilter(searchFilter, state)) {
            if (teacherAdapter != null) {
                teacherAdapter.setData(null);//清空之前的老师状态
            }
        }
    }


    @Override
    public void hideUpdateDialog() {
        // Ends both the refresh and the load-more spinner, whichever of the two started the
        // request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showUpdateDialog() {
        // Replaces the list with the empty page in its error state; its retry goes through the
        // emptyPage listener set in bindListeners.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void showDownloadProgress() {
        // Makes the same swap as showUpdateDialog, but shows the empty state instead of the error
        // state.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void installPackage() {
        // Shows only a short Snackbar anchored to the list layout, and leaves the list itself as
        // it is.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_teachers, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 3 paired with result code 4. The returned filter replaces
        // searchFilter entirely, the views are reset to match it, and then the list reloads.
        if (requestCode == 3 && resultCode == 4) {
            searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            restoreFilterViews();
            reloadTeachers();
        }
    }


    /**
     * Resets every filter label to its default first, then applies only what the new filter
     * carries: the category name when one is set, the goods type items and the keyword.
     */
    private void restoreFilterViews() {
        locationFilter.setText(R.string.text_position);
        otherFilterHolder.setVisibility(View.VISIBLE);
        sortFilterHolder.setVisibility(View.GONE);
        categoryFilter.setText(R.string.text_categories);
        searchButton.setHint(R.string.hint_search_teacher);
        otherFilter.setText(R.string.text_filter);
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        filterGoodType.setItemsText(searchFilter.getGoodType());
        // Setting this text fires the text-change subscription, which no longer skips events by
        // now, so it also copies the keyword back into searchFilter and calls reloadTeachers.
        search.setText(searchFilter.getKeyword());
    }
}
