/*
 * Lists the teachers of one campus page by page in a RecyclerView, using the campus id from the
 * fragment arguments for every TeachersPresenter request. initData wires the retry, load-more and
 * auto-load hooks, sets up the list, and then requests the first page. The presenter answers
 * through showTeacherList, which creates the adapter once and appends every later page. It also
 * answers through showLoading, hideLoading, showEmpty and showLoadError, which switch between the
 * list, the empty page's empty and error states, the load-more spinner and a snackbar.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpBundleFragment;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.app.ui.homepage.adapter.TeacherListAdapter;
import com.renteto.parents.x.ui.homepage.presenter.TeachersPresenter;
import com.renteto.parents.x.ui.homepage.view.TeachersListView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.LightHorizontalItemDecoration;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;

import java.util.List;

/**
 * 分校页面，老师页面
 */
public class CampusTeacherPageFragment extends BaseMvpBundleFragment implements TeachersListView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    /**
     * Created by the first showTeacherList call; later pages are appended to it.
     */
    private TeacherListAdapter teacherAdapter;

    /**
     * Null when there are no arguments or no CAMPUS_ID entry; it is passed unchanged to every
     * presenter call and to the detail screen.
     */
    private String campusId;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected TeachersPresenter newPresenter() {
        return new TeachersPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campus_teacher_page;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            campusId = getArguments().getString("CAMPUS_ID", null);
        }

        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                ((TeachersPresenter) presenter).refresh(campusId);
            }
        });


        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((TeachersPresenter) presenter).loadMore(campusId);
            }
        });

        // Auto-load puts the layout into load-more state, which triggers the load-more listener
        // above and so calls loadMore(campusId).
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(getHostActivity()) {
            @Override
            protected void onAutoLoad() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        // The layout manager must be set before the first page arrives, since a RecyclerView
        // without one lays out no rows.
        final LinearLayoutManager manager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.addItemDecoration(new LightHorizontalItemDecoration(getHostActivity()));
        ((TeachersPresenter) presenter).refresh(campusId);
    }


    @Override
    public void showTeacherList(List<TeachersResponse.Result.Teacher> teachers) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        if (teacherAdapter == null) {
            teacherAdapter = new TeacherListAdapter(teachers);
            teacherAdapter.setOnItemClickListener(new TeacherListAdapter.TeacherItemClickListener() {
                @Override
                public void onItemClick(TeachersResponse.Result.Teacher teacher) {
                    // Teachers with an empty realname are not opened.
                    if (!TextUtils.isEmpty(teacher.realname)) {
                        TeacherDetailActivity.startFromFragment(CampusTeacherPageFragment.this, teacher.id, campusId);
                    }
                }
            });
            swipeTarget.setAdapter(teacherAdapter);
        } else {
            teacherAdapter.appendItems(teachers);
        }
    }

    @Override
    public void showEmpty() {
        // Only stops the load-more spinner; the list and its rows stay as they are.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showLoading() {
        emptyPage.setVisibility(View.VISIBLE);
        // Shows the empty page in its empty state and hides the list.
        emptyPage.showEmpty();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        emptyPage.setVisibility(View.VISIBLE);
        // Shows the empty page's error state; its retry calls refresh(campusId) again.
        emptyPage.showError();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadError() {
        // Tells the user no more teachers remain, anchored to the swipe layout.
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_teachers, Snackbar.LENGTH_SHORT).show();
    }
}
