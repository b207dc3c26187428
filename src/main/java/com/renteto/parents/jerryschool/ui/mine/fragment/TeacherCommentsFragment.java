/*
 * Shows teacher comments in a pull-to-refresh list that loads more pages, backed by a
 * TeacherCommentsPresenter. initViews wires pull-down to reload, pull-up and scrolling near the
 * end to loadMore, and the empty page's retry to reload, then starts the first refresh. The
 * presenter calls back with data, empty, error or no-more results, and this class switches between
 * the list and the empty page.
 */
package com.renteto.parents.jerryschool.ui.mine.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.upgrade.BaseFragment;
import com.renteto.parents.jerryschool.ui.mine.adapter.TeacherCommentAdapter;
import com.renteto.parents.jerryschool.ui.mine.presenter.TeacherCommentsPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.TeacherCommentsView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.jerryschool.widget.pulltorefresh.LoadMoreListeners;

import java.util.List;

/**
 * 获取老师评论
 */
public class TeacherCommentsFragment extends
        BaseFragment implements TeacherCommentsView {

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private TeacherCommentAdapter adapter;

    /**
     * Returns a new presenter on each call. The casts below rely on the inherited presenter field
     * holding this presenter's type.
     */
    @Override
    protected BasePresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_teacher_comments;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // init sub views
        LinearLayoutManager layoutManager = new LinearLayoutManager(getViewContext(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((TeacherCommentsPresenter) presenter).reload();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((TeacherCommentsPresenter) presenter).loadMore();
            }
        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                ((TeacherCommentsPresenter) presenter).reload();
            }
        });

        // Reaching the end by scrolling only turns on the layout's loading-more state. The
        // layout's OnLoadMoreListener above then makes the presenter call, so both routes load
        // more the same way.
        swipeTarget.setOnScrollListener(new LoadMoreListeners.RecyclerLoadMoreListener() {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        ((TeacherCommentsPresenter) presenter).refresh();
    }

    /**
     * Subclasses may swap the presenter, but the return type keeps it a TeacherCommentsPresenter,
     * as the casts need.
     */
    protected TeacherCommentsPresenter createPresenter() {
        return new TeacherCommentsPresenter();
    }

    /**
     * Both indicators are cleared, because this view does not record whether a refresh or a
     * load-more started the request.
     */
    @Override
    public void hideLoading() {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showTeacherComments(List<TeacherCommentsResponse.Result.TeacherComment> data,boolean refresh) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The first batch always creates the adapter, whatever the refresh flag says. Later
        // batches replace the data on refresh and append otherwise.
        if(adapter==null){
            adapter = new TeacherCommentAdapter(data);
            swipeTarget.setAdapter(adapter);
        }else if(refresh){
            adapter.refreshData(data);
        }else {
            adapter.appendData(data);
        }
    }

    /**
     * The empty and error states hide the list layout and show the shared empty page, whose retry
     * calls reload.
     */
    @Override
    public void showEmptyView() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showErrorView() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void showNoMoreComments() {
        // The message is anchored to the swipe layout, so it needs that view to be attached.
        Snackbar.make(swipeToLoadLayout, "没有更多评论", Snackbar.LENGTH_SHORT).show();
    }
}
