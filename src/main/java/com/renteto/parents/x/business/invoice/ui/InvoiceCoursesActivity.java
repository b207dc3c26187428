/*
 * Lets the user pick which of a student's courses to invoice and returns them to the caller. The
 * student id arrives in the "STUDENT_ID" extra; the presenter loads filter options, which
 * showFilters binds to campus, year and season spinners, and changing a spinner asks the presenter
 * for that filter's courses. showCourses builds or refreshes the selectable list, while the
 * select-all box and the selected total are kept in step with the adapter's selection. Confirm
 * returns the selected courses as "INVOICE_COURSES" with result 4098, and empty or failed loads
 * swap the list for the empty page, whose refresh calls reload.
 */
package com.renteto.parents.x.business.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renteto.parents.common.widget.adapter.RecyclerItemListeners;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.x.business.invoice.R;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCourseFilterResponse;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.x.business.invoice.ui.filter.CampusAdapter;
import com.renteto.parents.x.business.invoice.ui.filter.SeasonAdapter;
import com.renteto.parents.x.business.invoice.ui.filter.YearAdapter;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.jerryschool.utils.ResourceUtils;
import com.renteto.parents.x.widget.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择开票课程
 */
public class InvoiceCoursesActivity extends BaseMvpStatusActivity implements InvoiceCoursesView {

    /**
     * 学生id
     */
    private String studentId;
    /**
     * 分期
     */
    private View factorsContainer;
    /**
     * 校区
     */
    private AppCompatSpinner campusSpinner;
    /**
     * 学年
     */
    private AppCompatSpinner yearsSpinner;
    /**
     * 季节
     */
    private AppCompatSpinner seasonSpinner;
    /**
     * 内容容器
     */
    private View contentContainer;
    /**
     * 课程列表
     */
    private RecyclerView coursesRecyclerView;
    /**
     * 空页面
     */
    private EmptyPageLayout emptyPageLayout;
    /**
     * 全选
     */
    private CheckBox allCheckBox;
    /**
     * 课程的总开票金额
     */
    private TextView selectedCoinsView;
    /**
     * 确认
     */
    private TextView confirmButton;
    /**
     * 校区适配器
     */
    private CampusAdapter campusAdapter;
    /**
     * 学年适配器
     */
    private YearAdapter yearAdapter;
    /**
     * 季节适配器
     */
    private SeasonAdapter seasonAdapter;
    /**
     * 课程适配器
     */
    private InvoiceCourseAdapter adapter;

    /**
     * 底部合计视图
     */
    private View invoiceActionBar;
    //第一次加载控制
    private boolean initialLoad = true;

    @Override
    protected BasePresenter createPresenter() {
        return createCoursesPresenter();
    }

