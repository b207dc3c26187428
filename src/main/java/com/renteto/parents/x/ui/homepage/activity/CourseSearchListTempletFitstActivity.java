/*
 * Shows a searchable course list. Its location, category, teacher, other-option, date and keyword
 * controls all write into one shared SearchFilter, and for most choices they then call
 * refreshCourses, which passes that filter to CourseSearchListPresenter. Results come back through
 * the SearchResultView callbacks. showGoods fills or extends the list, while showRegion,
 * showCategories and showTeachers build their popup windows on their first call and reuse them
 * afterwards. Each filter tab goes through toggleFilterHighlight and the shared
 * selectedFilterView: a tap marks the tab and opens a popup, and that popup's dismiss listener
 * toggles the mark back and hides covering. initView reads the starting filters from the intent
 * extras that start packs.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.widget.adapter.RecyclerItemListeners;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.utils.StatusBarUtils;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.common.utils.IntentBuilder;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.category.adapter.OnCategoryClickListener;
import com.renteto.parents.x.ui.category.widget.CategoryPopup;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.app.ui.homepage.adapter.SearchCourseAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CourseSearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.SearchResultView;
import com.renteto.parents.x.ui.homepage.widget.CampusFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchCourseExtrasPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.TeacherSortPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.SubOrderActivity;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.utils.SearchHints;
import com.renteto.parents.x.utils.pinyin.PinyinComparator;
import com.renteto.parents.x.utils.pinyin.PinyinHelper;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.widget.SpaceDecoration;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 搜索列表页
 */
public class CourseSearchListTempletFitstActivity extends BaseMvpActivity implements SearchListActivity.CourseFilterCallback, SearchResultView, SearchCourseExtrasPopupWindow.CourseExtrasListener {

