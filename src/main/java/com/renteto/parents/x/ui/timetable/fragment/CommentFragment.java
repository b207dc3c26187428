/*
 * Shows a list of goods comments with pull-to-refresh and load-more, for the campus, goods and
 * degree ids taken from the fragment arguments. It drives a CommentsPresenter and reacts to its
 * CommentView callbacks. A refresh starts from pull-down, from the empty page's retry, or from the
 * automatic refresh posted at startup; a load-more starts from pulling up or from automatic
 * loading while scrolling. showComments, showEmptyPage and showErrorPage switch between the list
 * and the empty page, and hideLoading stops both spinners. Filter counts go to the host, which
 * must implement FilterListener.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpBundleFragment;
import com.renteto.parents.x.ui.timetable.adapter.CommentAdapter;
import com.renteto.parents.x.ui.timetable.presenter.CommentsPresenter;
import com.renteto.parents.x.ui.timetable.view.CommentView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;

import java.util.List;

public class CommentFragment extends BaseMvpBundleFragment implements CommentView {
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;

    private String goodsId;
    private String campusId;
    private String degree;
    private FilterListener listener;

    private CommentAdapter commentAdapter;


    @Override
    protected BasePresenter createPresenter() {
        return createCommentPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments all three ids stay null, and those nulls are passed into every refresh
        // and load-more request.
        if (getArguments() != null) {
            campusId = getArguments().getString("CAMPUS_ID", null);
            goodsId = getArguments().getString("GOODS_ID", null);
            degree = getArguments().getString("degree", null);
        }
        // The host context must implement FilterListener, or this cast throws ClassCastException
        // on attach.
        listener = (FilterListener) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comments;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                ((CommentsPresenter) presenter).refresh(campusId, goodsId, degree);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((CommentsPresenter) presenter).refresh(campusId, goodsId, degree);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((CommentsPresenter) presenter).loadMore(campusId, goodsId, degree);
            }
        });
        // The scroll listener puts the layout into its loading-more state, and that state raises
        // the onLoadMore callback above, so automatic and pulled loads take the same path.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.AutoLoadScrollListener(10) {
            @Override
            public void onAutoLoad() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        //开始加载
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the layout is attached. Setting the refreshing state
                // fires the refresh listener, which makes the first presenter request.
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    protected CommentsPresenter createCommentPresenter() {
        return new CommentsPresenter();
    }

    @Override
    public void hideLoading() {
        // Both states are cleared so that one call ends whichever kind of load was running.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showNoMoreComments() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_comments, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showErrorPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void showComments(List<GoodsCommentsResponse.Result.GoodsComment> comments, boolean isLoadMore) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The first result always builds the adapter, whatever isLoadMore is. After that, a
        // load-more appends to the list and a refresh replaces it.
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(comments);
            swipeTarget.setAdapter(commentAdapter);
        } else {
            if (isLoadMore) {
                commentAdapter.addComments(comments);
            } else {
                commentAdapter.setComments(comments);
            }
        }
    }

    /**
     * Implemented by the host context (see onAttach) to receive the four comment counts for its
     * filters.
     */
    public interface FilterListener {
        void onFilterCountsChanged(String allCount, String oneStarCount, String goodCount, String midCount);
    }

    @Override
    public void updateFilterCounts(final String allCount, final String oneStarCount, final String goodCount, final String midCount) {
        // Null or empty counts are replaced with "0" before they reach the host. Nothing is sent
        // when no listener is set.
        if (listener != null)
            listener.onFilterCountsChanged(TextUtils.isEmpty(allCount) ? "0" : allCount,
                    TextUtils.isEmpty(oneStarCount) ? "0" : oneStarCount,
                    TextUtils.isEmpty(goodCount) ? "0" : goodCount,
                    TextUtils.isEmpty(midCount) ? "0" : midCount);

    }
}
