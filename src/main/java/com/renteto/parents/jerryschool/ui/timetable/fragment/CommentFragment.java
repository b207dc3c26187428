/*
 * Shows a paged list of goods comments with pull-to-refresh and load-more, filtered by campus,
 * goods and degree values read from the arguments. Every gesture calls CommentsPresenter with
 * those same filters, and the presenter reports back through the CommentsView methods here. The
 * screen switches between the swipe list and an empty or error page, which offers retry. Filter
 * changes are passed on to the host, which must implement FilterListener.
 */
package com.renteto.parents.jerryschool.ui.timetable.fragment;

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
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.upgrade.BaseFragment;
import com.renteto.parents.jerryschool.ui.timetable.adapter.CommentListAdapter;
import com.renteto.parents.jerryschool.ui.timetable.payment.CommentsPresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.CommentsView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.jerryschool.widget.pulltorefresh.LoadMoreListeners;

import java.util.List;

public class CommentFragment extends BaseFragment implements CommentsView {

    @Bind(R.id.emptyPage) EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target) ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    private CommentListAdapter adapter;
    /**
     * These three filter values are read once in onAttach and passed unchanged to every page
     * request.
     */
    private String campusId;
    private String goodsId;
    private String degree;
    private FilterListener listener;

    @Override
    protected BasePresenter2 createPresenter() {
        return createCommentPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments all three stay null and the requests are sent with null filters.
        if (getArguments() != null) {
            campusId = getArguments().getString("CAMPUS_ID", null);
            goodsId = getArguments().getString("GOODS_ID", null);
            degree = getArguments().getString("degree", null);
        }
        // The host context must implement FilterListener; any other host fails this cast at attach
        // time.
        listener = (FilterListener) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comments;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The adapter outlives the view, so on view recreation it is attached to the new ListView
        // and the loaded comments reappear.
        if (adapter != null) {
            swipeTarget.setAdapter(adapter);
        }
        // Retry on the empty or error page reloads the first page with the current filters.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                ((CommentsPresenter) presenter).loadFirstPage(campusId, CommentFragment.this.goodsId, CommentFragment.this.degree);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((CommentsPresenter) presenter).loadFirstPage(campusId, CommentFragment.this.goodsId, CommentFragment.this.degree);
            }
        });
        // Load-more asks for the next page with the same filters as the first page.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((CommentsPresenter) presenter).loadNextPage(campusId, goodsId, degree);
            }
        });
        // Reaching the end of the list only switches the layout into its load-more state, so the
        // request goes through the listener above and scrolling and pulling up take one path.
        swipeTarget.setOnScrollListener(new LoadMoreListeners.AbsListLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // Posted so the refresh starts after the layout is attached; switching into the refreshing
        // state starts the first-page load through the refresh listener.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    protected CommentsPresenter createCommentPresenter() {
        return new CommentsPresenter();
    }

    @Override
    public void hideLoading() {
        // Both indicators are cleared because the callback does not say whether a refresh or a
        // load-more ended.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showNoMoreMessage() {
        Snackbar.make(swipeToLoadLayout, "没有更多评论", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyState() {
        // The whole swipe layout is hidden, so pull-to-refresh is unavailable and only the empty
        // page's retry can reload.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showErrorState() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void showComments(List<GoodsCommentsResponse.Result.GoodsComment> comments, boolean isLoadMore) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The first result builds the adapter whatever isLoadMore says; after that, load-more
        // appends and a refresh replaces the data.
        if (adapter == null) {
            adapter = new CommentListAdapter(comments);
            swipeTarget.setAdapter(adapter);
        } else if (isLoadMore) {
            adapter.addData(comments);
        } else {
            adapter.setData(comments);
        }
    }

    @Override
    public void updateFilter(String campusId, String goodsId, String degree, String sortType) {
        if (listener != null) {
            // Empty or null values become "0"; for example a null campusId and sortType "2" reach
            // the host as "0" and "2".
            listener.updateFilter(
                    TextUtils.isEmpty(campusId) ? "0" : campusId,
                    TextUtils.isEmpty(goodsId) ? "0" : goodsId,
                    TextUtils.isEmpty(degree) ? "0" : degree,
                    TextUtils.isEmpty(sortType) ? "0" : sortType
            );
        }
    }

    /**
     * Host callback that receives filter values, with blanks already replaced by "0".
     */
    public interface FilterListener {
        void updateFilter(String campusId, String goodsId, String degree, String sortType);
    }
}
