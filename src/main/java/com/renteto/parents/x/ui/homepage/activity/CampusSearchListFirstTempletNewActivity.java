/*
 * Shows campus search results in a two-column staggered grid whose first row is an inflated header
 * holding a banner, a filter bar and an empty-page view. The SearchFilter read from the launching
 * intent is the shared query state. The text watcher and the sort, category and region popups each
 * change one part of it, then pass the whole filter to CampusListPresenter, which answers through
 * the SearchView methods such as showCampuses, showBanners and showRegion. Popups are built on
 * first use; while one is open the covering view is visible and its filter label is disabled
 * through toggleFilterSelected. initView must inflate the header before sizing the banner and
 * binding listeners, because those views exist only inside it.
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
import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.app.ui.homepage.adapter.SearchCampusNewTempleteAdapter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.utils.StatusBarUtils;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.common.utils.IntentBuilder;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.utils.SearchHints;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.category.adapter.OnCategoryClickListener;
import com.renteto.parents.x.ui.category.widget.CategoryPopup;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CampusListPresenter;
import com.renteto.parents.x.ui.homepage.view.SearchView;
import com.renteto.parents.x.ui.homepage.widget.CampusFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SortPopupWindow;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.adapter.BaseAdapter2;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Every presenter call in this class casts the inherited presenter field to CampusListPresenter,
 * so providePresenter must keep returning that type.
 */
public class CampusSearchListFirstTempletNewActivity extends BaseMvpActivity implements SearchListActivity.SearchFragment, SearchView {

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    /**
     * 启动
     */
    public static void start(Activity context, SearchFilter course, CourseFilterPopupWindow.CourseFilter courseFilter) {
        // Stores the filter under "SEARCH_FILTER", the key initView reads back with
        // getParcelableExtra, so the two keys must match.
        IntentBuilder builder = new IntentBuilder().putExtra("SEARCH_FILTER", course);
        Intent intent = new Intent(context, CampusSearchListFirstTempletNewActivity.class);
        builder.applyTo(intent);
        ActivityNavigator.ActivityLauncher.startActivity(context, intent);
    }

    /**
     * Overlay that is shown whenever a filter popup opens and hidden by each popup's dismiss
     * listener.
     */
    @Bind(R.id.covering)
    View covering;

    @Bind(R.id.searchButton)
    EditText searchButton;
    @Bind(R.id.search)
    XEditText search;

    //基础
    @Bind(R.id.tvClassDate)
    TextView tvClassDate;
    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;

    /**
     * The banner and filter-bar fields are not bound by annotation; addHeaderView assigns them
     * from the inflated header, so they stay null until it runs.
     */
    ImageView bannerImage;

    //筛选
    LinearLayout locationFilterHolder;
    LinearLayout otherFilterHolder;
    LinearLayout sortFilterHolder;
    LinearLayout categoryFilterHolder;
    TextView locationFilter;
    TextView otherFilter;
    TextView sortFilter;
    TextView categoryFilter;
    View filterDivider;

    // List
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    EmptyPageLayout emptyPageLayout;

    private SearchCampusNewTempleteAdapter adapter;

    private SearchFilter searchFilter;
    private View headView;

