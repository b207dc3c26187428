/*
 * Shows course search results in a RecyclerView with pull-to-refresh, load-more and an empty page,
 * driven by a CourseSearchSimplePresenter. The host calls loadResults or applyCourseFilter, which
 * clear the rows as needed and hand the filter to the presenter. The presenter answers with
 * showGoodsPage for rows, showUpdateDialog and showDownloadProgress for the empty and error
 * states, installPackage when no more courses remain, and hideUpdateDialog to stop the spinners.
 * Row clicks open course details, while openAudition and onPurchase start the audition and order
 * screens, the order screen only after login.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.widget.adapter.RecyclerItemListeners;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.action.ReportExplainAction;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.app.ui.homepage.adapter.SearchCourseAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CourseSearchSimplePresenter;
import com.renteto.parents.x.ui.homepage.view.GoodsPageView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchCourseExtrasPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.SubOrderActivity;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.LightHorizontalItemDecoration;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: CourseSearchListFragment
 * @Package com.renteto.parents.x.ui.homepage.fragment
 * @Description: 课程
 */
public class CourseSearchListFragment extends BaseMvpFragment implements GoodsPageView, SearchListActivity.CourseFilterCallback, SearchCourseExtrasPopupWindow.CourseExtrasListener {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.toApplyIntroduce)
    View toApplyIntroduce;

    private SearchCourseAdapter courseAdapter;

    /**
     * Written by showPageCount and returned by getSelectedCourseFilter, so the host reads back the
     * last value the presenter reported; it is 0 until then.
     */
    private int sortType = 0;
    /**
     * Read from the arguments in onViewCreated and given to the adapter only when the adapter is
     * first built.
     */
    private boolean campusSearchResult = false;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_course;
    }

    protected CourseSearchSimplePresenter newPresenter() {
        return new CourseSearchSimplePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every branch hides the button, so it stays hidden in every environment.
        switch (AppConfig.environment) {
            case JiaYi:
                toApplyIntroduce.setVisibility(View.GONE);
                break;
            case Jerry:
            case TengFei:
                //先设定为隐藏
                toApplyIntroduce.setVisibility(View.GONE);
                break;
            default:
                toApplyIntroduce.setVisibility(View.GONE);
                break;
        }

        // The RecyclerView is new on each view creation, so its layout manager and divider are set
        // again here, and a kept adapter is reattached.
        LinearLayoutManager manage = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(manage);
        swipeTarget.addItemDecoration(new LightHorizontalItemDecoration(getHostActivity()));
        if (courseAdapter != null) {
            swipeTarget.setAdapter(courseAdapter);
        }

        if (getArguments() != null) {
            campusSearchResult = getArguments().getBoolean("CAMPUS_SEARCH_RESULT", false);
        }

        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                // A retry from the empty page shows the base loading state first; pull-to-refresh
                // below relies on the layout's own header instead.
                showLoading();
                ((CourseSearchSimplePresenter) presenter).reload();
            }
        });


        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((CourseSearchSimplePresenter) presenter).reload();
            }
        });


        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((CourseSearchSimplePresenter) presenter).loadMore();
            }
        });

        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(getHostActivity()) {
            @Override
            public void onAutoLoad() {
                // Entering load-more state makes the layout call the load-more listener above,
                // which ends in presenter.loadMore().
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // Added through addSubscription so the click stream is tied to the fragment's subscription
        // handling; ReportExplainAction handles the clicks.
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(toApplyIntroduce).subscribe(new ReportExplainAction(getHostActivity())));
    }


    @Override
    public void hideUpdateDialog() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void loadResults(SearchFilter filter) {
        if (courseAdapter != null) {
            // Current rows are emptied before the presenter applies the new filter, so stale
            // results do not show in the meantime.
            courseAdapter.replaceItems(new ArrayList<GoodsResponse.Result.Goods>());
        }
        ((CourseSearchSimplePresenter) presenter).applyFilter(filter);
    }

    @Override
    public void applyCourseFilter(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        // Rows are cleared only when the presenter's applyCourseFilter returns true; on false the
        // current list stays.
        if (((CourseSearchSimplePresenter) presenter).applyCourseFilter(filter, courseFilter)) {
            if (courseAdapter != null) {
                courseAdapter.replaceItems(new ArrayList<GoodsResponse.Result.Goods>());
            }
        }
    }

    @Override
    public void showUpdateDialog() {
        // Shows the empty page in its empty state instead of the list.
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.showEmpty();
    }

    @Override
    public void showDownloadProgress() {
        // Does the same swap with the empty page's error state, whose retry calls reload.
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.showError();
    }

    @Override
    public void installPackage() {
        // Tells the user no more courses remain, anchored to the swipe layout.
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showPageCount(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public int getSelectedCourseFilter() {
        return sortType;
    }


    @Override
    public void showGoodsPage(List<GoodsResponse.Result.Goods> goodsList, boolean hasMoreData) {

        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);

        // The first page builds the adapter with campusSearchResult and a click listener, and the
        // adapter is set on the list only this once.
        if (courseAdapter == null) {
            courseAdapter = new SearchCourseAdapter(goodsList, new SearchCourseAdapter.ItemStyle() {
            }, campusSearchResult) ;
            courseAdapter.setOnItemClickListener(new RecyclerItemListeners.ItemClickListener<GoodsResponse.Result.Goods>() {
                @Override
                public void onItemClick(GoodsResponse.Result.Goods goods, int position) {
                    // A null item is ignored rather than opened.
                    if (goods != null) {
                        CourseDetailsActivity.start(CourseSearchListFragment.this, goods.goods_id);
                    }
                }
            });
            swipeTarget.setAdapter(courseAdapter);
        } else {
            // When hasMoreData is true the page is appended, and when it is false the rows are
            // replaced: with 10 rows shown, a true page of 10 gives 20 rows, and a false page of 5
            // leaves 5.
            if (hasMoreData) {
                courseAdapter.appendItems(goodsList);
            } else {
                courseAdapter.replaceItems(goodsList);
            }
        }
    }

    @Override
    public void openAudition(GoodsResponse.Result.Goods goods) {
        // Opens the audition screen with the course's id and name.
        AddAuditionActivity.launchFromFragment(this, goods.goods_id, goods.name);
    }

    @Override
    public void onPurchase(GoodsResponse.Result.Goods goods) {
        // Buying needs a signed-in user; otherwise the login screen opens and no order starts.
        if (UserSession.isLogin()) {
            // The order screen takes a list of goods ids, here holding only this one, plus the
            // fixed "2" argument passed as is.
            List<String> goodsIds = new ArrayList<>();
            goodsIds.add(goods.goods_id);
            SubOrderActivity.start(getHostActivity(), UserSession.getUserId(), goodsIds, "2");
        } else {
            LoginActivity.start(this, null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint may come before the view exists, so the root view's visibility follows it only
        // once the view is there.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
