/*
 * Shows a paged list of campuses that match a filter coming from the hosting search activity.
 * Fetching is left to CampusSearchPresenter, which reports back through the SearchCampusView
 * callbacks. A filter change empties the adapter and starts a new search. Pull-to-refresh and the
 * empty page's retry both reload the current search. Scrolling to the end of the list switches
 * SwipeToLoadLayout into its loading-more state, and that state's listener asks the presenter for
 * the next page. showCampuses builds the adapter on the first result set, then either replaces or
 * appends rows. showEmpty and showError swap the list for the empty page.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.jerryschool.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.jerryschool.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.jerryschool.ui.homepage.adapter.SearchCampusAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.jerryschool.ui.homepage.presenter.CampusSearchPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.SearchCampusView;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.jerryschool.widget.pulltorefresh.LoadMoreListeners;

import java.util.List;

import rx.functions.Action1;

/**
 * 机构筛选界面
 */
public class CampusSearchListFragment extends BaseMvpFragment implements SearchListActivity.FilterListener,SearchCampusView {
    /**
     * These fields are filled by the companion ViewBinder, so they cannot be private; they are
     * null before binding and after unbind.
     */
    @Bind(R.id.swipe_target)
    ListView               swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout      swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    /**
     * Created lazily by the first showCampuses call, so it stays null until results arrive;
     * onFilterChanged checks for that.
     */
    private SearchCampusAdapter adapter;

    public CampusSearchListFragment() {
    }


    @Override
    protected BasePresenter2 createPresenterInstance() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_campus;
    }

    /**
     * Every presenter cast in this class relies on the instance coming from this factory.
     */
    protected CampusSearchPresenter createPresenter() {
        return new CampusSearchPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The clicked position is used directly as an adapter index to find the campus whose id
        // opens the detail screen. The subscription goes through addSubscription so that the base
        // fragment holds it.
        addSubscription(RxAdapterView.itemClickEvents(swipeTarget).compose(RxHelper.clickTransformer())
                .subscribe(new Action1<com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent>() {
                    @Override
                    public void call(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent adapterViewItemClickEvent) {
                        CampusDetailActivity.start(CampusSearchListFragment.this,((SearchCampusResponse.Result.Campus) adapter.getItem(adapterViewItemClickEvent.position())).id);
                    }
                })
        );
        //---------------ListView上滑自动翻页---------------------------------------------
        swipeTarget.setOnScrollListener(new LoadMoreListeners.AbsListLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reaching the end of the list only turns on the loading-more state. The
                // OnLoadMoreListener registered below is what actually requests the next page.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        //---------------点击重试---------------------------------------------
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry is started from the empty page, where no pull indicator is running, so
                // loading is shown explicitly before the reload.
                showLoading();
                ((CampusSearchPresenter) presenter).reloadSearch();
            }
        });

        //---------------下拉刷新---------------------------------------------
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((CampusSearchPresenter) presenter).reloadSearch();
            }
        });

        //---------------加载更多---------------------------------------------
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((CampusSearchPresenter) presenter).loadNextPage();
            }
        });
    }

    @Override
    public void onFilterChanged(SearchFilter filter) {
        // The adapter may still be null if no search has returned yet. Otherwise the old rows are
        // dropped (null is passed) before the new search starts.
        if (adapter!=null){
            adapter.replaceItems(null);
        }
        ((CampusSearchPresenter) presenter).search(filter);
    }

    @Override
    public void hideLoading() {
        // Both indicators are reset because this one callback ends either a pull-to-refresh or a
        // page load.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showCampuses(List<SearchCampusResponse.Result.Campus> result,boolean reload) {
        // Any delivered result brings the list back, even after an earlier empty or error state.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The first batch builds the adapter whatever the reload flag says.
        if (adapter==null){
            adapter = new SearchCampusAdapter(result);
            swipeTarget.setAdapter(adapter);
        }else {
            if (reload){
                adapter.replaceItems(result);
                // After a reload the list jumps back to item 0, so a new result set is not shown
                // from an old scroll position.
                swipeTarget.setSelection(0);
            }else {
                // A non-reload result is the next page and is added after the existing rows.
                adapter.appendItems(result);
            }
        }
    }

    @Override
    public void showEmpty() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmptyState();
    }

    @Override
    public void showError() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showErrorState();
    }

    @Override
    public void showNoMoreCampuses() {
        // The message is anchored on the swipe layout, which is visible whenever a page has been
        // shown.
        Snackbar.make(swipeToLoadLayout, "没有更多校区", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() can be null when the visibility hint arrives before the view exists, as it can
        // under a ViewPager. Once the view exists, the whole view is hidden while the fragment is
        // not visible to the user.
        if (getView()!=null){
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
