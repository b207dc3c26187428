/*
 * Shows a paged list of teacher comments in a RecyclerView inside a SwipeToLoadLayout, and puts an
 * EmptyPageLayout in its place for empty or error states. initData wires pull-to-refresh,
 * load-more, the empty page's retry and a scroll listener to the TeacherCommentsPresenter, then
 * asks it for the first data. The presenter answers through the view methods: showComments fills
 * or extends the adapter, and the others stop the spinners, switch between the list and the empty
 * page, or show a snackbar. Each presenter call casts the base presenter field, so createPresenter
 * must keep returning a TeacherCommentsPresenter.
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
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpBundleFragment;
import com.renteto.parents.x.ui.mine.adapter.TeacherCommentsAdapter;
import com.renteto.parents.x.ui.mine.presenter.TeacherCommentsPresenter;
import com.renteto.parents.x.ui.mine.view.TeacherCommentsView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;

import java.util.List;

/**
 * 教师点评
 */
public class TeacherCommentsFragment extends BaseMvpBundleFragment implements TeacherCommentsView {

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Null until the first showComments call creates it, and reused after that.
     */
    private TeacherCommentsAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through buildPresenter so that a subclass can supply its own
        // TeacherCommentsPresenter.
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_comments;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Vertical and not reversed, so the first comment is at the top.
        LinearLayoutManager layoutManger = new LinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManger);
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
        // Retry on the empty or error page reloads the list, the same way a pull does.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((TeacherCommentsPresenter) presenter).reload();
            }
        });
        // As the list scrolls toward its end, onAutoLoad puts the layout into its loading-more
        // state from code, with no pull needed from the user.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(getHostContext()) {
            @Override
            protected void onAutoLoad() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        ((TeacherCommentsPresenter) presenter).refresh();
    }

    protected TeacherCommentsPresenter buildPresenter() {
        return new TeacherCommentsPresenter();
    }

    @Override
    public void hideUpdateDialog() {
        // Clears both spinners because either a refresh or a load-more may be the one running.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showComments(List<TeacherCommentsResponse.Result.TeacherComment> comments, boolean refresh) {
        // Any delivered data hides the empty page, even when the list it brings is empty.
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The first batch becomes the adapter's data whatever the flag says.
        if (adapter == null) {
            adapter = new TeacherCommentsAdapter(comments);
            swipeTarget.setAdapter(adapter);
        } else {
            // If the flag is true, the shown rows are replaced, as after a reload; if false, the
            // new rows are added after the existing ones.
            if (refresh) {
                adapter.replaceData(comments);
            } else {
                adapter.appendData(comments);
            }
        }
    }

    @Override
    public void showUpdateDialog() {
        // Puts the empty page's empty state in place of the list.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showDownloadProgress() {
        // Puts the empty page's error state in place of the list.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void installPackage() {
        // A short snackbar anchored to the list layout, with the no-more-comments text.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_comments, Snackbar.LENGTH_SHORT).show();
    }
}
