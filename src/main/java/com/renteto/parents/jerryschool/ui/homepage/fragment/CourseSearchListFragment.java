/*
 * Shows course search results as a paged list inside a swipe layout that supports pull-to-refresh
 * and load-more, with a separate page for empty or error states. Refresh, load-more, retry and
 * filter changes from the host are passed to the presenter, which is cast to
 * CourseSearchPresenter. The presenter reports back through the GoodsPagingView methods, which
 * swap between the list and the empty or error page and fill the adapter. Tapping a row opens
 * course details. A per-row callback opens an extras popup, whose actions come back through
 * openAudition and placeOrder.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.jerryschool.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.jerryschool.ui.homepage.adapter.SearchCourseAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.jerryschool.ui.homepage.presenter.CourseSearchPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.GoodsPagingView;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.SubOrderActivity;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.jerryschool.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.jerryschool.widget.SearchCourseExtrasPopupWindow;
import com.renteto.parents.jerryschool.widget.pulltorefresh.LoadMoreListeners;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CourseSearchListFragment extends BaseMvpFragment implements SearchListActivity.CourseFilterListener,
        GoodsPagingView, SearchCourseExtrasPopupWindow.ExtrasActionListener {
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private SearchCourseAdapter adapter;
    private SearchCourseExtrasPopupWindow extrasPopup;

    @Override
    protected BasePresenter2 createPresenter() {
        // Every cast of presenter to CourseSearchPresenter in this class depends on this method
        // returning one, so subclasses override createCoursePresenter rather than this.
        return createCoursePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_searchlist_course;
    }

    protected CourseSearchPresenter createCoursePresenter() {
        return new CourseSearchPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // The retry path calls showLoading first because the swipe layout, and with it its
                // refresh indicator, is hidden while the empty or error page is shown.
                showLoading();
                ((CourseSearchPresenter) presenter).reloadSearch();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((CourseSearchPresenter) presenter).reloadSearch();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((CourseSearchPresenter) presenter).loadNextPage();
            }
        });
        // When a scroll nears the end, this only switches the layout into its loading-more state
        // and does not call the presenter directly, so the layout's own load-more state drives the
        // request.
        swipeTarget.setOnScrollListener(new LoadMoreListeners.AbsListLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // Row clicks arrive as RxBinding events through RxHelper's schedulers. The subscription is
        // kept with addSubscription.
        addSubscription(RxAdapterView.itemClickEvents(swipeTarget).compose(RxHelper.<AdapterViewItemClickEvent>applySchedulers()).subscribe(new Action1<AdapterViewItemClickEvent>() {
            @Override
            public void call(AdapterViewItemClickEvent itemClickEvent) {
                // The adapter exists before any row is shown, so it is set when a click arrives. A
                // null item at that position is skipped.
                GoodsResponse.Result.Goods course = (GoodsResponse.Result.Goods) adapter.getItem(itemClickEvent.position());
                if (course != null) {
                    CourseDetailsActivity.start(CourseSearchListFragment.this, course.goods_id);
                }
            }
        }));
    }

    @Override
    public void stopRefreshAndLoad() {
        // Both indicators are cleared, whichever one started the request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFilterChanged(SearchFilter baseFilter) {
        // Old rows are cleared before the new search so they are not shown with the new filter.
        // Before the first page the adapter is still null.
        if (adapter != null) {
            adapter.setData(null);
        }
        ((CourseSearchPresenter) presenter).search(baseFilter);
    }

    @Override
    public void applyCourseFilter(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        // The list is cleared only when the presenter's applyFilter returns true.
        if (((CourseSearchPresenter) presenter).applyFilter(filter, courseFilter)) {
            if (adapter != null) {
                adapter.setData(null);
            }
        }
    }

    @Override
    public void showEmptyPage() {
        // The empty page and the list are never visible together. showGoodsPage reverses this
        // swap.
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.showEmpty();
    }

    @Override
    public void showErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.showError();
    }

    @Override
    public void showNoMoreCourses() {
        Snackbar.make(swipeToLoadLayout, "没有更多课程", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Holds the last type passed to showGoodsCount and returns it from getPageType. Until that is
     * called, the value is 0.
     */
    private int selectedIndex = 0;

    @Override
    public void showGoodsCount(int type) {
        selectedIndex = type;
    }

    @Override
    public int getPageType() {
        return selectedIndex;
    }

    @Override
    public void showGoodsPage(List<GoodsResponse.Result.Goods> goods, boolean refresh) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The first page creates the adapter from goods and ignores refresh. After that, refresh
        // replaces the data, for example after a reload, and otherwise the page is appended, for
        // example after loadNextPage.
        if (adapter == null) {
            adapter = new SearchCourseAdapter(goods, new SearchCourseAdapter.OnCourseClickListener() {
                @Override
                public void onCourseClick(final GoodsResponse.Result.Goods course, View v) {
                    // The popup is built once, sized to the first clicked view's width and height,
                    // and reused for every later row.
                    if (extrasPopup == null) {
                        extrasPopup = new SearchCourseExtrasPopupWindow(getHostActivity(), v.getRight() - v
                                .getLeft(), v.getBottom() - v.getTop());
                        extrasPopup.setExtrasActionListener(CourseSearchListFragment.this);
                    }
                    // The popup is placed at the row's on-screen position with NO_GRAVITY, so
                    // loc[0] and loc[1] are absolute coordinates and the popup sits over the row.
                    int[] loc = new int[2];
                    v.getLocationOnScreen(loc);
                    extrasPopup.setGoods(course);
                    extrasPopup.showAtLocation(v, Gravity.NO_GRAVITY, loc[0], loc[1]);
                }
            });
            swipeTarget.setAdapter(adapter);
        } else {
            if (refresh) {
                adapter.setData(goods);
            } else {
                adapter.addData(goods);
            }
        }
    }

    @Override
    public void openAudition(GoodsResponse.Result.Goods course) {
        AddAuditionActivity.start(this, course.goods_id, course.name);
    }

    @Override
    public void placeOrder(GoodsResponse.Result.Goods course) {
        // Ordering needs a logged-in user. Otherwise the login screen opens, and the order is not
        // resumed afterwards.
        if (UserSession.isLoggedIn()) {
            List<String> goodsIds = new ArrayList<>();
            goodsIds.add(course.goods_id);
            // The single course is wrapped in a one-element list because SubOrderActivity takes a
            // list of goods ids.
            SubOrderActivity.start(getHostActivity(), UserSession.getParentId(), goodsIds, "2");
        } else {
            LoginActivity.start(this, null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before the view is created. Afterwards the whole view is hidden whenever
        // the fragment is not visible to the user.
        if (null != getView()) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
