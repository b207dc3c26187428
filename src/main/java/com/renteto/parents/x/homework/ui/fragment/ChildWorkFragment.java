/*
 * Shows one tab of a child's homework, chosen by the "WORKTYPE" argument ("1" to "4"), in a
 * RecyclerView inside a swipe-to-refresh, load-more layout, with an empty page as fallback.
 * initData builds the list and its listeners, then asks ChildWorkPresenter to load. Results arrive
 * through showWorks, and the other view callbacks switch between the list and the empty page's
 * empty or error state. Pulling down, loading more, and the empty page's retry all call the
 * presenter. setChildId stores the id it exposes through getChildId and reloads.
 */
package com.renteto.parents.x.homework.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.HomeWorkCommitedDetailsActivity;
import com.renteto.parents.x.homework.ui.activity.HomeWorkEditActivity;
import com.renteto.parents.x.homework.ui.adapter.ChildWorkAdapter;
import com.renteto.parents.x.homework.ui.presenter.ChildWorkPresenter;
import com.renteto.parents.x.homework.ui.view.HomeWorkView;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpBundleFragment;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.adapter.BaseAdapter2;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;

import java.util.List;

/**
 * 孩子作业
 */
public class ChildWorkFragment extends BaseMvpBundleFragment implements HomeWorkView {

    /**
     * Tab code read from the arguments; it picks the empty message and the screen opened on tap,
     * and is returned by getWorkType.
     */
    private String workType;
    private ChildWorkAdapter adapter;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Stays null until setChildId is called.
     */
    private String childId;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected newPresenter, so a subclass can override that method to
        // supply another presenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_work;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initList must run first: it creates the adapter that bindListeners registers a click
        // listener on, and reversing the order would dereference a null adapter.
        initList();
        bindListeners();
        ((ChildWorkPresenter) presenter).loadWorks();
    }


    public void initList() {
        // Arguments must carry WORKTYPE; a null value makes the string switch below throw a
        // NullPointerException.
        workType = getArguments().getString("WORKTYPE");
        LinearLayoutManager layoutMangager = new LinearLayoutManager(getSafeContext(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutMangager);
        adapter = new ChildWorkAdapter(getActivity(), workType);
        swipeTarget.setAdapter(adapter);

        // Any code outside "1" to "4" leaves the empty page's default message.
        switch (workType) {
            case "1":
                emptyPage.setMessageText("老师暂未给孩子布置作业");
                break;
            case "2":
                emptyPage.setMessageText("您的孩子暂无已提交的作业");
                break;
            case "3":
                emptyPage.setMessageText("老师暂未给孩子作业做出点评");
                break;
            case "4":
                emptyPage.setMessageText("您孩子已完成所有作业，棒极了！");
                break;
        }

    }

    public void bindListeners() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((ChildWorkPresenter) presenter).refresh();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((ChildWorkPresenter) presenter).loadMore();
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the pull-to-refresh path, the empty page's retry calls showLoading before
                // refreshing.
                showLoading();
                ((ChildWorkPresenter) presenter).refresh();
            }
        });

        // start loading more automatically when the list is scrolled to its end
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(getSafeContext()) {
            @Override
            protected void loadMore() {
                // Reaching the end only switches the layout into its loading-more state; the
                // presenter is not called here.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        adapter.setOnItemClickListener(new BaseAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The adapter must hold HomeWork items, or this cast throws a ClassCastException.
                ChildWorkResponse.ResultBean.HomeWork childwork = (ChildWorkResponse.ResultBean.HomeWork) item;
                // Type "1" opens the edit screen; "2", "3" and "4" all open the committed-details
                // screen. Any other code does nothing.
                switch (workType) {
                    case "1":
                        HomeWorkEditActivity.start(getActivity(),workType, childwork);
                        break;
                    case "2":
                        HomeWorkCommitedDetailsActivity.start(getActivity(), workType, childwork);
                        break;
                    case "3":
                        HomeWorkCommitedDetailsActivity.start(getActivity(), workType, childwork);
                        break;
                    case "4":
                        HomeWorkCommitedDetailsActivity.start(getActivity(), workType, childwork);
                        break;
                }
            }
        });
    }

    protected ChildWorkPresenter newPresenter() {
        return new ChildWorkPresenter();
    }


    @Override
    public void showWorks(List<ChildWorkResponse.ResultBean.HomeWork> homeWorks, boolean isLoadMore) {
        // Every call, even one with an empty list, hides the empty page and shows the list.
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // A load-more page is appended after the current rows. Otherwise the new list replaces
        // them, as on refresh or a first load.
        if (isLoadMore) {
            adapter.addData(homeWorks);
        } else {
            adapter.setData(homeWorks);
        }
    }

    @Override
    public void hideUpdateDialog() {
        // Stops both indicators, since either a refresh or a load-more may be running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showUpdateDialog() {
        // Swaps the list for the empty page in its empty state.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showDownloadProgress() {
        // Swaps the list for the empty page in its error state, whose retry listener refreshes
        // again.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void installPackage() {
        // Shows a short "no more work" snackbar anchored to the list layout.
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_work, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Starts a fresh load through the presenter, as initData and setChildId also do.
     */
    @Override
    public void reload() {
        ((ChildWorkPresenter) presenter).loadWorks();
    }

    @Override
    public String getWorkType() {
        return workType;
    }

    @Override
    public void setChildId(String childId) {
        // The id is stored before loading starts, so getChildId already returns the new child
        // during that load.
        this.childId = childId;
        ((ChildWorkPresenter) presenter).loadWorks();
    }

    @Override
    public String getChildId() {
        return childId;
    }
}
