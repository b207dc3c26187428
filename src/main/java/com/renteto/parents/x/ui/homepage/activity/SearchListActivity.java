/*
 * Runs a search results screen that has four result types: courses, teachers, campuses and
 * one-to-one. A single SearchFilter holds the current state. The type tabs, the type drop-down,
 * the keyword field, the class-date picker and the filter popups all write into that filter, and
 * each change then calls reloadResults, which hands it to SearchListPresenter. The presenter
 * answers through the OtoSearchView callbacks. The show*Filter* callbacks switch the visible
 * results fragment and pass the filter on to it. The other callbacks fill the popups and open them
 * below filterDivider, with the covering view shown while a popup is open.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.IntentBuilder;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.category.adapter.OnCategoryClickListener;
import com.renteto.parents.x.ui.category.widget.CategoryPopup;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.fragment.CampusSearchListFragment;
import com.renteto.parents.x.ui.homepage.fragment.CourseSearchListFragment;
import com.renteto.parents.x.ui.homepage.fragment.OneToOneListFragment;
import com.renteto.parents.x.ui.homepage.fragment.TeacherSearchListFragment;
import com.renteto.parents.x.ui.homepage.presenter.SearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.OtoSearchView;
import com.renteto.parents.x.ui.homepage.widget.CampusFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.DistrictPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchNianJiPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchOtoModelPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SortPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.TeacherSortPopupWindow;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.utils.SearchHints;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.x.utils.pinyin.PinyinComparator;
import com.renteto.parents.x.utils.pinyin.PinyinHelper;
import com.renteto.parents.x.widget.TipDialog;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class SearchListActivity extends BaseMvpActivity implements OtoSearchView {
    /**
     * Created during field initialization from the support fragment manager. It is never attached
     * to a ViewPager; showFragment drives it by hand against the container FrameLayout.
     */
    private final SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());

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
    @Bind(R.id.tabIndicator)
    TabLayout tabIndicator;
    @Bind(R.id.filterDivider)
    View filterDivider;
    @Bind(R.id.tvClassDate)
    TextView tvClassDate;
    /**
     * Holds the results page that showFragment made primary most recently. It stays null until the
     * presenter first calls one of the show*Filter* callbacks, and dispatchFilter does nothing
     * while it is null.
     */
    private SearchFragment currentFragment;
    /**
     * Set to false by a date selection and set back to true on every dismiss. A dismiss that finds
     * it still true means the picker closed without a selection.
     */
    private boolean dateChanged = true;

    @Override
    protected BasePresenter createPresenter() {
        return createSearchPresenter();
    }

    /**
     * Same as startFromFragmentWithCategory with no category name and the not-found dialog turned
     * off.
     */
    public static void startFromFragment(Fragment from, SearchFilter searchFilter) {
        startFromFragmentWithCategory(from, searchFilter, null, false);
    }

    /**
     * The only entry point that passes a course filter. initView stores it as initialCourseFilter,
     * and dispatchFilter applies it once to the first results page.
     */
    public static void startFromActivity(Activity from, SearchFilter searchFilter, CourseFilterPopupWindow.CourseFilter filter) {
        final IntentBuilder builder = new IntentBuilder()
                .put("SEARCH_FILTER", searchFilter)
                .put("COURSE_FILTER", filter)
                .put("CATEGORY_NAME", (String) null)
                .put("FIX_CATEGORY_NOT_FOUND", false);
        final Intent intent = new Intent(from, SearchListActivity.class);
        builder.applyTo(intent);
        ActivityNavigator.INSTANCE.navigateTo(from, intent);
    }

    /**
     * When fixCategoryNotFound is true, initView shows a dialog naming the category, once the
     * screen has been laid out.
     */
    public static void startFromFragmentWithCategory(Fragment from, SearchFilter searchFilter, String category, boolean fixCategoryNotFound) {
        final IntentBuilder builder = new IntentBuilder()
                .put("SEARCH_FILTER", searchFilter)
                .put("CATEGORY_NAME", category)
                .put("FIX_CATEGORY_NOT_FOUND", fixCategoryNotFound);
        final Intent intent = new Intent(from.getActivity(), SearchListActivity.class);
        builder.applyTo(intent);
        ActivityNavigator.INSTANCE.navigateTo(from, intent);
    }

    /**
     * Passes only the search filter, so initView falls back to defaults for the course filter and
     * the category extras.
     */
    public static void launch(AppCompatActivity from, SearchFilter searchFilter) {
        final IntentBuilder builder = new IntentBuilder()
                .put("SEARCH_FILTER", searchFilter);
        final Intent intent = new Intent(from, SearchListActivity.class);
        builder.applyTo(intent);
        ActivityNavigator.INSTANCE.navigateTo(from, intent);
    }


    protected SearchListPresenter createSearchPresenter() {
        return new SearchListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchlist;
    }

    /**
     * Order matters here. The filter has to be read before the tabs are added, because each tab's
     * selected flag comes from searchFilter.getType(). The listeners and labels are set up before
     * the first reloadResults.
     */
    @Override
    protected void initView() {
        search.setHint(SearchHints.getHintResId());
        searchButton.setHint(SearchHints.getHintResId());
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        initialCourseFilter = getIntent().getParcelableExtra("COURSE_FILTER");
        // With no filter extra, the screen starts from a new default SearchFilter.
        if (searchFilter == null) searchFilter = new SearchFilter();

        filterGoodType.setItemsData(AppConstants.filterTabs);
        // The listener is attached before the tabs are added. Adding the pre-selected tab can fire
        // onTabSelected, but its position already equals the filter type, so the listener's guard
        // ignores it.
        tabIndicator.addOnTabSelectedListener(tabListener);

        TabLayout.Tab courseTab = tabIndicator.newTab();
        courseTab.setText(R.string.text_courses);
        tabIndicator.addTab(courseTab, 0, searchFilter.getType() == 0);

        TabLayout.Tab teacherTab = tabIndicator.newTab();
        teacherTab.setText(R.string.text_teachers);
        tabIndicator.addTab(teacherTab, 1, searchFilter.getType() == 1);

        TabLayout.Tab campusTab = tabIndicator.newTab();
        campusTab.setText(R.string.text_campus);
        tabIndicator.addTab(campusTab, 2, searchFilter.getType() == 2);

        // The one-to-one tab at position 3 exists only when AppConfig.isLoggingEnabled() is true.
        // Without it, getTabAt(3) returns null.
        if (AppConfig.isLoggingEnabled()) {
            TabLayout.Tab onetooneTab = tabIndicator.newTab();
            onetooneTab.setText(R.string.text_one_to_one);
            tabIndicator.addTab(onetooneTab, 3, searchFilter.getType() == 3);
        }

        // A fixed type hides both ways of switching types, the drop-down and the tabs. The filter
        // bar stays visible.
        if (searchFilter.isTypeFixed()) {
            filterGoodType.setVisibility(View.GONE);
            tabIndicator.setVisibility(View.GONE);
        }

        centerTabs();
        bindListeners();
        updateFilterLabels();

        reloadResults();
        // The dialog is deferred with post, so it runs after initView returns and not while the
        // screen is still being set up.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                if (getIntent().getBooleanExtra("FIX_CATEGORY_NOT_FOUND", false)) {
                    showNoFixedCategoryDialog(getIntent().getStringExtra("CATEGORY_NAME"));
                }
            }
        });
    }

    private SearchFilter searchFilter;
    private CourseFilterPopupWindow.CourseFilter initialCourseFilter;
    /**
     * Static, so it is shared by every instance of this activity. updateFilterLabels sets it to
     * the current type (0 to 3), and the sort button's click handler reads it.
     */
    public static int tabType;

    /**
     * Registers the click and text subscriptions through addSubscription. Every click stream
     * passes through RxHelper.throttle. Each filter button first marks its label active, then
     * either opens a popup or asks the presenter for data; the data callback opens the popup.
     */
    private void bindListeners() {
        filterGoodType.setSpinnerItemListener(new XCDropDownListView.OnSpinnerItemListener() {
            @Override
            public void onItemSelected(int pos, String currentUpOrFlat) {
                // Selecting the type that is already active does nothing. This keeps the filters
                // that are already chosen.
                if (pos != searchFilter.getType()) {
                    searchFilter.setTypeName(currentUpOrFlat);
                    searchFilter.setType(pos);
                    // The filter type is set before the tab is selected. tabListener then sees the
                    // tab position equal to the type and does not run a second reset and reload.
                    TabLayout.Tab typeTab = tabIndicator.getTabAt(pos);
                    if (typeTab != null) typeTab.select();
                    resetFilters();
                    updateFilterLabels();
                    reloadResults();
                }
            }
        });

        addSubscription(com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(search).subscribe(new Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
            @Override
            public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent e) {
                // After the first event is consumed, every text change runs the branch below. That
                // includes the setText calls made by resetFilters and updateFilterLabels, so those
                // also reload results.
                if (ignoreNextSearch) {
                    ignoreNextSearch = false;
                } else  {
                    // An empty keyword shows the searchButton placeholder instead of the search
                    // field. A non-empty keyword shows the field instead.
                    if (TextUtils.isEmpty(e.text().toString())) {
                        searchButton.setVisibility(View.VISIBLE);
                        search.setVisibility(View.GONE);
                    } else  {
                        searchButton.setVisibility(View.GONE);
                        search.setVisibility(View.VISIBLE);
                    }
                    searchFilter.setKeyword(e.text().toString());
                    reloadResults();
                }
            }
        }));

        // Tapping either search widget opens SearchActivity for a result, passing the current
        // filter. onActivityResult reads back the edited filter.
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(searchButton).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchActivity.startForResult(SearchListActivity.this, searchFilter);
            }
        }));

        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(search).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchActivity.startForResult(SearchListActivity.this, searchFilter);
            }
        }));

        // The location slot depends on the type. Teachers (type 1) get the district popup.
        // One-to-one (type 3) requests the grade list, which showGrades opens. Courses and
        // campuses get the region popup.
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(locationFilterHolder).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                setFilterViewActive(locationFilter);
                if (searchFilter.getType() == 1) {
                    showDistrictLocation();
                } else if (searchFilter.getType() == 3) {
                    requestNianJiList();
                } else {
                    showLocationFilter();
                }
            }
        }));

        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(categoryFilterHolder).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                setFilterViewActive(categoryFilter);
                showCategoryPicker();
            }
        }));

        // Switches on the static tabType, not on the filter type. Courses (0) and one-to-one (3)
        // load the teacher list for the sort slot. Campuses (2) get the sort popup. Teachers (1)
        // do nothing; updateFilterLabels hides this slot for types 1 and 3.
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(sortFilterHolder).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                setFilterViewActive(sortFilter);
                switch (tabType) {
                    case 0:
                        loadTeacherSorts();
                        break;
                    case 2:
                        showSortPopup();
                        break;
                    case 3:
                        loadTeacherSorts();
                        break;
                    default:
                        break;
                }
            }
        }));

        // Courses get the course filter popup, and one-to-one requests the teaching-mode list,
        // which showKeywords opens. Every other type gets the teacher filter popup, though
        // updateFilterLabels hides this slot for campuses.
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(otherFilterHolder).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                setFilterViewActive(otherFilter);
                if (searchFilter.getType() == 0) {
                    showCourseFilterPopup();
                } else if (searchFilter.getType() == 3) {
                    requestShouKeMode();
                } else {
                    showTeacherFilterPopup();
                }
            }
        }));

        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(tvClassDate).compose(RxHelper.throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // The picker and its two listeners are built once, on the first tap. Later taps
                // reuse them.
                if (datePicker == null) {
                    datePicker = new TimePickerView(getViewContext(), TimePickerView.Type.YEAR_MONTH_DAY);
                    datePicker.setCyclic(false);
                    datePicker.setCancelable(true);
                    datePicker.setTitle("选择上课时间");
                    // Selecting a date clears dateChanged, so the dismiss that follows keeps the
                    // date. A dismiss with dateChanged still true clears classDate to "" and
                    // reloads. Either way the flag is set back to true for the next opening.
                    datePicker.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(Object o) {
                            if (dateChanged) {
                                datePicker.setTitle("选择上课日期");
                                searchFilter.setClassDate("");
                                reloadResults();
                            }
                            dateChanged = true;
                        }
                    });
                    datePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            dateChanged = false;
                            // Dates reach the filter as yyyy-MM-dd strings, and the same string
                            // becomes the picker's title.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            datePicker.setTitle(sdf.format(date));
                            searchFilter.setClassDate(sdf.format(date));
                            reloadResults();
                        }
                    });
                }
                // Each time the picker opens, its range is reset to the year before through the
                // year after the current one. For a current year Y that is Y-1 to Y+1, and the
                // picker starts on today.
                datePicker.setRange(DateUtils.currentYear() - 1, DateUtils.currentYear() + 1);
                datePicker.setTime(new Date());
                datePicker.show();
            }
        }));
    }

    private TimePickerView datePicker;

    /**
     * Posted, so the margins are adjusted after the TabLayout has been laid out and its tab sizes
     * are known.
     */
    private void centerTabs() {
        tabIndicator.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.adjustTabMargins(tabIndicator);
            }
        });
    }

    private void showNoFixedCategoryDialog(String category) {
        new TipDialog.Builder()
                .setContext(this)
                .setSingleButton(true)
                .setMessage(getString(R.string.dialog_no_fixed_category_content, category))
                .setRightButtonText(getString(R.string.dialog_button_i_known))
                .build()
                .show();
    }

    /**
     * Runs on each type change. It clears distance, district, category, teaching mode and grade,
     * and resets the location, category and sort labels. Keyword, teacher id, sort type, campus id
     * and class date are left as they are.
     */
    private void resetFilters() {
        locationFilter.setText(R.string.text_position);
        searchFilter.setDistanceId(null);
        searchFilter.setDistrictId(null);

        searchFilter.setCategory((Category) null);
        searchFilter.setTeachingMode((String) null);
        searchFilter.setGradeId(null);

        // The teaching-mode popup is kept and only has its selection reset.
        if (otoModelPopup != null) otoModelPopup.resetSelection();
        categoryFilter.setText(R.string.text_categories);
        sortFilter.setText("全部老师");
        // The teacher and course filter popups are dropped, so they are rebuilt with no selection
        // the next time they open.
        teacherFilterPopup = null;
        courseFilterPopup = null;
        if (searchFilter.getCategory() != null) categoryFilter.setText(searchFilter.getCategory().getName());
        filterGoodType.setItemsText(searchFilter.getTypeName());
        search.setText(searchFilter.getKeyword());
    }

    // the first text event from the search field is skipped
    private boolean ignoreNextSearch = true;

    /**
     * Sets the filter bar for the current type and copies the type into tabType. Courses: class
     * date, sort and other slots are visible. Campuses: sort visible, other and class date hidden.
     * One-to-one: the location slot shows the grade label and the other slot shows the
     * teaching-mode label. Every other type gets the teacher layout.
     */
    private void updateFilterLabels() {
        if (searchFilter.getType() == 0) {
            tabType = 0;
            locationFilter.setText(R.string.text_position);
            otherFilterHolder.setVisibility(View.VISIBLE);
            sortFilterHolder.setVisibility(View.VISIBLE);
            sortFilter.setText(R.string.text_all_teacher);
            searchButton.setHint(R.string.hint_search_course);
            categoryFilter.setText(R.string.text_categories);
            tvClassDate.setVisibility(View.VISIBLE);
            otherFilter.setText(R.string.text_filter);
        } else if (searchFilter.getType() == 2) {
            locationFilter.setText(R.string.text_position);
            tvClassDate.setVisibility(View.GONE);
            tabType = 2;
            otherFilterHolder.setVisibility(View.GONE);
            sortFilterHolder.setVisibility(View.VISIBLE);
            categoryFilter.setText(R.string.text_categories);
            sortFilter.setText(R.string.text_smart_sorting);
            searchButton.setHint(R.string.hint_search_campus);
            otherFilter.setText(R.string.text_filter);
        } else if (searchFilter.getType() == 3) {
            locationFilter.setText(R.string.text_nianji);
            tvClassDate.setVisibility(View.GONE);
            tabType = 3;
            otherFilterHolder.setVisibility(View.VISIBLE);
            sortFilterHolder.setVisibility(View.GONE);
            categoryFilter.setText(R.string.text_categories);
            searchButton.setHint(R.string.hint_search_one_to_one);
            otherFilter.setText(R.string.text_shoukemoshi);
        } else {
            locationFilter.setText(R.string.text_position);
            tvClassDate.setVisibility(View.GONE);
            tabType = 1;
            otherFilterHolder.setVisibility(View.VISIBLE);
            sortFilterHolder.setVisibility(View.GONE);
            categoryFilter.setText(R.string.text_categories);
            searchButton.setHint(R.string.hint_search_teacher);
            otherFilter.setText(R.string.text_filter);
        }
        // Moves the tab indicator to the type's position without relying on a tab selection event.
        tabIndicator.setScrollPosition(searchFilter.getType(), 0, true);
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }

        filterGoodType.setItemsText(searchFilter.getTypeName());
        // Triggers the search text subscription in bindListeners, except when this is the event
        // that ignoreNextSearch consumes.
        search.setText(searchFilter.getKeyword());

    }

    private View selectedFilterView = null;

    /**
     * Only one filter label is disabled, or shown as active, at a time. Example: tapping location
     * disables locationFilter. The popup's dismiss calls this again with the same view, which
     * re-enables it and clears the selection. Tapping sort while location is active re-enables
     * location and disables sort.
     */
    private void setFilterViewActive(View filterView) {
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

    /**
     * Results come back through showTeachers, which builds or refreshes the teacher sort popup.
     */
    private void loadTeacherSorts() {
        ((SearchListPresenter) presenter).loadTeachers(searchFilter.getCityId(), searchFilter.getAreaId(), searchFilter.getCategoryId());
    }

    private SortPopupWindow sortPopup;
    private TeacherSortPopupWindow teacherSortPopup;
    private CourseFilterPopupWindow courseFilterPopup;
    private TeacherFilterPopupWindow teacherFilterPopup;
    @Bind(R.id.covering)
    View covering;

    /**
     * The popup is built on the first call with the options for the current type from
     * AppConstants.sortOptionsByType. Later calls only replace the options, so the dismiss and
     * selection listeners are attached once.
     */
    private void showSortPopup() {
        if (sortPopup == null) {
            sortPopup = new SortPopupWindow(getViewContext(), AppConstants.sortOptionsByType.get(searchFilter.getType()));
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFilterViewActive(sortFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            sortPopup.setListener(new SortPopupWindow.SortListener() {
                @Override
                public void onSortSelected(String key, String name) {
                    sortFilter.setText(name);
                    searchFilter.setSortType(key);
                    reloadResults();
                }
            });
        } else {
            sortPopup.setOptions(AppConstants.sortOptionsByType.get(searchFilter.getType()));
        }
        sortPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Built once and kept until resetFilters drops it. The chosen filter goes to the current page,
     * which has to implement CourseFilterCallback or the cast throws ClassCastException.
     */
    private void showCourseFilterPopup() {
        if (courseFilterPopup == null) {
            courseFilterPopup = new CourseFilterPopupWindow(this);
            courseFilterPopup.setListener(new CourseFilterPopupWindow.CourseFilterListener() {
                @Override
                public void onFilterSelected(CourseFilterPopupWindow.CourseFilter filter) {
                    ((CourseFilterCallback) currentFragment).applyCourseFilter(searchFilter, filter);
                }
            });
            courseFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFilterViewActive(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        // On each opening, the popup's selection is refreshed from the page's own record of it.
        courseFilterPopup.setSelectedFilter(((CourseFilterCallback) currentFragment).getSelectedCourseFilter());
        courseFilterPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as the course filter popup. The current page has to implement
     * TeacherFilterCallback for both casts.
     */
    private void showTeacherFilterPopup() {
        if (teacherFilterPopup == null) {
            teacherFilterPopup = new TeacherFilterPopupWindow(getActivity());
            teacherFilterPopup.setOnFilterConfirmedListener(new TeacherFilterPopupWindow.OnFilterConfirmedListener() {
                @Override
                public void onFilterConfirmed(TeacherFilterPopupWindow.FilterState filter) {
                    ((TeacherFilterCallback) currentFragment).applyTeacherFilter(searchFilter, filter);
                }
            });
            teacherFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFilterViewActive(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        teacherFilterPopup.setSelectedFilter(((TeacherFilterCallback) currentFragment).getSelectedTeacherFilter());
        teacherFilterPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private void requestShouKeMode() {
        ((SearchListPresenter) presenter).loadOtoBaseData(SearchListPresenter.FilterType.ShouModel);
    }

    /**
     * Categories are fetched from the presenter until the first non-null result arrives. After
     * that, the popup built by showCategories is reopened directly.
     */
    private void showCategoryPicker() {
        if (!categoriesLoaded) {
            ((SearchListPresenter) presenter).loadCategories();
        } else {
            showCategoryPopup();
        }

    }

    private CategoryPopup categoryPopup;

    /**
     * Requires categoryPopup to exist. showCategoryPicker only takes this path after
     * showCategories has created it.
     */
    private void showCategoryPopup() {
        categoryPopup.showAtView(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Gives each teacher a first-letter index and sorts the list by PinyinComparator. The popup is
     * built on the first result; later results only replace its list. Selecting "all teachers"
     * stores an empty teacher id, not null.
     */
    @Override
    public void showTeachers(GoodsTeacherListResponse response) {
        List<GoodsTeacherListResponse.ResultBean.DataBean> dataBean = prepareTeacherList(response.result.data);
        Collections.sort(dataBean, new PinyinComparator());
        if (teacherSortPopup == null) {
            teacherSortPopup = new TeacherSortPopupWindow(this, dataBean);
            teacherSortPopup.setListener(new TeacherSortPopupWindow.TeacherSortListener() {
                @Override
                public void onTeacherSelected(String key, String name) {
                    sortFilter.setText(name);
                    searchFilter.setTeacherId(key);
                    reloadResults();
                }

                @Override
                public void onAllTeachersSelected() {
                    sortFilter.setText("全部老师");
                    searchFilter.setTeacherId("");
                    reloadResults();
                }
            });
            teacherSortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFilterViewActive(sortFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        } else {
            teacherSortPopup.setTeachers(dataBean);

        }
        teacherSortPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the character field of each item in the list passed in and returns that same list.
     */
    private List<GoodsTeacherListResponse.ResultBean.DataBean> prepareTeacherList(List<GoodsTeacherListResponse.ResultBean.DataBean> l) {
        final PinyinHelper pinyinHelper = PinyinHelper.getInstance();
        for (int index = 0; index < l.size(); index++) {
            GoodsTeacherListResponse.ResultBean.DataBean c = new GoodsTeacherListResponse.ResultBean.DataBean();
            // The name is converted to pinyin and its first letter is uppercased. For pinyin
            // "wang" the index is "W". Anything that is not A to Z is indexed as "#".
            String head = pinyinHelper.toPinyin(l.get(index).teacher_name).substring(0, 1).toUpperCase();
            if (head.matches("[A-Z]")) { // 正则表达式判断首字母是否是英文字母
                l.get(index).character = head.toUpperCase();
            } else {
                l.get(index).character = "#";
            }
        }
        return l;
    }

    @Override
    public void showCategories(List<CategoryResponse.Result.Level0Category> categories) {
        // A null list leaves categoriesLoaded false, so the next tap on the category slot asks the
        // presenter again.
        if (categories != null) categoriesLoaded = true;
        // The popup is created only on the first result. Later results refresh its data and show
        // it.
        if (categoryPopup == null) {
            categoryPopup = new CategoryPopup(this, categories, new OnCategoryClickListener() {
                @Override
                public void onCategoryClick(Category category) {
                    LogUtils.Logger.INSTANCE.log("SearchListActivity", category == null ?
                            getString(R.string.text_all_level0_categories) : category.getName());
                    // A null category means every category. The label shows the "all categories"
                    // text, and the filter's category is cleared.
                    categoryFilter.setText(category == null ? getString(R.string.text_all_categories) : category.getName());
                    searchFilter.setCategory(category);
                    categoryPopup.dismiss();
                    reloadResults();
                }
            });
            categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setFilterViewActive(categoryFilter);
                            covering.setVisibility(View.GONE);
                        }
                    }
            );
            showCategoryPopup();
        } else {
            categoryPopup.setData(categories, searchFilter.getCategory());
            showCategoryPopup();
        }
    }


    private DistrictPopupWindow districtPopup;
    private CampusFilterPopupWindow regionPopup;
    /**
     * Region data is cached per filter type. The region map feeds the campus-style popup and the
     * district map feeds the teacher district popup, so each type makes only one request per
     * screen.
     */
    private Map<Integer, SearchRegionResponse.Result> regionResults = new HashMap<>();
    private Map<Integer, SearchRegionResponse.Result> districtResults = new HashMap<>();

    /**
     * Cache miss: the presenter answers through showRegionDetail, which stores the result and
     * opens the popup.
     */
    private void showLocationFilter() {
        if (regionResults.get(searchFilter.getType()) != null) {
            showRegionPopup();
        } else {
            ((SearchListPresenter) presenter).loadRegions(searchFilter);
        }
    }

    SearchNianJiPopupWindow gradePopup = null;

    private void requestNianJiList() {
        ((SearchListPresenter) presenter).loadOtoBaseData(SearchListPresenter.FilterType.NianJi);
    }

    /**
     * Cache miss: the presenter answers through showRegionSummary, which stores the result and
     * opens the popup.
     */
    private void showDistrictLocation() {
        if (districtResults.get(searchFilter.getType()) != null) {
            showDistrictPopup();
        } else {
            ((SearchListPresenter) presenter).loadRegions(searchFilter);
        }
    }

    /**
     * Requires regionPopup to exist. The cache is only filled in showRegionDetail, which also
     * creates the popup.
     */
    private void showRegionPopup() {
        regionPopup.setRegions(regionResults.get(searchFilter.getType()));
        regionPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private void showDistrictPopup() {
        districtPopup.setRegions(districtResults.get(searchFilter.getType()));
        districtPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Gives the region popup its campus list and switches it to page 1. showRegionResult does the
     * same for the district popup.
     */
    @Override
    public void showRegion(SearchRegionResponse.Result result) {
        regionPopup.setCampuses(result);
        regionPopup.showPage(1);
    }

    @Override
    public void showRegionResult(SearchRegionResponse.Result result) {
        districtPopup.setCampuses(result);
        districtPopup.showPage(1);
    }

    /**
     * A null region is not cached, but the popup is still built, or reused if it exists, and
     * shown.
     */
    @Override
    public void showRegionDetail(SearchRegionResponse.Result region) {
        if (region != null) regionResults.put(searchFilter.getType(), region);
        if (regionPopup == null) {
            regionPopup = new CampusFilterPopupWindow(this, region, new CampusFilterPopupWindow.CampusSelectListener() {
                        @Override
                        public void onRegionSelected(SearchRegionResponse.Result.Region region) {
                            if (region != null) {
                                locationFilter.setText(region.district_name);
                            }
                            searchFilter.setDistrictId(region == null ? null : region.district_id);
                            // Campuses (type 2) reload results as soon as a district is picked.
                            // Other types instead ask the presenter for that district's campuses
                            // with last argument "1", and the campus choice made later triggers
                            // the reload.
                            if (tabType == 2) {//校区
                                reloadResults();
                            } else {
                                SearchListPresenter presenter = (SearchListPresenter) SearchListActivity.this.presenter;
                                presenter.loadCampuses("", CacheUtils.getLastCityId("100"),
                                        region == null ? null : region.district_id, "", "1");
                            }
                        }

                        @Override
                        public void onDistanceSelected(SearchRegionResponse.Result.Distance distance) {
                            locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                            searchFilter.setDistanceId(distance == null ? null : distance.id);
                            reloadResults();
                        }

                        @Override
                        public void onCampusSelected(SearchRegionResponse.Result.Distance school) {
                            searchFilter.setCampusId(school.campus_id);
                            reloadResults();
                        }
                    }
            );
            regionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFilterViewActive(locationFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        showRegionPopup();
    }

    /**
     * The presenter's answer to showDistrictLocation. It caches non-null data per type and builds
     * the district popup once. Campus requests from this popup use last argument "2", not the "1"
     * used by the region popup.
     */
    @Override
    public void showRegionSummary(SearchRegionResponse.Result region) {
        if (region != null) {
            districtResults.put(searchFilter.getType(), region);
        }
        if (districtPopup == null) {
            districtPopup = new DistrictPopupWindow(this, region, new DistrictPopupWindow.DistrictListener() {
                @Override
                public void onRegionSelected(SearchRegionResponse.Result.Region region) {
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    searchFilter.setDistrictId(region == null ? null : region.district_id);
                    SearchListPresenter presenter = (SearchListPresenter) SearchListActivity.this.presenter;
                    presenter.loadCampuses("", CacheUtils.getLastCityId("100"),
                            region == null ? null : region.district_id, "", "2");
                }

                @Override
                public void onDistanceSelected(SearchRegionResponse.Result.Distance distance) {
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setDistanceId(distance == null ? null : distance.id);
                    reloadResults();
                }

                @Override
                public void onCampusSelected(SearchRegionResponse.Result.Distance distance) {
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.campus_name);
                    searchFilter.setCampusId(distance.campus_id);
                    reloadResults();
                }
            });
        }
        // Set again on every call, unlike the other popups, which attach their dismiss listener
        // only when they are built.
        districtPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setFilterViewActive(locationFilter);
                covering.setVisibility(View.GONE);
            }
        });
        showDistrictPopup();
    }

    /**
     * Set only by a non-null result in showCategories.
     */
    private boolean categoriesLoaded = false;

    @Override
    public void showExtras(List<Object> obj) {

    }

    /**
     * Receives the teaching-mode names requested by requestShouKeMode. The popup is built once;
     * later calls replace the names and reopen it.
     */
    @Override
    public void showKeywords(List<String> keywords) {
        if (otoModelPopup == null) {
            otoModelPopup = new SearchOtoModelPopupWindow(this);
            otoModelPopup.setOnModelSelectedListener(new SearchOtoModelPopupWindow.OnModelSelectedListener() {
                @Override
                public void onModelSelected(int position, String modelName) {
                    if (modelName != null) otherFilter.setText(modelName);
                    // The mode is stored as the selected row's position turned into a string, so
                    // the first row becomes "0".
                    searchFilter.setTeachingMode(String.valueOf(position));
                    reloadResults();
                }
            });
            otoModelPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFilterViewActive(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        otoModelPopup.setModels(keywords);
        otoModelPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }


    private SearchOtoModelPopupWindow otoModelPopup;

    /**
     * The grade list given to the first call goes into the popup's constructor. Later calls only
     * reopen that popup.
     */
    @Override
    public void showGrades(List<GetOtoBaseDataResponse.Result.Grade> grades) {
        if (gradePopup == null) {
            gradePopup = new SearchNianJiPopupWindow(getActivity(), grades);
            gradePopup.setOnGradeSelectedListener(new SearchNianJiPopupWindow.OnGradeSelectedListener() {
                @Override
                public void onGradeSelected(GetOtoBaseDataResponse.Result.Grade grade) {
                    if (grade != null) {
                        locationFilter.setText(grade.grade_name);
                    }
                    searchFilter.setGradeId(grade == null ? null : grade.id);
                    reloadResults();
                }
            });
            gradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFilterViewActive(locationFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        gradePopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Every filter change ends here. The presenter's answer comes back as one of the show*Filter*
     * callbacks.
     */
    private void reloadResults() {
        ((SearchListPresenter) presenter).search(searchFilter);
    }

    /**
     * Only requestCode 3 with resultCode 4 is handled. The returned filter replaces the current
     * one completely.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3 && resultCode == 4) {
            SearchFilter newSearchFilter = data.getParcelableExtra("SEARCH_FILTER");
            int previousType = searchFilter.getType();
            searchFilter = newSearchFilter;
            // The previous type is read before the swap, so the filters are reset only when the
            // returned filter has a different type.
            if (searchFilter.getType() != previousType) {
                resetFilters();
            }
            // The type is already the new one, so tabListener sees the positions match and does
            // not reset or reload a second time.
            tabIndicator.getTabAt(searchFilter.getType()).select();
            updateFilterLabels();
            reloadResults();
        }
    }

    /**
     * Each of these four callbacks shows the adapter page with a fixed index (0 to 3) and hands
     * the filter to it.
     */
    @Override
    public void showFilter(SearchFilter filter) {
        showFragment(0);
        dispatchFilter(filter);
    }

    @Override
    public void showFilterResult(SearchFilter filter) {
        showFragment(1);
        dispatchFilter(filter);
    }

    @Override
    public void showFilterDetail(SearchFilter filter) {
        showFragment(2);
        dispatchFilter(filter);
    }

    @Override
    public void showFilterSummary(SearchFilter filter) {
        showFragment(3);
        dispatchFilter(filter);
    }

    /**
     * Drives the pager adapter directly against the container. It creates or finds the page,
     * removes the previous one, marks the new one primary, and commits the fragment transaction in
     * finishUpdate. Each page has to implement SearchFragment for the last cast.
     */
    private void showFragment(int position) {
        Fragment page = (Fragment) pagerAdapter.instantiateItem(container, position);
        if (currentFragment != null && currentFragment != page) {
            // Detaches the previous page so that only the requested page stays visible.
            pagerAdapter.destroyItem(container, position, currentFragment);
        }
        pagerAdapter.setPrimaryItem(container, position, page);
        pagerAdapter.finishUpdate(container);
        currentFragment = (SearchFragment) page;
    }

    /**
     * Reacts only when the tab differs from the current type. The type name and the date label's
     * visibility change at once, and the rest of the switch is delayed.
     */
    TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            if (tab.getPosition() != searchFilter.getType()) {
                switch (tab.getPosition()) {
                    case 0:
                        searchFilter.setTypeName(getString(R.string.text_courses));
                        tvClassDate.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        searchFilter.setTypeName(getString(R.string.text_teachers));
                        tvClassDate.setVisibility(View.GONE);
                        break;
                    case 2:
                        searchFilter.setTypeName(getString(R.string.text_campus));
                        tvClassDate.setVisibility(View.GONE);
                        break;
                    case 3:
                        searchFilter.setTypeName(getString(R.string.text_one_to_one));
                        tvClassDate.setVisibility(View.GONE);
                        break;
                }
                // For 50 ms the filter keeps its old type while the tab is already selected. Then
                // the type is set, the filters reset, the labels updated and results reloaded.
                tabIndicator.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchFilter.setType(tab.getPosition());
                        resetFilters();
                        updateFilterLabels();
                        reloadResults();
                    }
                }, 50);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * A course filter passed in through startFromActivity takes the place of a plain load, once.
     * It is applied to the current page, copied into the course filter popup (built here if
     * needed, with the same listeners as in showCourseFilterPopup), and then cleared. Later
     * dispatches call loadResults.
     */
    private void dispatchFilter(SearchFilter filter) {
        if (currentFragment != null) {
            if (initialCourseFilter != null) {
                if (courseFilterPopup == null) {
                    courseFilterPopup = new CourseFilterPopupWindow(this);
                    courseFilterPopup.setListener(new CourseFilterPopupWindow.CourseFilterListener() {
                        @Override
                        public void onFilterSelected(CourseFilterPopupWindow.CourseFilter filter) {
                            ((CourseFilterCallback) currentFragment).applyCourseFilter(searchFilter, filter);
                        }
                    });
                    courseFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setFilterViewActive(otherFilter);
                            covering.setVisibility(View.GONE);
                        }
                    });
                }
                courseFilterPopup.setCourseFilter(initialCourseFilter);
                ((CourseFilterCallback) currentFragment).applyCourseFilter(filter, initialCourseFilter);
                // Cleared so the course filter from the intent is used only on the first dispatch.
                initialCourseFilter = null;
            } else {
                currentFragment.loadResults(filter);
            }
        }
    }

    /**
     * Removes the listener that initView added to the tabs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tabIndicator != null) {
            tabIndicator.removeOnTabSelectedListener(tabListener);
        }
    }

    /**
     * Holds the four result page classes. Page position is the index into fragmentClasses, and
     * getCount is that array's length.
     */
    public static class SearchPagerAdapter extends FragmentPagerAdapter {
        final Class<? extends Fragment> fragmentClasses[] = new Class[]{
                CampusSearchListFragment.class,
                CourseSearchListFragment.class,
                TeacherSearchListFragment.class,
                OneToOneListFragment.class
        };

        private boolean showCampusResults = false;

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public SearchPagerAdapter(FragmentManager fm, boolean campusResults) {
            super(fm);
            showCampusResults = campusResults;
        }

        /**
         * Creates the page class by reflection. If creation throws, a CourseSearchListFragment is
         * used instead.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment f;
            try {
                f = fragmentClasses[position].newInstance();
            } catch (Exception ex) {
                f = new CourseSearchListFragment();
            }
            // Every page gets the CAMPUS_SEARCH_RESULT flag. It is false with the one-argument
            // constructor, which is the one this activity uses.
            f.setArguments(new IntentBuilder().put("CAMPUS_SEARCH_RESULT", showCampusResults).build());
            return f;
        }

        @Override
        public int getCount() {
            return fragmentClasses.length;
        }
    }

    /**
     * Implemented by every results page. dispatchFilter calls loadResults with each new filter.
     */
    public interface SearchFragment {

        void loadResults(SearchFilter filter);
    }

    public interface SearchListFragment extends SearchFragment {
    }

    /**
     * Needed by a page that shows the course filter. getSelectedCourseFilter gives the value the
     * popup restores when it reopens.
     */
    public interface CourseFilterCallback extends SearchFragment {

        void applyCourseFilter(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter);

        int getSelectedCourseFilter();
    }

    /**
     * Needed by a page that shows the teacher filter. getSelectedTeacherFilter gives the value the
     * popup restores when it reopens.
     */
    public interface TeacherFilterCallback extends SearchFragment {

        void applyTeacherFilter(SearchFilter filter, TeacherFilterPopupWindow.FilterState filterState);

        int getSelectedTeacherFilter();
    }
}
