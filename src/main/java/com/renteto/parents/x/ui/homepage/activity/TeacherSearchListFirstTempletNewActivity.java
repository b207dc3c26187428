/*
 * Shows a teacher search screen: a two-column staggered grid whose header holds a banner and
 * location, sort and category filter bars, with swipe refresh and load-more. A SearchFilter read
 * from the launching Intent is the shared state; the filter popups, the keyword box and a returned
 * search screen all write into it and hand it to the TeacherListPresenter, whose callbacks
 * (showTeachers, showCategories, showRegionResult and others) fill the list and build the popups.
 * initView must keep its order, because the header views that later steps use exist only once
 * addHeaderView has inflated them. A covering view is shown while a filter popup is open and
 * hidden by that popup's dismiss listener, which also undoes the tab highlight that
 * toggleSelection set.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.utils.StatusBarUtils;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.common.utils.IntentBuilder;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.category.adapter.OnCategoryClickListener;
import com.renteto.parents.x.ui.category.widget.CategoryPopup;
import com.renteto.parents.app.ui.homepage.adapter.SearchTeacherTempleteNewAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.TeacherListPresenter;
import com.renteto.parents.x.ui.homepage.view.TeachersSearchView;
import com.renteto.parents.x.ui.homepage.widget.CampusFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.DistrictPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.utils.SearchHints;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.adapter.BaseAdapter2;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherSearchListFirstTempletNewActivity extends BaseMvpActivity implements SearchListActivity.TeacherFilterCallback, TeachersSearchView {
    //listview header
    ImageView bannerImage;
    TextView locationFilterText;
    LinearLayout locationHolder;

    TextView otherFilterText;
    LinearLayout otherFilterHolder;

    TextView sortFilterText;
    LinearLayout sortFilterHolder;

    TextView categoryFilterText;
    LinearLayout categoryFilterHolder;
    EmptyPageLayout emptyPage;
    View filterDivider;
    @Bind(R.id.covering)
    View covering;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private SearchTeacherTempleteNewAdapter adapter;
    /**
     * Link of the first banner from showBanners; while it is null or empty, a tap on the banner
     * does nothing.
     */
    private String bannerLink;

    private CategoryPopup categoryPopup;
    /**
     * Set once showCategories receives a non-null list; until then a category tap asks the
     * presenter to load categories instead of opening the popup.
     */
    private boolean categoriesLoaded = false;
    private TeacherFilterPopupWindow teacherFilterPopup;
    private DistrictPopupWindow regionPopup;
    private CampusFilterPopupWindow districtPopup;
    private View headerView;


    /**
     * Swallows the first text-change event, which RxBinding's textChangeEvents emits with the
     * current text as soon as it is subscribed, so subscribing does not trigger a search.
     */
    private boolean ignoreFirstSearch = true;
    /**
     * The filter tab label currently marked as selected (disabled), or null; only toggleSelection
     * changes it.
     */
    private View selectedView = null;
    @Bind(R.id.search)
    XEditText search;
    /**
     * Shared search state: filled from the Intent in initView, replaced in onActivityResult and
     * changed in place by every filter callback before requestTeachers sends it to the presenter.
     */
    private SearchFilter filter;

    @Bind(R.id.searchButton)
    EditText searchButton;

    /**
     * Region data keyed by the filter's city id and filled only by showRegionResult; a hit lets
     * showLocationFilter open the popup without asking the presenter.
     */
    private Map<Integer, SearchRegionResponse.Result> regionResultCache = new HashMap<>();
    /**
     * Same kind of data for the campus popup, filled by showRegionDetail and read by
     * showDistrictPopup.
     */
    private Map<Integer, SearchRegionResponse.Result> districtResultCache = new HashMap<>();
    @Bind(R.id.tvClassDate)
    TextView tvClassDate;
    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;
    /**
     * Written by showTabIndex and returned by getSelectedTeacherFilter; starts at 0.
     */
    private int currentIndex = 0;

    /**
     * Puts the filter into the Intent under "SEARCH_FILTER", the key initView and onActivityResult
     * read it back from, and starts the screen through ActivityNavigator.
     */
    public static void start(final Activity context, SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        IntentBuilder builder = new IntentBuilder().put("SEARCH_FILTER", filter);
        Intent intent = new Intent(context, TeacherSearchListFirstTempletNewActivity.class);
        builder.applyTo(intent);
        ActivityNavigator.instance.start(context, intent);
    }

    /**
     * Goes through newPresenter so that a subclass can supply its own presenter; the rest of the
     * class casts mvpPresenter to TeacherListPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        // Marks the shared SearchListActivity.tabType as 1 before anything else; other screens can
        // read that static value.
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.title_yellow);
        SearchListActivity.tabType = 1;
        search.setHint(SearchHints.getHintResId());
        searchButton.setHint(SearchHints.getHintResId());
        filter = getIntent().getParcelableExtra("SEARCH_FILTER");
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(staggeredGridLayoutManager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        adapter = new SearchTeacherTempleteNewAdapter();
        swipeTarget.setAdapter(adapter);
        // The header must be inflated here, before adjustHeaderHeight and bindListeners, because
        // both use bannerImage and the filter holders that exist only inside it.
        addHeaderView(swipeTarget);
        adjustHeaderHeight();
        bindListeners();
        updateFilterViews();
    }

    public void adjustHeaderHeight() {
        ViewGroup.LayoutParams params = bannerImage.getLayoutParams();
        int w = DisplayUtils.getScreenWidth((Context) getActivity());
        // Keeps the banner at a 75:28 ratio using integer arithmetic; with a screen width of 1080
        // the height is 1080 * 28 / 75 = 403.
        int h = w * 28 / 75;
        params.width = w;
        params.height = h;
        bannerImage.setLayoutParams(params);
    }


    private void addHeaderView(RecyclerView target) {
        // Inflated without attaching to the RecyclerView; the adapter shows it as the list header,
        // which also holds the empty page.
        headerView = LayoutInflater.from(this).inflate(R.layout.teacher_list_head, target, false);
        adapter.setHeaderView(headerView);
        emptyPage = (EmptyPageLayout) headerView.findViewById(R.id.emptyPage);

        bannerImage = (ImageView) headerView.findViewById(R.id.ivRrecommend);
        locationHolder = (LinearLayout) headerView.findViewById(R.id.locationFilterHolder);
        otherFilterHolder = (LinearLayout) headerView.findViewById(R.id.otherFilterHolder);
        sortFilterHolder = (LinearLayout) headerView.findViewById(R.id.sortFilterHolder);
        categoryFilterHolder = (LinearLayout) headerView.findViewById(R.id.categoryFilterHolder);

        locationFilterText = (TextView) headerView.findViewById(R.id.locationFilter);
        otherFilterText = (TextView) headerView.findViewById(R.id.otherFilter);
        sortFilterText = (TextView) headerView.findViewById(R.id.sortFilter);
        categoryFilterText = (TextView) headerView.findViewById(R.id.categoryFilter);

        filterDivider = headerView.findViewById(R.id.filterDivider);
    }

    /**
     * Keeps at most one tab label selected, showing selection as disabled. With nothing selected,
     * a tap on sort disables sort; tapping sort again (or the popup's dismiss listener calling it
     * for sort) enables it and clears the selection; a tap on category while sort is selected
     * enables sort and disables category.
     */
    private void toggleSelection(View selectedView) {
        if (this.selectedView == null) {
            selectedView.setEnabled(false);
            this.selectedView = selectedView;
        } else if (this.selectedView == selectedView) {
            this.selectedView.setEnabled(true);
            this.selectedView = null;
        } else {
            this.selectedView.setEnabled(true);
            selectedView.setEnabled(false);
            this.selectedView = selectedView;
        }
    }

    public void bindListeners() {
        //普通搜索
        addSubscription(com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(search).subscribe(new rx.functions.Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
            @Override
            public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent textChangeEventRxTextView) {
                onTextChanged(textChangeEventRxTextView);
            }

            public void onTextChanged(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {
                // Past the first event, every change to the box, including setText from
                // updateFilterViews, writes the keyword into the filter and runs a new search.
                if (ignoreFirstSearch) {
                    ignoreFirstSearch = false;
                } else {
                    // Empty text swaps back to searchButton as the visible box; any text keeps the
                    // editable search view shown.
                    if (TextUtils.isEmpty(event.text().toString())) {
                        searchButton.setVisibility(View.VISIBLE);
                        search.setVisibility(View.GONE);
                    } else {
                        searchButton.setVisibility(View.GONE);
                        search.setVisibility(View.VISIBLE);
                    }
                    filter.setKeyword(event.text().toString());
                    requestTeachers();
                }

            }
        }));

        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(searchButton).compose(RxHelper.<Void>throttle()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onSearchButtonClicked(aVoid);
            }

            public void onSearchButtonClicked(Void ignored) {
                // Both search boxes open SearchActivity with the current filter; a filter sent
                // back comes in through onActivityResult.
                SearchActivity.startWithHiddenView(TeacherSearchListFirstTempletNewActivity.this, filter, true);
            }
        }));

        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(search).compose(RxHelper.<Void>throttle()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onSearchClicked(aVoid);
            }

            public void onSearchClicked(Void ignored) {
                SearchActivity.startWithHiddenView(TeacherSearchListFirstTempletNewActivity.this, filter, true);
            }
        }));
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(bannerImage).compose(RxHelper.<Void>throttle()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBannerClicked(aVoid);
            }

            public void onBannerClicked(Void ignored) {
                // Only opens the web page once showBanners has stored a link.
                if (!TextUtils.isEmpty(bannerLink)) {
                    WebClientActivity.startFromActivity(getActivity(), "", bannerLink, false);
                }
            }
        }));
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(sortFilterHolder).compose(RxHelper.<Void>throttle()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onSortFilterClicked(aVoid);
            }

            public void onSortFilterClicked(Void ignored) {
                // The tab is marked before the popup opens; the popup's dismiss listener toggles
                // the same label again to clear it.
                toggleSelection(sortFilterText);
                showTeacherFilter();
            }
        }));
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(locationHolder).compose(RxHelper.<Void>throttle()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onLocationClicked(aVoid);
            }

            public void onLocationClicked(Void ignored) {
                toggleSelection(locationFilterText);
                showLocationFilter();
            }
        }));
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(categoryFilterHolder).compose(RxHelper.<Void>throttle()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onCategoryClicked(aVoid);
            }

            public void onCategoryClicked(Void ignored) {
                toggleSelection(categoryFilterText);
                toggleCategoryFilter();
            }
        }));
        // Item data is cast to a Teacher, so the adapter must hold only teachers; the teacher id
        // is passed as both start arguments.
        adapter.setOnItemClickListener(new BaseAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object itemData) {
                TeachersResponse.Result.Teacher teacher = (TeachersResponse.Result.Teacher) itemData;
                TeacherDetailActivity.start(getActivity(), teacher.id, teacher.id);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                // The empty-page retry shows the loading state first, while a pull-to-refresh
                // relies on the swipe layout's own indicator.
                showLoading();
                ((TeacherListPresenter) mvpPresenter).reload();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((TeacherListPresenter) mvpPresenter).reload();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((TeacherListPresenter) mvpPresenter).loadMore();
            }
        });
    }

    private void showTeacherFilter() {
        // Built once and then reused; a confirmed state goes to applyTeacherFilter together with
        // the shared filter.
        if (teacherFilterPopup == null) {
            teacherFilterPopup = new TeacherFilterPopupWindow(getActivity());
            teacherFilterPopup.setOnFilterConfirmedListener(new TeacherFilterPopupWindow.OnFilterConfirmedListener() {
                @Override
                public void onFilterConfirmed(TeacherFilterPopupWindow.FilterState state) {
                    applyTeacherFilter(filter, state);
                }
            });
            teacherFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleSelection(sortFilterText);
                    covering.setVisibility(View.GONE);
                }
            });
        }

        // Drops below the filter divider, and covering stays visible until the dismiss listener
        // hides it.
        teacherFilterPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private void toggleCategoryFilter() {
        // Before categories have arrived this only asks the presenter, and the popup is opened
        // later by showCategories.
        if (!categoriesLoaded) {
            ((TeacherListPresenter) mvpPresenter).loadCategories();
        } else {
            showCategoryPopup();
        }
    }

    private void showLocationFilter() {
        // A cached result for the filter's current city means regionPopup already exists, since
        // showRegionResult creates it in the same call that fills the cache.
        SearchRegionResponse.Result regionResult = regionResultCache.get(filter.getCityId());
        if (regionResult != null) {
            showRegionPopup();
        } else {
            ((TeacherListPresenter) mvpPresenter).loadRegions(filter);
        }
    }

    private void showRegionPopup() {
        // Requires regionPopup to be non-null, which holds whenever the cache has an entry for
        // this city.
        regionPopup.setRegions(regionResultCache.get(filter.getCityId()));
        regionPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_new_list;
    }


    protected TeacherListPresenter newPresenter() {
        return new TeacherListPresenter();

    }


    @Override
    public void showTabIndex(int index) {
        currentIndex = index;
    }

    @Override
    public int getSelectedTeacherFilter() {
        return currentIndex;
    }

    @Override
    public void showBanners(List<ListBannerResponse.ResultBean.DataBean> banners) {
        // Uses only the first banner; an empty list keeps the default image and leaves bannerLink
        // unchanged.
        if (!banners.isEmpty()) {
            Glide.with(ParentApplication.getInstance())
                    .load(banners.get(0).img)
                    .placeholder(R.mipmap.teacher_banner_default)
                    .error(R.mipmap.teacher_banner_default)
                    .into(bannerImage);
            bannerLink = banners.get(0).link;
        }
    }

    @Override
    public void showCategories(List<CategoryResponse.Result.Level0Category> allCategories) {
        if (allCategories != null) {
            // A null list leaves the flag false, so the next category tap asks the presenter
            // again.
            categoriesLoaded = true;
        }
        // The popup is built only on the first delivery. Later deliveries refresh its data, keep
        // the current category selected and show it.
        if (categoryPopup == null) {
            categoryPopup = new CategoryPopup(this, allCategories, new OnCategoryClickListener() {
                @Override
                public void onCategoryClick(Category category) {
                    LogUtils.Logger.instance.log("TeacherSearchListFirstTempletActivity", category == null ? getString(R.string.text_all_level0_categories) : category.getName());
                    // A null category stands for all categories; it is stored in the filter as
                    // null, and the list is searched again after the popup closes.
                    categoryFilterText.setText(category == null ? getString(R.string.text_all_categories) : category.getName());
                    filter.setCategory(category);
                    categoryPopup.dismiss();
                    requestTeachers();
                }
            });
            categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleSelection(categoryFilterText);
                    covering.setVisibility(View.GONE);
                }
            });
            showCategoryPopup();
        } else {
            categoryPopup.setData(allCategories, filter.getCategory());
            showCategoryPopup();
        }
    }

    private void showCategoryPopup() {
        categoryPopup.show(filterDivider, filter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTeachers(List<TeachersResponse.Result.Teacher> teacherList, boolean refresh) {
        // Any delivery hides the empty page; refresh replaces the list, otherwise the teachers are
        // appended for load-more.
        emptyPage.setVisibility(View.GONE);
        if (adapter == null) {
            adapter = new SearchTeacherTempleteNewAdapter();
        } else if (refresh) {
            adapter.setData(teacherList);
        } else {
            adapter.addData(teacherList);
        }
    }

    @Override
    public void showRegion(SearchRegionResponse.Result r) {
        // Gives the region popup the campus list and moves it to page 1 to show it.
        regionPopup.setCampuses(r);
        regionPopup.selectPage(1);
    }

    @Override
    public void showRegionResult(SearchRegionResponse.Result r) {
        // A null result is not cached, so the next location tap asks the presenter again.
        if (r != null) {
            regionResultCache.put(filter.getCityId(), r);
        }
        if (regionPopup == null) {
            // Created once; later results only reach it through the cache read in showRegionPopup.
            regionPopup = new DistrictPopupWindow(this, r, new DistrictPopupWindow.DistrictListener() {
                @Override
                public void onRegionSelected(SearchRegionResponse.Result.Region region) {
                    if (region != null) {
                        locationFilterText.setText(region.district_name);
                    }
                    // Choosing a region does not search yet; it stores the district and asks the
                    // presenter for that district's campuses with a city id from CacheUtils rather
                    // than from the filter.
                    filter.setDistrictId(region == null ? null : region.district_id);
                    ((TeacherListPresenter) mvpPresenter).loadCampusList("", CacheUtils.getLastCityId("100"), region == null ? null : region.district_id, "", "2");//获取校区
                }

                @Override
                public void onDistanceSelected(SearchRegionResponse.Result.Distance distance) {
                    // A null distance means the whole city and clears the distance in the filter.
                    locationFilterText.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    filter.setDistanceId(distance == null ? null : distance.id);
                    requestTeachers();
                }

                @Override
                public void onCampusSelected(SearchRegionResponse.Result.Distance info) {
                    locationFilterText.setText(info == null ? getString(R.string.text_whole_city) : info.campus_name);
                    filter.setCampusId(info == null ? null : info.campus_id);
                    requestTeachers();
                }
            });
        }
        // Set on every result, replacing the previous listener; it clears the location tab
        // highlight and the covering.
        regionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleSelection(locationFilterText);
                covering.setVisibility(View.GONE);
            }
        });
        showRegionPopup();
    }

    @Override
    public void showFilter(SearchFilter filter) {
        // A filter from the presenter goes the same way as loadResults: the list is cleared and
        // reloaded with it.
        dispatchFilter(filter);
    }

    private void dispatchFilter(SearchFilter filter) {
        loadResults(filter);
    }

    @Override
    public void showRegionDetail(SearchRegionResponse.Result r) {
        // Same flow as showRegionResult, but for the campus popup and its own cache.
        if (r != null) {
            districtResultCache.put(filter.getCityId(), r);
        }
        if (districtPopup == null) {
            districtPopup = new CampusFilterPopupWindow(this, r, new CampusFilterPopupWindow.CampusSelectListener() {
                @Override
                public void onRegionSelected(SearchRegionResponse.Result.Region region) {
                    if (region != null) {
                        locationFilterText.setText(region.district_name);
                    }
                    // Loads the campus list for the chosen district with "1" as the last argument,
                    // where the region popup passes "2".
                    filter.setDistrictId(region == null ? null : region.district_id);
                    ((TeacherListPresenter) mvpPresenter).loadCampusList("", CacheUtils.getLastCityId("100"), region == null ? null : region.district_id, "", "1");//获取校区
                }

                @Override
                public void onDistanceSelected(SearchRegionResponse.Result.Distance distance) {
                    locationFilterText.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    filter.setDistanceId(distance == null ? null : distance.id);
                    requestTeachers();
                }

                @Override
                public void onCampusSelected(SearchRegionResponse.Result.Distance info) {
                    // Unlike the region popup, this does not change the location label.
                    filter.setCampusId(info.campus_id);
                    requestTeachers();
                }
            });
            districtPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleSelection(locationFilterText);
                    covering.setVisibility(View.GONE);
                }
            });
        }

        showDistrictPopup();
    }

    /**
     * Sends the shared filter to the presenter.
     */
    private void requestTeachers() {
        ((TeacherListPresenter) mvpPresenter).applyFilter(filter);
    }

    private void showDistrictPopup() {
        // Reads the cache for the filter's current city.
        districtPopup.setRegions(districtResultCache.get(filter.getCityId()));
        districtPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadResults(SearchFilter filter) {
        // The old results are cleared before the reload so they are not shown under the new
        // filter.
        if (adapter != null) {
            adapter.setData(null);
        }
        ((TeacherListPresenter) mvpPresenter).reloadWithFilter(filter);
    }

    @Override
    public void applyTeacherFilter(SearchFilter filter, TeacherFilterPopupWindow.FilterState state) {
        // The list is cleared only when the presenter reports that it applied the filter options.
        if (((TeacherListPresenter) mvpPresenter).applyFilterAndOptions(filter, state) && adapter != null) {
            adapter.setData(null);
        }

    }

    @Override
    public void hideUpdateDialog() {
        // Stops both the pull-to-refresh and the load-more indicators.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showUpdateDialog() {
        // Shows the header's empty state.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showDownloadProgress() {
        // Shows the header's error state, from which its retry listener reloads.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void installPackage() {
        // Tells the user that no more teachers are available.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_teachers, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request and result code pair 3 and 4 is handled; the returned filter replaces
        // the current one under the same extra key start uses.
        if (requestCode == 3 && resultCode == 4) {
            filter = data.getParcelableExtra("SEARCH_FILTER");
            updateFilterViews();
            requestTeachers();
        }
    }

    private void updateFilterViews() {
        // Resets the tab labels to their defaults before applying the filter, so a category left
        // over from an earlier filter does not stay visible.
        locationFilterText.setText(R.string.text_position);
        otherFilterHolder.setVisibility(View.GONE);
        sortFilterHolder.setVisibility(View.VISIBLE);
        categoryFilterText.setText(R.string.text_categories);
        searchButton.setHint(R.string.hint_search_teacher);
        otherFilterText.setText(R.string.text_filter);
        if (filter.getCategory() != null) {
            categoryFilterText.setText(filter.getCategory().getName());
        }
        // Setting the keyword text can fire the text-change subscription, which writes the keyword
        // into the filter again and starts a search.
        filterGoodType.setItemsText(filter.getGoodsType());
        search.setText(filter.getKeyword());
    }
}