    //Banner的连接和弹出框
    private String bannerLink;
    /**
     * Sort popup, created on the first sort click and reused after that.
     */
    private SortPopupWindow filterPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_campuslist;
    }

    protected CampusListPresenter providePresenter() {
        return new CampusListPresenter();
    }


    private CategoryPopup categoryPopup;
    private CampusFilterPopupWindow regionPopup;
    /**
     * RxTextView.textChangeEvents emits the current text as soon as it is subscribed; this flag
     * starts true so that first event passes without starting a search, and every later event is
     * handled.
     */
    private boolean skipSearchChange = true;
    /**
     * Set only when showCategories receives a non-null list, so after a null result the next
     * category click asks the presenter again.
     */
    private boolean categoriesLoaded = false; //标明类别是否已经请求过
    /**
     * Only showRegion writes here and nothing removes entries, so once a non-null result is stored
     * for a type, later location clicks reuse it without a request.
     */
    private Map<Integer, SearchRegionResponse.Result> regionCache = new HashMap<>(); //缓存数据，key为筛选类型，value为返回结果

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.title_yellow);
        SearchListActivity.tabType = 2;
        search.setHint(SearchHints.getHintResId());
        searchButton.setHint(SearchHints.getHintResId());
        search.setHint(SearchHints.getHintResId());
        searchButton.setHint(SearchHints.getHintResId());

        // searchFilter is used without a null check everywhere below, so every launch must supply
        // it, as start does.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");

        // Two columns that scroll vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager
                (2, StaggeredGridLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        adapter = new SearchCampusNewTempleteAdapter();
        swipeTarget.setAdapter(adapter);

        // Must run before adjustBannerHeight and bindListeners, because bannerImage, the filter
        // holders and emptyPageLayout are assigned inside it.
        addHeaderView(swipeTarget);
        adjustBannerHeight();

        bindListeners();
        // With no keyword the results load directly. Otherwise restoreFilterViews puts the keyword
        // into search, and because bindListeners has already consumed the initial text event, that
        // change reaches the watcher, which stores the keyword and calls requestCampuses.
        if (TextUtils.isEmpty(searchFilter.getKeyword())) {
            loadResults(searchFilter);
        } else {
            restoreFilterViews();
        }
    }

    /**
     * 调节Banner的高度
     */
    public void adjustBannerHeight() {
        ViewGroup.LayoutParams params = bannerImage.getLayoutParams();
        // Sets the banner to full screen width with a 75:28 width-to-height ratio; on a screen
        // 1080 pixels wide the height is 1080 * 28 / 75 = 403 after integer division.
        params.width = DisplayUtils.getScreenWidth((Context) getActivity());
        params.height = params.width * 28 / 75;
        bannerImage.setLayoutParams(params);
    }

    private void addHeaderView(RecyclerView swipeTarget) {
        // Inflated with the RecyclerView as parent so it gets the right layout params, but not
        // attached to it, because the adapter places it as its header row.
        headView = LayoutInflater.from(this).inflate(R.layout.campus_list_head, swipeTarget, false);
        adapter.addHeader(headView);
        emptyPageLayout = (EmptyPageLayout) headView.findViewById(R.id.emptyPage);
        bannerImage = (ImageView) headView.findViewById(R.id.ivRrecommend);

        locationFilterHolder = (LinearLayout) headView.findViewById(R.id.locationFilterHolder);
        otherFilterHolder = (LinearLayout) headView.findViewById(R.id.otherFilterHolder);
        sortFilterHolder = (LinearLayout) headView.findViewById(R.id.sortFilterHolder);
        categoryFilterHolder = (LinearLayout) headView.findViewById(R.id.categoryFilterHolder);

        locationFilter = (TextView) headView.findViewById(R.id.locationFilter);
        otherFilter = (TextView) headView.findViewById(R.id.otherFilter);
        sortFilter = (TextView) headView.findViewById(R.id.sortFilter);
        categoryFilter = (TextView) headView.findViewById(R.id.categoryFilter);

        filterDivider = headView.findViewById(R.id.filterDivider);
    }

    public void bindListeners() {
        // An empty box switches back to searchButton and any text shows the search field; in both
        // cases the text is copied into the filter as its keyword and a new search runs.
        addSubscription(com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(search).subscribe(new Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
            @Override
            public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent e1) {
                handleSearchChange(e1);
            }

            private void handleSearchChange(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent e1) {
                if (skipSearchChange) {
                    skipSearchChange = false;
                } else {
                    if (TextUtils.isEmpty(e1.text().toString())) {
                        searchButton.setVisibility(View.VISIBLE);
                        search.setVisibility(View.GONE);
                    } else {
                        searchButton.setVisibility(View.GONE);
                        search.setVisibility(View.VISIBLE);
                    }
                    searchFilter.setKeyword(e1.text().toString());
                    requestCampuses();
                }
            }
        }));

        adapter.setOnItemClickListener(new BaseAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                SearchCampusResponse.Result.Campus i = (SearchCampusResponse.Result.Campus) item;
                // Opens the detail screen for the tapped campus, using its id.
                CampusDetailActivity.start(getActivity(), i.id);
            }
        });
        addSubscription(RxView.clicks(bannerImage).compose(RxHelper.throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handleClick(aVoid);
                    }

                    private void handleClick(Void aVoid) {
                        // A banner tap opens bannerLink in a web page; until showBanners has
                        // stored a link, the tap does nothing.
                        if (!TextUtils.isEmpty(bannerLink)) {
                            WebClientActivity.startFromActivity(getActivity(), "", bannerLink, false);
                        }
                    }
                }));
        addSubscription(RxView.clicks(sortFilterHolder).compose(RxHelper.throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handleClick(aVoid);
                    }

                    private void handleClick(Void aVoid) {
                        // Marks the sort label selected before the popup opens; the popup's
                        // dismiss listener toggles it back.
                        toggleFilterSelected(sortFilter);
                        showSortFilter();
                    }
                }));
        addSubscription(RxView.clicks(categoryFilterHolder).compose(RxHelper.throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handleClick(aVoid);
                    }

                    private void handleClick(Void aVoid) {
                        // Marks the category label, then shows the popup or, on first use, asks
                        // the presenter for categories; showCategories opens the popup when they
                        // arrive.
                        toggleFilterSelected(categoryFilter);
                        onCategoryFilterClicked();
                    }
                }));
        addSubscription(RxView.clicks(searchButton).compose(RxHelper.throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handleClick(aVoid);
                    }

                    private void handleClick(Void aVoid) {
                        // Both search fields open SearchActivity with the current filter instead
                        // of accepting typing on this screen.
                        SearchActivity.startWithHiddenView(CampusSearchListFirstTempletNewActivity.this, searchFilter, true);
                    }
                }));
        addSubscription(RxView.clicks(search).compose(RxHelper.throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handleClick(aVoid);
                    }

                    private void handleClick(Void aVoid) {
                        SearchActivity.startWithHiddenView(CampusSearchListFirstTempletNewActivity.this, searchFilter, true);
                    }
                }));
        addSubscription(RxView.clicks(locationFilterHolder).compose(RxHelper.throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handleClick(aVoid);
                    }

                    private void handleClick(Void aVoid) {
                        // Marks the location label, then shows the cached regions for the current
                        // search type or requests them.
                        toggleFilterSelected(locationFilter);
                        onLocationFilterClicked();
                    }
                }));

        emptyPageLayout.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                // Retry from the empty page shows the loading state before refresh runs;
                // pull-to-refresh below calls refresh without it, and load-more asks the presenter
                // for the next page.
                showLoading();
                ((CampusListPresenter) presenter).refresh();
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((CampusListPresenter) presenter).refresh();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((CampusListPresenter) presenter).loadMore();
            }
        });
    }

    private void showSortFilter() {
        if (filterPopup == null) {
            // Options come from AppConstants.sortOptionsByType for the filter's current type. The
            // listeners are attached only here, and later opens just swap in the options for
            // whatever type searchFilter now has.
            filterPopup = new SortPopupWindow(getActivity(), AppConstants.sortOptionsByType.get(searchFilter.getType()));

            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissal clears the selected label and hides the overlay, undoing the
                    // toggle made on click.
                    toggleFilterSelected(sortFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            filterPopup.setSortListener(new SortPopupWindow.SortListener() {
                @Override
                public void onSortSelected(String sortKey, String sortName) {
                    // Choosing a sort updates the label and the filter's sort key, then searches
                    // again.
                    sortFilter.setText(sortName);
                    searchFilter.setSort(sortKey);
                    requestCampuses();
                }
            });
        } else {
            filterPopup.setOptions(AppConstants.sortOptionsByType.get(searchFilter.getType()));
        }
        filterPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private void onCategoryFilterClicked() {
        // categoriesLoaded becomes true only in showCategories, so the first click fetches the
        // categories and later clicks reuse the popup.
        if (!categoriesLoaded) {
            ((CampusListPresenter) presenter).loadCategories();
        } else {
            showCategoryPopup();
        }
    }

    private void showCategoryPopup() {
        // categoryPopup exists here because this method is reached only from showCategories after
        // it builds the popup, or after categoriesLoaded was set in that same method.
        categoryPopup.showAtView(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    private void onLocationFilterClicked() {
        // A cached entry for the current type opens the popup at once; otherwise the presenter
        // loads the regions and showRegion opens the popup.
        if (regionCache.get(searchFilter.getType()) != null) {
            showRegionPopup();
        } else {
            ((CampusListPresenter) presenter).loadRegions(searchFilter);
        }
    }

    private void showRegionPopup() {
        // Reloads the data from the cache for the current type every time, so a type change shows
        // that type's regions.
        regionPopup.setData(regionCache.get(searchFilter.getType()));
        regionPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBanners(List<ListBannerResponse.ResultBean.DataBean> banners) {
        // Only the first banner is used; an empty list leaves the image and bannerLink unchanged.
        // Glide shows campus_banner_default while loading and on error.
        if (!banners.isEmpty()) {
            Glide.with(ParentApplication.getContext())//
                    .load(banners.get(0).img)//
                    .placeholder(R.mipmap.campus_banner_default)//
                    .error(R.mipmap.campus_banner_default)//
                    .into(bannerImage);
            bannerLink = banners.get(0).link;
        }
    }

    @Override
    public void showCategories(List<CategoryResponse.Result.Level0Category> classifications) {
        if (classifications != null) {
            // A null list still builds or refreshes the popup, but leaves categoriesLoaded false
            // so the next click requests again.
            categoriesLoaded = true;
        }
        // The first result builds the popup and opens it. Later results update its data and
        // open it again.
        if (categoryPopup == null) {
            categoryPopup = new CategoryPopup(this, classifications, new OnCategoryClickListener() {
                @Override
                public void onCategoryClick(Category category) {
                    LogUtils.Logger.INSTANCE.debug("CampusSearchListFirstTempletActivity", category == null ? getString(R.string.text_all_level0_categories) : category.getName());
                    // A null category means all categories: the label shows text_all_categories
                    // and the filter's category is cleared.
                    categoryFilter.setText(category == null ? getString(R.string.text_all_categories) : category.getName());
                    searchFilter.setCategory(category);
                    categoryPopup.dismiss();
                    requestCampuses();
                }
            });
            categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleFilterSelected(categoryFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            showCategoryPopup();
        } else {
            categoryPopup.setData(classifications, searchFilter.getCategory());
            showCategoryPopup();
        }
    }

    @Override
    public void showRegion(SearchRegionResponse.Result region) {
        // Null results are not cached, so the next location click requests them again; the popup
        // is still built and shown.
        if (region != null) {
            regionCache.put(searchFilter.getType(), region);
        }
        if (regionPopup == null) {
            // The popup and its listeners are created once and reused for every search type;
            // showRegionPopup feeds it the cached data each time.
            regionPopup = new CampusFilterPopupWindow(this, region, new CampusFilterPopupWindow.CampusSelectListener() {
                @Override
                public void onRegionSelected(SearchRegionResponse.Result.Region area) {
                    // A null area keeps the current label but clears the district id; a null
                    // distance shows text_whole_city and clears the distance id.
                    if (area != null) {
                        locationFilter.setText(area.district_name);
                    }
                    searchFilter.setDistrictId(area == null ? null : area.district_id);
                    requestCampuses();
                }

                @Override
                public void onDistanceSelected(SearchRegionResponse.Result.Distance distance) {
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) :
                            distance.name);
                    searchFilter.setDistanceId(distance == null ? null : distance.id);
                    requestCampuses();
                }

                @Override
                public void onCampusSelected(SearchRegionResponse.Result.Distance campus) {
                    // Choosing a campus sets only the campus id and leaves the location label as
                    // it is.
                    searchFilter.setCampusId(campus.campus_id);
                    requestCampuses();
                }
            });
            regionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleFilterSelected(locationFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        showRegionPopup();
    }


    /**
     * Every filter change ends up here, sending the whole current filter to the presenter.
     */
    private void requestCampuses() {
        ((CampusListPresenter) presenter).searchCampuses(searchFilter);
    }

    @Override
    public void showCampuses(List<SearchCampusResponse.Result.Campus> campuses, boolean isRefresh) {
        // Any result hides the empty page. With isRefresh the new rows replace the list; otherwise
        // they are appended as the next page.
        emptyPageLayout.setVisibility(View.GONE);

        if (adapter == null) {
            adapter = new SearchCampusNewTempleteAdapter();
            swipeTarget.setAdapter(adapter);
            adapter.setData(campuses);
        } else {
            if (isRefresh) {
                adapter.setData(campuses);
            } else {
                adapter.addData(campuses);
            }
        }
    }

    @Override
    public void showFilter(SearchFilter filter) {
        // Clears the list and reloads with the given filter, without storing it in searchFilter.
        reloadWithFilter(filter);
    }

    private void reloadWithFilter(SearchFilter filter) {
        loadResults(filter);
    }

    @Override
    public void hideUpdateDialog() {
        // Stops both the pull-to-refresh and the load-more indicators, whichever request has
        // finished.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showUpdateDialog() {
        // Shows the empty page in its error state; its retry listener from bindListeners calls
        // refresh.
        emptyPageLayout.setVisibility(View.VISIBLE);
        emptyPageLayout.showError();
    }

    @Override
    public void showDownloadProgress() {
        // Shows the empty page in its empty state.
        emptyPageLayout.setVisibility(View.VISIBLE);
        emptyPageLayout.showEmpty();
    }

    @Override
    public void installPackage() {
        // Shows a short Snackbar with text_no_more_campuses over the list.
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_campuses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void loadResults(SearchFilter filter) {
        // Empties the rows first so old results are not shown while loadData runs.
        if (adapter != null) {
            adapter.setData(null);
        }
        ((CampusListPresenter) presenter).loadData(filter);
    }

    /**
     * The filter label currently shown as selected (disabled), or null when none is.
     */
    private View selectedFilterView = null;

    /**
     * Here disabled means selected. With nothing selected, passing sortFilter disables it; passing
     * categoryFilter next re-enables sortFilter and disables categoryFilter; passing the selected
     * label again re-enables it and leaves nothing selected.
     */
    private void toggleFilterSelected(View view) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 3 with result code 4: the returned filter replaces
        // searchFilter, the filter bar is rebuilt from it and a search runs.
        if (requestCode == 3 && resultCode == 4) {
            searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            restoreFilterViews();
            requestCampuses();
        }
    }

    private void restoreFilterViews() {
        // Resets every label to its default text first, so a filter without a category shows the
        // default category text; tvClassDate and otherFilterHolder are hidden and the sort holder
        // is shown.
        locationFilter.setText(R.string.text_position);
        tvClassDate.setVisibility(View.GONE);
        otherFilterHolder.setVisibility(View.GONE);
        sortFilterHolder.setVisibility(View.VISIBLE);

        categoryFilter.setText(R.string.text_categories);
        sortFilter.setText(R.string.text_smart_sorting);

        searchButton.setHint(R.string.hint_search_campus);

        otherFilter.setText(R.string.text_filter);
        // The category name overrides the default label only when the filter has a category.
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }

        filterGoodType.setItemsText(searchFilter.getGoodTypes());
        // Putting the keyword into search fires the watcher from bindListeners once its first
        // event has been skipped; the watcher copies the text back into the filter and calls
        // requestCampuses.
        search.setText(searchFilter.getKeyword());
    }

}