    /**
     * Every view field below is assigned by the generated ViewBinder and cleared on unbind, so
     * each one holds null before bind and after unbind.
     */
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.swipe_target)
    FixedScrollView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.locationFilter)
    TextView locationFilter;
    @Bind(R.id.locationFilterHolder)
    LinearLayout locationFilterHolder;
    @Bind(R.id.covering)
    View covering;
    @Bind(R.id.filterDivider)
    View filterDivider;
    @Bind(R.id.categoryFilterHolder)
    View categoryFilterHolder;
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
    @Bind(R.id.ivRrecommend)
    ImageView ivRrecommend;
    @Bind(R.id.sortFilter)
    TextView sortFilter;
    @Bind(R.id.categoryFilter)
    TextView categoryFilter;
    @Bind(R.id.tvClassDate)
    TextView tvClassDate;
    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;
    /**
     * Defaults to true so that closing the date picker without a choice clears the date.
     * onTimeSelect sets it to false so the dismiss that follows keeps the chosen date, and
     * onDismiss always sets it back to true.
     */
    private boolean ignoreDismiss = true;
    /**
     * Skips the first keyword event, which RxTextView emits with the current text as soon as it is
     * subscribed. Subscribing alone therefore does not start a search.
     */
    private boolean ignoreSearchChange = true;
    /**
     * Last position passed to showTabIndex and returned by getSelectedCourseFilter. It starts at
     * 0.
     */
    private int filterPosition = 0;
    /**
     * Created on the first date tap and reused afterwards, so its listeners are attached only
     * once.
     */
    private TimePickerView timePickerView;
    /**
     * Target of the banner tap. It is set from the first banner in showBanners and stays null
     * until then, which makes a banner tap do nothing.
     */
    private String bannerLink;

    /**
     * Built in showRegion. showLocationPopup and showRegionResult call it without a null check, so
     * showRegion must have run first.
     */
    private CampusFilterPopupWindow regionPopupWindow;
    /**
     * Filter taken from the intent. showCourseFilter applies it once and then sets it to null.
     */
    private CourseFilterPopupWindow.CourseFilter courseFilter;
    /**
     * Created in showCategories. showCategoryPopup calls it without a null check.
     */
    private CategoryPopup categoryPopupWindow;
    private SearchCourseAdapter courseAdapter;
    /**
     * The shared filter that the controls edit and the presenter calls receive. onActivityResult
     * replaces the whole object.
     */
    private SearchFilter searchFilter;

    private CourseFilterPopupWindow filterPopupWindow;
    private TeacherSortPopupWindow sortPopupWindow;
    /**
     * Passed to SearchCourseAdapter when the adapter is first created in showGoods.
     */
    private boolean showTeacher = false;

    /**
     * Region data keyed by searchFilter's location type, so each type keeps its own regions. Only
     * showRegion fills it, and only when the result is not null.
     */
    private Map<Integer, SearchRegionResponse.Result> regionCache = new HashMap<>();

    /**
     * The filter tab currently marked as selected (shown disabled), or null when no tab is marked.
     */
    private View selectedFilterView = null;


    /**
     * Becomes true once showCategories receives a non-null list. Until then, every category tap
     * asks the presenter to load categories again.
     */
    private boolean hasCategories = false;

    /**
     * 进入搜索列表界面
     *
     * @param context
     * @param searchFilter 过滤条件
     * @param filter       过滤类型和过滤值
     */
    public static void
    start(Activity context, SearchFilter searchFilter, CourseFilterPopupWindow.CourseFilter filter) {
        // These keys must match the ones initView reads. Both values are read back with
        // getParcelableExtra.
        IntentBuilder intentBuilder = new IntentBuilder()
                .putExtra("SEARCH_FILTER", searchFilter)
                .putExtra("COURSE_FILTER", filter);
        Intent intent = new Intent(context, CourseSearchListTempletFitstActivity.class);
        intentBuilder.applyTo(intent);
        ActivityNavigator.launcher.launch(context, intent);
    }


    @Override
    protected BasePresenter getPresenter() {
        // Returns a new presenter from createPresenter on every call. A subclass can override
        // createPresenter to supply a different one.
        return createPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarColor(getContext(), R.color.title_yellow);
        // 恢复 tab默认下标为0
        SearchListActivity.tabType = 0;
        // Both keyword views get the same hint here. refreshFilterViews later replaces
        // searchButton's hint with hint_search_course.
        search.setHint(SearchHints.getHintResId());
        searchButton.setHint(SearchHints.getHintResId());
        // searchFilter must be read before refreshFilterViews and the click handlers use it. None
        // of them check it for null.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        courseFilter = getIntent().getParcelableExtra("COURSE_FILTER");
        LinearLayoutManager l = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(l);
        recycleView.setNestedScrollingEnabled(false);
        SpaceDecoration spaceDecoration = new SpaceDecoration((int) 20);
        recycleView.addItemDecoration(spaceDecoration);

        // setupLocationFilter, setupListeners and refreshFilterViews all read view fields, so they
        // run after the views are bound and the layout manager is set.
        setupLocationFilter();

        adjustBannerSize();

        setupListeners();

        // Runs after setupListeners, so the keyword that refreshFilterViews writes into search
        // reaches the keyword watcher after that watcher's first event has already been skipped.
        refreshFilterViews();
    }

    /**
     * Sizes the banner to the full screen width with a 75:28 aspect ratio. For example, a screen
     * 1080 wide gives a height of 1080 * 28 / 75 = 403 after integer division.
     */
    public void adjustBannerSize() {
        ViewGroup.LayoutParams layoutParams = ivRrecommend.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth((Context) getContext());
        layoutParams.height = layoutParams.width * 28 / 75;
        ivRrecommend.setLayoutParams(layoutParams);
    }

    public void setupLocationFilter() {
        // The highlight is toggled before the popup opens. The popup's dismiss listener, set in
        // showRegion, toggles it back.
        addSubscription(RxView.clicks(locationFilterHolder).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toggleFilterHighlight(locationFilter);
                onLocationFilterClick();
            }
        }));
    }

    /**
     * 位置过滤点击
     */
    private void onLocationFilterClick() {
        // On a cache hit, the popup opens with the stored data. On a miss, the presenter is asked
        // to load regions, and showRegion stores results under the same location type. A cache
        // entry means regionPopupWindow already exists, because showRegion creates it in the same
        // call that fills the cache.
        if (regionCache.get(searchFilter.getLocationType()) != null) {
            showLocationPopup();
        } else {
            ((CourseSearchListPresenter) presenter).loadRegions(searchFilter);

        }
    }

    private void showLocationPopup() {
        //显示上次的打开状态
        regionPopupWindow.setData(regionCache.get(searchFilter.getLocationType()));
        // Anchored below filterDivider, with covering shown behind it. Each popup's dismiss
        // listener hides covering again.
        regionPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the selected tab by disabling it, with three cases. If nothing is selected, this tab
     * is marked. If this tab is already marked, the mark is cleared. If another tab is marked, the
     * mark moves here. For example, tapping location marks it, and its popup's dismiss listener
     * later calls this with locationFilter again, which clears the mark.
     */
    private void toggleFilterHighlight(View filterView) {
        if (selectedFilterView == null) {
            filterView.setEnabled(false);
            selectedFilterView = filterView;
        } else if (selectedFilterView == filterView) {
            selectedFilterView.setEnabled(true);
            selectedFilterView = null;
        } else {
            selectedFilterView.setEnabled(true);
            filterView.setEnabled(false);
            selectedFilterView = filterView;
        }
    }

    public void setupListeners() {
        // A retry from the empty page calls showLoading first. Pull-to-refresh below reloads
        // without calling it.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                showLoading();
                ((CourseSearchListPresenter) presenter).reloadList();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((CourseSearchListPresenter) presenter).reloadList();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((CourseSearchListPresenter) presenter).loadMore();
            }
        });
        // Reaching the end of the list does not call the presenter directly. It only puts
        // swipeToLoadLayout into its loading-more state.
        recycleView.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(getContext()) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        addSubscription(RxView.clicks(ivRrecommend).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Ignores taps until showBanners has stored a non-empty link.
                if (!TextUtils.isEmpty(bannerLink))
                    WebClientActivity.startFromActivity(getContext(), "", bannerLink, false);
            }
        }));
        addSubscription(RxView.clicks(tvClassDate).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The picker and its listeners are built only on the first tap. The year range and
                // the starting time are reset on every tap.
                if (timePickerView == null) {
                    timePickerView = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
                    timePickerView.setCyclic(false);
                    timePickerView.setCancelable(true);
                    timePickerView.setTitle("选择上课时间");
                    timePickerView.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(Object o) {
                            // If the picker closes without a selection, ignoreDismiss is still
                            // true, so the date filter is cleared and courses are refreshed. After
                            // a selection, onTimeSelect has already refreshed with the new date,
                            // so the reset is skipped.
                            if (ignoreDismiss) {
                                timePickerView.setTitle("选择上课日期");
                                searchFilter.setDate("");
                                refreshCourses();
                            }
                            ignoreDismiss = true;
                        }
                    });
                    timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            ignoreDismiss = false;
                            // The date is stored as a four-digit year, two-digit month and
                            // two-digit day joined by dashes. The same string becomes the picker's
                            // title.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            timePickerView.setTitle(format.format(date));
                            searchFilter.setDate(format.format(date));
                            refreshCourses();
                        }
                    });
                }

                // Selectable years run from last year to next year, and the picker opens on
                // today's date every time.
                timePickerView.setRange(DateUtils.currentYear() - 1, DateUtils.currentYear() + 1);
                timePickerView.setTime(new Date());
                timePickerView.show();
            }
        }));
        //entry to search
        addSubscription(RxView.clicks(searchButton).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Both keyword views open SearchActivity with the current filter and the
                // hidden-view flag set to true.
                SearchActivity.startWithHiddenView(CourseSearchListTempletFitstActivity.this, CourseSearchListTempletFitstActivity.this.searchFilter, true);
            }
        }));
        addSubscription(RxView.clicks(search).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchActivity.startWithHiddenView(CourseSearchListTempletFitstActivity.this, CourseSearchListTempletFitstActivity.this.searchFilter, true);
            }
        }));
        addSubscription(RxTextView.textChangeEvents(search).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                //ignore first event
                if (ignoreSearchChange)
                    ignoreSearchChange = false;
                else {
                    // Empty text shows searchButton and hides search, and any other text does the
                    // reverse. Exactly one keyword view is visible after each event.
                    if (TextUtils.isEmpty(textViewTextChangeEvent.text().toString())) {
                        searchButton.setVisibility(View.VISIBLE);
                        search.setVisibility(View.GONE);
                    } else {
                        searchButton.setVisibility(View.GONE);
                        search.setVisibility(View.VISIBLE);
                    }
                    // Every event after the first updates the keyword and refreshes, including
                    // clearing the text to empty.
                    searchFilter.setKeyword(textViewTextChangeEvent.text().toString());
                    refreshCourses();
                }
            }
        }));

        addSubscription(RxView.clicks(categoryFilterHolder).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toggleFilterHighlight(categoryFilter);
                onCategoryFilterClick();
            }
        }));

        addSubscription(RxView.clicks(sortFilterHolder).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toggleFilterHighlight(sortFilter);
                // The teacher list is requested again on every tap, using the current campus,
                // course and subject ids. showTeachers then updates and opens the popup.
                loadTeachers();
            }
        }));

        addSubscription(RxView.clicks(otherFilterHolder).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toggleFilterHighlight(otherFilter);
                // The other-filter popup opens only when the location type is 0. For any other
                // type, the tap only toggles the highlight.
                if (searchFilter.getLocationType() == 0) {
                    showOtherFilterPopup();
                }
            }
        }));
    }

    private void showOtherFilterPopup() {
        // The popup and its listeners are created once and reused on later taps.
        if (filterPopupWindow == null) {
            filterPopupWindow = new CourseFilterPopupWindow(this);
            filterPopupWindow.setCourseFilterListener(new CourseFilterPopupWindow.CourseFilterListener() {
                @Override
                public void onFilterSelected(CourseFilterPopupWindow.CourseFilter filter) {
                    // Applies the choice to the searchFilter field as it is at that moment, so a
                    // filter replaced in onActivityResult is still the one that gets edited.
                    applyCourseFilter(searchFilter, filter);
                }
            });
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleFilterHighlight(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }

        filterPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the filter's campus, course and subject ids to the presenter's teacher query.
     */
    private void loadTeachers() {
        ((CourseSearchListPresenter) presenter).loadTeachers(searchFilter.getCampusId(), searchFilter.getCourseId(), searchFilter.getSubjectId());
    }

    @Override
    public void showBanners(List<ListBannerResponse.ResultBean.DataBean> banners) {
        // Only the first banner is used. An empty list leaves the current image and bannerLink
        // unchanged.
        if (!banners.isEmpty()) {
            // Glide is given the application instance, so this load is not tied to the activity's
            // lifecycle.
            Glide.with(ParentApplication.getInstance())
                    .load(banners.get(0).img)
                    .placeholder(R.mipmap.course_banner_default)
                    .error(R.mipmap.course_banner_default)
                    .into(ivRrecommend);
            bannerLink = banners.get(0).link;
        }
    }

    @Override
    public void showTeachers(GoodsTeacherListResponse goodsTeacherListResponse) {
        // Teachers get an initial letter and are then sorted with PinyinComparator before they are
        // shown.
        List<GoodsTeacherListResponse.ResultBean.DataBean> dataBeanList = annotateFirstLetters(goodsTeacherListResponse.result.data);
        Collections.sort(dataBeanList, new PinyinComparator());
        // The first call builds the popup with the list and attaches its listeners. Later calls
        // only pass in the new list.
        if (sortPopupWindow == null) {
            sortPopupWindow = new TeacherSortPopupWindow(this, dataBeanList);
            sortPopupWindow.setTeacherSortListener(new TeacherSortPopupWindow.TeacherSortListener() {
                @Override
                public void onSortSelected(String id, String name) {
                    sortFilter.setText(name);
                    // The chosen teacher's id is stored as the sort order. A reset stores an empty
                    // string and restores the all-teachers label.
                    searchFilter.setSortOrder(id);
                    refreshCourses();
                }

                @Override
                public void onSortReset() {
                    sortFilter.setText("全部老师");
                    searchFilter.setSortOrder("");
                    refreshCourses();
                }
            });
            sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleFilterHighlight(sortFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        } else {
            sortPopupWindow.setData(dataBeanList);
        }
        sortPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Changes each item in place and returns the same list. The first letter of the name's pinyin
     * is uppercased; a letter from A to Z is kept, and anything else is stored as "#". For
     * example, pinyin starting with "w" gives "W", and a name starting with a digit gives "#".
     */
    private List<GoodsTeacherListResponse.ResultBean.DataBean> annotateFirstLetters(List<GoodsTeacherListResponse.ResultBean.DataBean> dataBeanList) {
        PinyinHelper pinyinHelper = PinyinHelper.getInstance();
        for (int i = 0; i < dataBeanList.size(); i++) {
            GoodsTeacherListResponse.ResultBean.DataBean dataBean = new GoodsTeacherListResponse.ResultBean.DataBean();
            String character = pinyinHelper.toPinyin(dataBeanList.get(i).teacher_name).substring(0, 1).toUpperCase();
            if (character.matches("[A-Z]")) {
                dataBeanList.get(i).character = character.toUpperCase();
            } else {
                dataBeanList.get(i).character = "#";
            }
        }
        return dataBeanList;
    }

    /**
     * 分类过滤点击
     */
    private void onCategoryFilterClick() {
        // Categories are requested until a non-null list has arrived. After that, the existing
        // popup is reopened.
        if (!hasCategories) {
            ((CourseSearchListPresenter) presenter).loadCategories();
        } else {
            showCategoryPopup();
        }
    }

    private void showCategoryPopup() {
        // Shows the popup below filterDivider together with the filter's current category.
        categoryPopupWindow.showAtView(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3 with result code 4 replaces the filter, and any other result is
        // ignored. data is read without a null check, so that pair is expected to carry an intent
        // holding SEARCH_FILTER.
        if (requestCode == 3 && resultCode == 4) {
            searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            // The views are refreshed before the search so the labels match the new filter.
            refreshFilterViews();
            refreshCourses();
        }
    }

    private void refreshFilterViews() {
        // Every label, hint and visibility is first reset to its default, so nothing from a
        // previous filter remains. The filter's own category, goods types and keyword are then
        // applied on top.
        locationFilter.setText(R.string.text_position);
        otherFilterHolder.setVisibility(View.VISIBLE);
        sortFilterHolder.setVisibility(View.VISIBLE);
        sortFilter.setText(R.string.text_all_teacher);
        searchButton.setHint(R.string.hint_search_course);
        categoryFilter.setText(R.string.text_categories);
        tvClassDate.setVisibility(View.VISIBLE);
        otherFilter.setText(R.string.text_filter);

        // A null category keeps the default categories label.
        if (searchFilter.getCategory() != null)
            categoryFilter.setText(searchFilter.getCategory().getName());
        filterGoodType.setItemsText(searchFilter.getGoodsTypes());
        // setText fires the keyword watcher. Once its first event has been skipped, this updates
        // the keyword and calls refreshCourses, which also happens when this method is called from
        // onActivityResult.
        search.setText(searchFilter.getKeyword());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_courselist;
    }

    protected CourseSearchListPresenter createPresenter() {
        return new CourseSearchListPresenter();
    }

    @Override
    public void hideUpdateDialog() {
        // Stops both the pull-to-refresh and the load-more indicators, whichever one started the
        // request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showUpdateDialog() {
        // Hides the list and shows the empty page in its empty state.
        emptyPage.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.GONE);
        emptyPage.showEmptyState();
    }

    @Override
    public void showDownloadProgress() {
        // Does the same swap as showUpdateDialog, but shows the error state.
        emptyPage.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.GONE);
        emptyPage.showErrorState();
    }

    @Override
    public void installPackage() {
        // Shows a short Snackbar with the text_no_more_courses message, anchored to
        // swipeToLoadLayout.
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showTabIndex(int position) {
        // Stores the position that getSelectedCourseFilter returns.
        this.filterPosition = position;
    }

    @Override
    public int getSelectedCourseFilter() {
        return filterPosition;
    }

    @Override
    public void showFilter(SearchFilter searchFilter) {
        showCourseFilter(searchFilter);
    }

    /**
     * If a CourseFilter from the intent is pending, it is preselected in the popup, applied to the
     * given filter, and then cleared, so later calls load results directly. The popup is created
     * here if needed, with the same listeners as in showOtherFilterPopup.
     */
    private void showCourseFilter(final SearchFilter searchFilter) {
        if (this.courseFilter != null) {
            if (filterPopupWindow == null) {
                filterPopupWindow = new CourseFilterPopupWindow(this);
                filterPopupWindow.setCourseFilterListener(new CourseFilterPopupWindow.CourseFilterListener() {
                    @Override
                    public void onFilterSelected(CourseFilterPopupWindow.CourseFilter filter) {
                        // Uses the field rather than the searchFilter parameter, so later choices
                        // in the popup edit the current shared filter.
                        applyCourseFilter(CourseSearchListTempletFitstActivity.this.searchFilter, filter);
                    }
                });
                filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        toggleFilterHighlight(otherFilter);
                        covering.setVisibility(View.GONE);
                    }
                });
            }
            filterPopupWindow.setCourseFilter(this.courseFilter);
            applyCourseFilter(searchFilter, this.courseFilter);
            this.courseFilter = null;
        } else {
            loadResults(searchFilter);
        }
    }

    @Override
    public void applyCourseFilter(SearchFilter searchFilter, CourseFilterPopupWindow.CourseFilter filter) {
        // When the presenter's applyCourseFilter returns true, the shown goods are cleared. Before
        // the first showGoods there is no adapter, so nothing is cleared.
        if (((CourseSearchListPresenter) presenter).applyCourseFilter(searchFilter, filter)) {
            if (courseAdapter != null) courseAdapter.setGoods(null);
        }
    }


    @Override
    public void showGoods(List<GoodsResponse.Result.Goods> goods, boolean flush) {
        // Any goods result, even an empty list, shows the list and hides the empty page.
        recycleView.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The first result creates the adapter with these goods whatever flush is. Later results
        // replace the list when flush is true and are appended otherwise.
        if (courseAdapter == null) {
            courseAdapter = new SearchCourseAdapter(goods, new SearchCourseAdapter.CourseActionListener() {
            }, showTeacher, true);
            courseAdapter.setOnItemClickListener(new RecyclerItemListeners.ItemClickListener<GoodsResponse.Result.Goods>() {
                @Override
                public void onItemClick(GoodsResponse.Result.Goods data, int position) {
                    // Null rows are skipped. Otherwise the course details page opens for the
                    // item's goods_id.
                    if (data != null)
                        CourseDetailsActivity.start(getContext(), data.goods_id);
                }
            });
            recycleView.setAdapter(courseAdapter);
        } else {
            if (flush) {
                courseAdapter.setGoods(goods);
            } else {
                courseAdapter.appendGoods(goods);
            }
        }
    }

    @Override
    public void showRegion(SearchRegionResponse.Result result) {
        // A null result is not cached, so the next location tap loads regions again. The popup is
        // still built and shown.
        if (result != null)
            regionCache.put(searchFilter.getLocationType(), result);
        if (regionPopupWindow == null) {
            regionPopupWindow = new CampusFilterPopupWindow(this, result, new CampusFilterPopupWindow.CampusSelectListener() {

                @Override
                public void onRegionSelected(SearchRegionResponse.Result.Region region) {
                    //选择商圈会显示二级列表
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    // Choosing a region does not refresh courses. It stores the district id (null
                    // for none) and asks the presenter for that district's campuses.
                    // showRegionResult is what passes campus data to the popup.
                    searchFilter.setDistrictId(region == null ? null : region.district_id);
                    ((CourseSearchListPresenter) presenter)
                            .loadCampuses("", CacheUtils.getLastCityId("100"), region == null ? null : region.district_id, "", "1");//商圈校区信息
                }

                @Override
                public void onDistanceSelected(SearchRegionResponse.Result.Distance distance) {
                    // A null distance means the whole city: the label shows text_whole_city and
                    // the distance id is cleared.
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setDistanceId(distance == null ? null : distance.id);
                    refreshCourses();
                }

                @Override
                public void onCampusSelected(SearchRegionResponse.Result.Distance distance) {
                    // Expects a non-null distance and reads campus_id from it.
                    searchFilter.setCampusId(distance.campus_id);
                    refreshCourses();
                }
            });
            regionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //隐藏覆盖视图
                    toggleFilterHighlight(locationFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        showLocationPopup();
    }

    @Override
    public void showRegionResult(SearchRegionResponse.Result result) {
        // Needs the regionPopupWindow that an earlier showRegion created. It sets the result and
        // switches the popup to tab index 1.
        regionPopupWindow.setRegionResult(result);
        regionPopupWindow.selectTab(1);
    }

    @Override
    public void showCategories(List<CategoryResponse.Result.Level0Category> categories) {
        // hasCategories becomes true only for a non-null list. A null list still builds the popup,
        // but the next tap loads categories again.
        if (categories != null)
            hasCategories = true;
        // The popup is shown right after it is first created. Later calls only update its data and
        // current category, and do not show it.
        if (categoryPopupWindow == null) {
            categoryPopupWindow = new CategoryPopup(this, categories, new OnCategoryClickListener() {
                @Override
                public void onCategoryClick(Category category) {
                    LogUtils.Logger.instance.info("CourseSearchListTempletFitstActivity", category == null ? getString(R.string.text_all_level0_categories) : category.getName());
                    categoryFilter.setText(category == null ? getString(R.string.text_all_categories) : category.getName());
                    searchFilter.setCategory(category);
                    // Any choice, including null for all categories, closes the popup. Its dismiss
                    // listener clears the highlight, and then courses are refreshed.
                    categoryPopupWindow.dismiss();
                    refreshCourses();
                }
            });
            categoryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleFilterHighlight(categoryFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            showCategoryPopup();
        } else {
            categoryPopupWindow.setData(categories, searchFilter.getCategory());
        }
    }

    /**
     * Shared path for most filter changes. It passes the whole shared filter to the presenter's
     * onFilterChanged.
     */
    private void refreshCourses() {
        ((CourseSearchListPresenter) presenter).onFilterChanged(searchFilter);
    }

    @Override
    public void openAudition(GoodsResponse.Result.Goods itemData) {
        AddAuditionActivity.launch(this, itemData.goods_id, itemData.name);
    }

    @Override
    public void openSubOrder(GoodsResponse.Result.Goods itemData) {
        // A logged-in user goes to the order page with a list holding this one goods id and the
        // fixed argument "2". Anyone else is sent to login instead.
        if (UserSession.isLoggedIn()) {
            List<String> goods_ids = new ArrayList<>();
            goods_ids.add(itemData.goods_id);
            SubOrderActivity.start(getContext(), UserSession.getUserId(), goods_ids, "2");
        } else {
            LoginActivity.start(this, null);
        }
    }

    @Override
    public void loadResults(SearchFilter searchFilter) {
        // Clears the shown goods before asking the presenter to apply the filter. The adapter may
        // not exist yet, hence the null check.
        if (courseAdapter != null) {
            courseAdapter.setGoods(null);
        }
        ((CourseSearchListPresenter) presenter).applyFilter(searchFilter);
    }

}
