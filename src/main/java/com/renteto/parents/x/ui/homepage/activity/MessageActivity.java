/*
 * Shows the push-course message list in a vertical RecyclerView inside a SwipeToLoadLayout, with a
 * MessageListPresenter supplying pages. initView wires the adapter, a login check,
 * scroll-triggered loading and the refresh and load-more listeners, then starts the first refresh.
 * The presenter answers through showPushCourses, which replaces or appends items, and through
 * status methods that switch to the EmptyPageLayout. showTabIndex removes one item and falls back
 * to the empty page when none remain.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.app.ui.homepage.adapter.MessageAdapter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.presenter.MessageListPresenter;
import com.renteto.parents.x.ui.homepage.view.PushCourseView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;

import java.util.List;

public class MessageActivity extends  BaseMvpActivity implements PushCourseView{
    @Bind(R.id.swipe_target)
    RecyclerView messageList;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;

    MessageAdapter adapter;

    @Override
    protected BasePresenter providePresenter() {
        return createPresenter();
    }

    /**
     * Uses the fragment's host activity, so the fragment must be attached when this is called.
     */
    public static void start(Fragment fragment) {
        start(fragment.getActivity());
    }

    public static void start(Activity fragment) {
        Intent intent = new Intent(fragment, MessageActivity.class);
        ActivityNavigator.ActivityLauncher.launch(fragment, intent);
    }

    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter();
    }

    @Override
    protected void initView() {
        // The adapter is given the same presenter instance the activity uses.
        adapter = new MessageAdapter(getActivity(), (MessageListPresenter) presenter);
        messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView its own size does not change with the adapter's content, so item
        // changes need no full relayout.
        messageList.setHasFixedSize(true);
        messageList.setAdapter(adapter);
        // An unauthenticated user is sent to login, but setup and the first refresh still run.
        if (!UserSession.isLoggedIn())
            LoginActivity.start(getActivity(),null);
        // When scrolling reaches the end, this switches the swipe layout into load-more mode,
        // which fires the load-more listener set below.
        messageList.addOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(getActivity()) {
            @Override

            protected void onLoadMore() {
                stl_load_more.setLoadingMore(true);
            }
        });
        // Retry from the empty page and pull-down refresh both use forceRefresh; only the initial
        // load uses refresh.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                ((MessageListPresenter) presenter).forceRefresh();
            }
        });
        stl_load_more.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((MessageListPresenter) presenter).loadMore();
            }
        });
        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((MessageListPresenter) presenter).forceRefresh();
            }
        });
        ((MessageListPresenter) presenter).refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is checked for null before clearing the scroll listeners.
        if (messageList != null)
            messageList.clearOnScrollListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }


    /**
     * isInit true replaces the list with the first page; false appends the next page.
     */
    @Override
    public void showPushCourses(List<GetMessageListResponse.Result.PushCourse> courses, boolean isInit) {
        emptyPage.setVisibility(View.GONE);
        stl_load_more.setVisibility(View.VISIBLE);
        if (isInit) {
            adapter.setItems(courses);
        } else {
            adapter.addItems(courses);
        }
    }
    /**
     * Ends both the refresh and load-more animations; nothing is shown here.
     */
    @Override
    public void showLoading() {
        stl_load_more.setRefreshing(false);
        stl_load_more.setLoadingMore(false);
    }

    /**
     * Hides the list and shows the empty-page state.
     */
    @Override
    public void hideLoading() {
        emptyPage.setVisibility(View.VISIBLE);
        stl_load_more.setVisibility(View.GONE);
        emptyPage.showEmptyPage();
    }

    /**
     * Hides the list and shows the error-page state.
     */
    @Override
    public void showEmpty() {
        emptyPage.setVisibility(View.VISIBLE);
        stl_load_more.setVisibility(View.GONE);
        emptyPage.showErrorPage();
    }

    @Override
    public void showLoadError() {
        Snackbar.make(messageList, R.string.text_no_more_message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Removes the item at the given position. When that leaves 0 items, the screen switches to the
     * empty page through hideLoading. Nothing happens before the adapter exists.
     */
    @Override
    public void showTabIndex(int position) {
        if(adapter != null) {
            adapter.removeItem(position);
            if(adapter.getItemCount() == 0) {
                hideLoading();
            }
        }
    }
}
