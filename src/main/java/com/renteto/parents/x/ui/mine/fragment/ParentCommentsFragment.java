/*
 * Lists the parent's comments in a RecyclerView inside a SwipeToLoadLayout, with an empty page
 * that takes its place when there is no data or an error. initData wires pull-to-refresh,
 * load-more, the empty page's retry and scroll-triggered loading to a CommentListPresenter, then
 * asks it for the first data. The presenter answers through the ParentCommentsView methods.
 * showComments fills or extends the adapter, showEmpty and showError swap in the empty page,
 * hideUpdateDialog stops both spinners, and showNoMoreComments shows a short notice.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpBundleFragment;
import com.renteto.parents.x.ui.mine.adapter.CommentActionCallbacks;
import com.renteto.parents.x.ui.mine.activity.CommentOnLessonsActivity;
import com.renteto.parents.x.ui.mine.presenter.CommentListPresenter;
import com.renteto.parents.x.ui.mine.view.ParentCommentsView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;

import java.util.List;

public class ParentCommentsFragment extends BaseMvpBundleFragment implements ParentCommentsView{

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    /**
     * The adapter is created on the first showComments call, so it stays null until data arrives.
     */
    private CommentActionCallbacks adapter;

    @Override
    protected BasePresenter createPresenter() {
        return createCommentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parent_comments;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(manager);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((CommentListPresenter) presenter).reloadFirstPage();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((CommentListPresenter) presenter).loadMore();
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike pull-to-refresh, the retry comes with no swipe spinner running, so the
                // loading state is shown here before the reload.
                showLoading();
                ((CommentListPresenter) presenter).reloadFirstPage();
            }
        });
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(getHostActivity()) {
            @Override
            protected void onLoadMore() {
                // Scrolling near the end puts the swipe layout into its loading-more state instead
                // of calling the presenter directly. The layout's load-more listener set above is
                // the path to the presenter.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        ((CommentListPresenter) presenter).refresh();
    }

    protected CommentListPresenter createCommentsPresenter() {
        return new CommentListPresenter();
    }

    @Override
    public void hideUpdateDialog() {
        // Both indicators are cleared, so one call ends a refresh or a load-more, whichever is
        // running.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void reloadData() {
        ((CommentListPresenter) presenter).refresh();
    }

    @Override
    public void showComments(List<ParentCommentsResponse.Result.ParentComment> comments,boolean clearFlag) {
        // Showing the list here undoes an earlier showEmpty or showError.
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The first batch builds the adapter from those comments and ignores clearFlag. Later
        // batches replace the list when clearFlag is true and append when it is false. Example: a
        // first page of 10 gives 10 items, a further page of 10 with clearFlag false gives 20, and
        // a page of 10 with clearFlag true gives 10 again.
        if (adapter == null) {
            adapter = new CommentActionCallbacks(comments, new CommentActionCallbacks.EditClickListener() {
                @Override
                public void onEditClick(ParentCommentsResponse.Result.ParentComment data) {
                    //编辑评价
                    CommentOnLessonsActivity.startEdit(getHostActivity(), data);
                }
            });
            swipeTarget.setAdapter(adapter);
        } else {
            if (clearFlag) {
                adapter.setData(comments);
            } else {
                adapter.appendData(comments);
            }
        }
    }

    @Override
    public void showEmpty() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmptyView();
    }

    @Override
    public void showError() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showErrorView();
    }

    @Override
    public void showNoMoreComments() {
        // The notice is anchored to the swipe layout, and the items already shown stay as they
        // are.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_comments, Snackbar.LENGTH_SHORT).show();
    }
}
