/*
 * Shows one-to-one goods in a vertical list with pull to refresh and load more, and an empty page
 * takes the list's place for no results or errors. Control runs one way: loadResults, the swipe
 * gestures and the empty page's retry call the presenter, and the presenter answers through the
 * OtoGoodsListView methods. showGoodsList, showUpdateDialog and showDownloadProgress each leave
 * exactly one of the list container and the empty page visible.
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
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.app.ui.homepage.adapter.OneToOneAdapter;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.OtoGoodsListPresenter;
import com.renteto.parents.x.ui.homepage.view.OtoGoodsListView;
import com.renteto.parents.x.widget.EmptyPageLayout;

import java.util.List;

/**
 * 一对一: the one-to-one tab of the search list.
 */
public class OneToOneListFragment extends BaseMvpFragment implements OtoGoodsListView, SearchListActivity.SearchFragment {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private OneToOneAdapter adapter;

    /**
     * The listener casts below assume presenter is an OtoGoodsListPresenter, so this must keep
     * returning that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new OtoGoodsListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_oto;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new OneToOneAdapter(getHostActivity());
        swipeTarget.setAdapter(adapter);
        // Retry on the empty page and pull-down both call reload, and pulling up calls loadMore.
        // The adapter is created above, so presenter callbacks that use it depend on this method
        // having run.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                ((OtoGoodsListPresenter) presenter).reload();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((OtoGoodsListPresenter) presenter).reload();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((OtoGoodsListPresenter) presenter).loadMore();
            }
        });
    }

    /**
     * Implements SearchListActivity.SearchFragment by handing the filter to the presenter's
     * search. The reply comes later through showGoodsList or the empty and error pages.
     */
    @Override
    public void loadResults(SearchFilter filter) {
        ((OtoGoodsListPresenter) presenter).search(filter);
    }

    @Override
    public void showGoodsList(List<GetOtoGoodsListResponse.Result.GetOtoGoods> goods, boolean append) {
        // Any call shows the list container and hides the empty page, whatever goods holds.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // append true adds a further page after the rows already shown, and false replaces them.
        if (append) {
            adapter.addGoods(goods);
        } else {
            adapter.setGoods(goods);
        }
    }

    @Override
    public void hideRefresh() {
        hideUpdateDialog();
    }

    @Override
    public void hideUpdateDialog() {
        // Clears both flags, which stops whichever gesture started the request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showUpdateDialog() {
        // Swaps the list for the empty page in its empty state, where the page's refresh listener
        // can call reload.
        swipeToLoadLayout.setVisibility(View.GONE);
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
        // A short Snackbar on the list container with the no-more-courses text; the list itself is
        // left as it is.
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view exists, which the null check covers. Once
        // the view exists, it is hidden whenever the tab is not visible to the user.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