    /**
     * Request code 4097 pairs with InvoiceActivity.onActivityResult, which only accepts it
     * together with result 4098.
     */
    public static void start(Activity activity, String studentId) {
        Intent intent = new Intent(activity, InvoiceCoursesActivity.class);
        intent.putExtra("STUDENT_ID", studentId);
        activity.startActivityForResult(intent, 4097);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_courses;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.title_select_invoice_courses));
        setToolbarRightText(getString(R.string.text_invoice_records));
    }

    @Override
    protected void initContent() {
        ((InvoiceCoursesPresenter) presenter).loadFilters(studentId);
    }

    protected InvoiceCoursesPresenter createCoursesPresenter() {
        return new InvoiceCoursesPresenter();
    }

    @Override
    protected void onViewReady() {
        // A missing or empty id closes the screen right away, since every filter and course
        // request needs it.
        studentId = getIntent().getStringExtra("STUDENT_ID");
        if (TextUtils.isEmpty(studentId)) {
            showToast(R.string.toast_error_empty_child_id);
            finish();
        } else {
            contentContainer = findViewById(R.id.contentContainer);
            factorsContainer = findViewById(R.id.factorsContainer);
            emptyPageLayout = (EmptyPageLayout) findViewById(R.id.emptyPage);
            invoiceActionBar = findViewById(R.id.invoiceActionBar);
            allCheckBox = (CheckBox) findViewById(R.id.all);
            confirmButton = (TextView) findViewById(R.id.invoiceCoursesOk);
            selectedCoinsView = (TextView) findViewById(R.id.totalSelectedCoins);
            campusSpinner = (AppCompatSpinner) findViewById(R.id.campusSpinner);
            yearsSpinner = (AppCompatSpinner) findViewById(R.id.yearsSpinner);
            seasonSpinner = (AppCompatSpinner) findViewById(R.id.seasonSpinner);
            coursesRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            coursesRecyclerView.setLayoutManager(layoutManager);
            // Each row gets the divider from InvoiceCourseHorizontalItemDecoration below it.
            coursesRecyclerView.addItemDecoration(new InvoiceCourseHorizontalItemDecoration(getActivity()));
            toolbar.getRightTextButton().setOnClickListener(vc -> {
                InvoiceRecordsActivity.start(getActivity());
            });
            emptyPageLayout.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
                @Override
                public void onRefresh() {
                    ((InvoiceCoursesPresenter) presenter).reload();
                }
            });
            // The status layout is set up with the empty icon and text before loading, so an empty
            // response has a view ready to show.
            showStatusLayout(R.mipmap.ic_empty_invoice_course);
            showEmptyText(getString(R.string.child_no_lesson));
            ((InvoiceCoursesPresenter) presenter).loadFilters(studentId);
        }
    }

    @Override
    public void showFilters(final List<InvoiceCourseFilterResponse.Result.CampusFactor> campuses, final InvoiceCourseFilterResponse.Result.CampusFactor campusFactor, final List<InvoiceCourseFilterResponse.Result.YearFactor> years, final InvoiceCourseFilterResponse.Result.YearFactor yearFactor, final List<InvoiceCourseFilterResponse.Result.SeasonFactor> seasons, final InvoiceCourseFilterResponse.Result.SeasonFactor seasonFactor) {
        factorsContainer.setVisibility(View.VISIBLE);
        // Posting runs the binding in a later pass of the main message queue, after the
        // container's visibility change has been applied.
        factorsContainer.post(new Runnable() {
            @Override
            public void run() {
                bindFilters(campuses, campusFactor, years, yearFactor, seasons, seasonFactor);
            }
        });
    }

    /**
     * Expects the three default factors to be non-null and each list to hold items with non-null
     * ids. When no id matches, a spinner keeps the position its adapter starts with.
     */
    private void bindFilters(List<InvoiceCourseFilterResponse.Result.CampusFactor> campuses, InvoiceCourseFilterResponse.Result.CampusFactor campusFactor, List<InvoiceCourseFilterResponse.Result.YearFactor> years, InvoiceCourseFilterResponse.Result.YearFactor yearFactor, List<InvoiceCourseFilterResponse.Result.SeasonFactor> seasons, InvoiceCourseFilterResponse.Result.SeasonFactor seasonFactor) {
        campusAdapter = new CampusAdapter(getActivity(), campuses);
        yearAdapter = new YearAdapter(getActivity(), years);
        seasonAdapter = new SeasonAdapter(getActivity(), seasons);
        campusSpinner.setAdapter(campusAdapter);
        yearsSpinner.setAdapter(yearAdapter);
        seasonSpinner.setAdapter(seasonAdapter);
        //校区
        for (int i = 0; i < campuses.size(); i++) {
            InvoiceCourseFilterResponse.Result.CampusFactor factor = campuses.get(i);
            // Matches by id rather than by reference, since the default factor may be a different
            // object from the list entry.
            if (factor.id.equals(campusFactor.id)) {
                campusSpinner.setSelection(i);
                break;
            }
        }
        //学年
        for (int i = 0; i < years.size(); i++) {
            InvoiceCourseFilterResponse.Result.YearFactor factor = years.get(i);
            if (factor.id.equals(yearFactor.id)) {
                yearsSpinner.setSelection(i);
                break;
            }
        }
        //季节
        for (int i = 0; i < seasons.size(); i++) {
            InvoiceCourseFilterResponse.Result.SeasonFactor factor = seasons.get(i);
            if (factor.id.equals(seasonFactor.id)) {
                seasonSpinner.setSelection(i);
                break;
            }
        }
        // Tags hold each spinner's last position so that a later onItemSelected for the same
        // position, such as the one Spinner sends after layout, is ignored.
        campusSpinner.setTag(campusSpinner.getSelectedItemPosition());
        yearsSpinner.setTag(yearsSpinner.getSelectedItemPosition());
        seasonSpinner.setTag(seasonSpinner.getSelectedItemPosition());
        // The listeners are attached only after the default selections are set. From the end of
        // the first bind on, initialLoad is false and each selection that differs from the
        // spinner's last known position is sent to the presenter.
        campusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: tag 2 and the user taps item 2 again: ignored; taps item 0: the tag
                // becomes 0 and selectCampus runs with that campus's id.
                if (!initialLoad && !Integer.valueOf(position).equals(parent.getTag())) {
                    parent.setTag(position);
                    InvoiceCourseFilterResponse.Result.CampusFactor selectedCampus = (InvoiceCourseFilterResponse.Result.CampusFactor) campusAdapter.getItem(position);
                    ((InvoiceCoursesPresenter) presenter).selectCampus(selectedCampus.id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        yearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!initialLoad && !Integer.valueOf(position).equals(parent.getTag())) {
                    parent.setTag(position);
                    InvoiceCourseFilterResponse.Result.YearFactor selectedYear = (InvoiceCourseFilterResponse.Result.YearFactor) yearAdapter.getItem(position);
                    ((InvoiceCoursesPresenter) presenter).selectYear(selectedYear.id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        seasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!initialLoad && !Integer.valueOf(position).equals(parent.getTag())) {
                    parent.setTag(position);
                    InvoiceCourseFilterResponse.Result.SeasonFactor selectedSeason = (InvoiceCourseFilterResponse.Result.SeasonFactor) seasonAdapter.getItem(position);
                    ((InvoiceCoursesPresenter) presenter).selectSeason(selectedSeason.id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Set only after all three listeners are attached; any later bind relies on the tags alone
        // to skip unchanged positions.
        initialLoad = false;
    }

    /**
     * 可以开票的课程
     */
    @Override
    public void showCourses(List<InvoiceCoursesResponse.Result.InvoiceCourse> courses) {
        statusLayoutManager.showContent();
        contentContainer.setVisibility(View.VISIBLE);
        emptyPageLayout.setVisibility(View.GONE);
        // The adapter, its click handler and the bottom-bar listeners are created once; later
        // loads only swap the data, so listeners are never attached twice.
        if (adapter == null) {
            adapter = new InvoiceCourseAdapter(courses);
            adapter.setOnItemClickListener(new RecyclerItemListeners.ItemClickListener() {
                @Override
                public void onItemClick(Object data, int position) {
                    if (adapter != null) {
                        // Each tap flips one row, then refreshes the total and the select-all box
                        // so both match the new selection.
                        adapter.toggleSelection(position);
                        updateTotalCoins();
                        updateSelectAll();
                    }
                }
            });
            coursesRecyclerView.setAdapter(adapter);
            bindListeners();
        } else {
            adapter.setData(courses);
        }
        // Runs on both paths, so a new filter's data shows its own total and select-all state
        // right away.
        updateTotalCoins();
        updateSelectAll();
        invoiceActionBar.setVisibility(View.VISIBLE);
    }

    /**
     * 更新全选标识
     */
    private boolean ignoreCheckChange = false;

    private void updateSelectAll() {
        if (adapter != null) {
            if (adapter.isAllSelected()) {
                // The flag is set only when the state really changes, because setChecked with the
                // current value fires no callback and the flag would then swallow the user's next
                // tap.
                if (!allCheckBox.isChecked()) {
                    ignoreCheckChange = true;
                    allCheckBox.setChecked(true);
                }
            } else {
                if (allCheckBox.isChecked()) {
                    ignoreCheckChange = true;
                    allCheckBox.setChecked(false);
                }
            }
        }
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        invoiceActionBar.setVisibility(View.VISIBLE);
        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ignoreCheckChange) {
                    ignoreCheckChange = false;
                } else {
                    if (adapter != null) {
                        // A user tap on the box selects or clears every row; the box already shows
                        // that state, so only the total needs refreshing.
                        if (isChecked) {
                            adapter.selectAll();
                        } else {
                            adapter.clearSelection();
                        }
                        updateTotalCoins();
                    }
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is refused with a toast while nothing is selected, so the caller never
                // receives an empty list.
                if (hasSelectedCourses()) {
                    ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> courses = adapter.getSelectedCourses();
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("INVOICE_COURSES", courses);
                    setResult(4098, intent);
                    finish();
                } else {
                    showToast(R.string.toast_not_select_invoice_courses);
                }
            }
        });
    }

    private void updateTotalCoins() {
        // Summed as float from the selected rows only; for example, amounts "10.5" and "20" give
        // 30.5, which is passed as "30.5" to NumberFormatter.format with BIT_2.
        float coins = 0;
        if (adapter != null) {
            List<InvoiceCoursesResponse.Result.InvoiceCourse> courses = adapter.getSelectedCourses();
            if (courses != null && courses.size() != 0) {
                for (InvoiceCoursesResponse.Result.InvoiceCourse invoiceCourse : courses) {
                    coins += NumberFormatter.toFloat(invoiceCourse.amount);
                }
            }
        }
        selectedCoinsView.setText(ResourceUtils.getString(getActivity(), R.string.text_selected_courses_total_coins, NumberFormatter.format(String.valueOf(coins), NumberFormatter.BitType.BIT_2)));
    }

    private boolean hasSelectedCourses() {
        // No adapter yet means no courses loaded, which counts as nothing selected.
        return adapter == null ? false : adapter.getSelectedCourses().size() > 0;
    }

    @Override
    public void onRequestStart() {

    }

    /**
     * 无账户分期
     */
    @Override
    public void showUpdateDialog() {
        // Used when the filter data has no factors: the whole content area is replaced by the
        // empty state with its own text.
        statusLayoutManager.showEmpty();
        showEmptyText(getString(R.string.text_empty_invoice_course_factors));
    }

    /**
     * 无可开票的课程
     */
    @Override
    public void showEmptyMessage(String message) {
        // The status layout is switched back to content so the embedded empty page can show
        // instead of the list.
        statusLayoutManager.showContent();
        emptyPageLayout.showEmpty();
        contentContainer.setVisibility(View.GONE);
        emptyPageLayout.setVisibility(View.VISIBLE);
        // Hiding the action bar and clearing the data only matters once a list has been shown;
        // before that no adapter exists.
        if (adapter != null) {
            invoiceActionBar.setVisibility(View.GONE);
            adapter.setData((List<InvoiceCoursesResponse.Result.InvoiceCourse>) null);
        }
    }

    @Override
    public void showDownloadProgress() {
        statusLayoutManager.showLoading();
    }

    @Override
    public void showErrorMessage(String message) {
        // Same layout swap as the empty case, but the empty page shows its error state; its
        // refresh calls reload on the presenter.
        statusLayoutManager.showContent();
        contentContainer.setVisibility(View.GONE);
        emptyPageLayout.setVisibility(View.VISIBLE);
        emptyPageLayout.showError();
        if (adapter != null) {
            invoiceActionBar.setVisibility(View.GONE);
            adapter.setData((List<InvoiceCoursesResponse.Result.InvoiceCourse>) null);
        }
    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A static reset on InvoiceCoursesPresenter.CourseFilterDefaults, run when the screen is
        // destroyed rather than tied to this instance.
        InvoiceCoursesPresenter.CourseFilterDefaults.reset();
    }

}
