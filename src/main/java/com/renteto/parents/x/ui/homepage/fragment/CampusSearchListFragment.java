/*
 * Shows campus search results in a ListView inside a pull-to-refresh and load-more layout, and
 * swaps to an empty page for the empty and error states. The host calls loadResults, which clears
 * the rows and asks the CampusResultPresenter to search. The presenter answers through the view
 * callbacks: showCampusList with rows, showUpdateDialog and showDownloadProgress with the empty
 * and error states, installPackage when nothing more remains, and hideUpdateDialog to stop the
 * spinners. Pull-to-refresh and the empty page's retry call reload, while auto-load or dragging up
 * calls loadMore.
 */
package com.renteto.parents.x.ui.homepage.fragment;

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
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.jerryschool.ui.homepage.adapter.SearchCampusAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CampusResultPresenter;
import com.renteto.parents.x.ui.homepage.view.SearchCampusListView;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;

import java.util.List;

import rx.functions.Action1;

public class CampusSearchListFragment extends BaseMvpFragment implements SearchCampusListView, SearchListActivity.SearchListFragment {
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    /**
     * Built by the first showCampusList call and kept on the fragment, so it can outlive the view.
     */
    private SearchCampusAdapter campusAdapter;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through newPresenter so a subclass can supply its own CampusResultPresenter; the
        // casts of presenter below need that type.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_campus;
    }

    protected CampusResultPresenter newPresenter() {
        return new CampusResultPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a recreated view, rows that were already loaded are reattached so they show again
        // without a new request.
        if (campusAdapter != null) {
            swipeTarget.setAdapter(campusAdapter);
        }
        // Row clicks pass through RxHelper.throttle() before being handled. The subscription
        // goes through addSubscription, so it is tied to the fragment's subscription handling
        // rather than kept here.
        addSubscription(RxAdapterView.itemClickEvents(swipeTarget).compose(RxHelper.throttle()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onItemClick((com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent) o);
            }

            public void onItemClick(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent event) {
                // No header rows are added to the list, so the clicked position indexes the
                // adapter directly.
                SearchCampusResponse.Result.Campus item = (SearchCampusResponse.Result.Campus) campusAdapter.getItem(event.position());
                CampusDetailActivity.start(CampusSearchListFragment.this, item.id);
            }
        }));

        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.AutoLoadScrollListener(10) {
            @Override
            public void onAutoLoad() {
                // Putting the layout into load-more state makes it call the load-more listener
                // below, so this ends in presenter.loadMore().
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                // The retry comes from the empty page, so the base loading state is shown before
                // reloading; pull-to-refresh below skips this because the layout shows its own
                // header.
                showLoading();
                ((CampusResultPresenter) presenter).reload();
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((CampusResultPresenter) presenter).reload();
            }
        });


        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((CampusResultPresenter) presenter).loadMore();
            }
        });
    }

    @Override
    public void loadResults(SearchFilter filter) {
        if (campusAdapter != null) {
            // Old rows are cleared first so that results for the previous filter do not stay on
            // screen while the new search runs.
            campusAdapter.replaceItems((List<SearchCampusResponse.Result.Campus>) null);
        }
        ((CampusResultPresenter) presenter).search(filter);
    }

    @Override
    public void hideUpdateDialog() {
        // Both indicators are reset, so one call ends a refresh and a load-more alike.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showCampusList(List<SearchCampusResponse.Result.Campus> campusList, boolean refresh) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (campusAdapter == null) {
            campusAdapter = new SearchCampusAdapter(campusList);
            swipeTarget.setAdapter(campusAdapter);
        } else {
            // When refresh is true the rows are replaced and the list scrolls to the top; when it
            // is false the page is appended, so 10 rows plus a 10-row page gives 20.
            if (refresh) {
                campusAdapter.replaceItems(campusList);
                swipeTarget.setSelection(0);
            } else {
                campusAdapter.appendItems(campusList);
            }
        }
    }

    @Override
    public void showUpdateDialog() {
        swipeToLoadLayout.setVisibility(View.GONE);
        // Shows the empty page in its empty state in place of the list.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showDownloadProgress() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void installPackage() {
        // Reports that no more campuses remain, anchored to the list's layout.
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_campuses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, so the root view is hidden or shown only
        // once the view is there.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
