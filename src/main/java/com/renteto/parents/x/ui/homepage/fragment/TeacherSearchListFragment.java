/*
 * Shows teacher results in a pull-to-refresh list, with an empty or error page in its place, and
 * hands every user action to a TeachersPresenter. A pull-down or a retry from the empty page
 * reloads, a swipe up loads more, and a new search or a changed filter first clears the rows
 * shown. The presenter answers through the TeacherPageView methods: pages go to showTeacherPage,
 * the total goes to showPageCount, and the remaining calls swap which of the list and the empty
 * page is visible.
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
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.app.ui.homepage.adapter.TeacherListAdapter;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.TeachersPresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherPageView;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.x.widget.EmptyPageLayout;

import java.util.List;

/**
 * 老师: the teacher tab of the search list.
 */
public class TeacherSearchListFragment extends BaseMvpFragment implements TeacherPageView, SearchListActivity.TeacherFilterCallback {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    /**
     * Null until the first page arrives; showTeacherPage creates it, and the other methods that
     * touch it check for null first.
     */
    private TeacherListAdapter teacherAdapter;
    /**
     * Last total given by showPageCount, 0 before that; getSelectedTeacherFilter returns it.
     */
    private int teacherCount = 0;

    @Override
    protected BasePresenter createPresenter() {
        return new TeachersPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_teacher;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A retry from the empty page and a pull-down both end in the presenter's reload.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                ((TeachersPresenter) presenter).reload();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((TeachersPresenter) presenter).reload();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((TeachersPresenter) presenter).loadMore();
            }
        });
    }

    @Override
    public void loadResults(SearchFilter filter) {
        // Clears the old rows before the new search runs; before the first page there is no
        // adapter to clear.
        if (teacherAdapter != null) {
            teacherAdapter.replaceItems(null);
        }
        ((TeachersPresenter) presenter).search(filter);
    }

    @Override
    public void applyTeacherFilter(SearchFilter filter, TeacherFilterPopupWindow.FilterState filterState) {
        // The rows are cleared only when the presenter reports that the filter changed; an
        // unchanged filter leaves them as they are.
        if (((TeachersPresenter) presenter).applyTeacherFilter(filter, filterState) && teacherAdapter != null) {
            teacherAdapter.replaceItems(null);
        }
    }

    @Override
    public int getSelectedTeacherFilter() {
        return teacherCount;
    }

    @Override
    public void showTeacherPage(List<TeachersResponse.Result.Teacher> teacherList, boolean append) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The first page builds the adapter with its rows whatever append says; later pages go
        // under the shown rows when append is true and replace them otherwise.
        if (teacherAdapter == null) {
            teacherAdapter = new TeacherListAdapter(teacherList);
            teacherAdapter.setOnItemClickListener(new TeacherListAdapter.TeacherItemClickListener() {
                @Override
                public void onItemClick(TeachersResponse.Result.Teacher teacher) {
                    TeacherDetailActivity.startFromFragment(TeacherSearchListFragment.this, teacher.id, null);
                }
            });
            swipeTarget.setAdapter(teacherAdapter);
        } else if (append) {
            teacherAdapter.appendItems(teacherList);
        } else {
            teacherAdapter.replaceItems(teacherList);
        }
        // Attaches the adapter again whenever the list holds another adapter or none.
        if (swipeTarget.getAdapter() != teacherAdapter) {
            swipeTarget.setAdapter(teacherAdapter);
        }
    }

    @Override
    public void showPageCount(int count) {
        teacherCount = count;
    }

    @Override
    public void hideUpdateDialog() {
        // Stops both the pull-down and the load-more indicators, whichever was running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showUpdateDialog() {
        // showUpdateDialog and showDownloadProgress both hide the list; the first shows the empty
        // state and the second the error state.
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
        // A short snackbar on the list saying there are no more teachers.
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_teachers, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before the view is made, so an early hint only reaches the superclass;
        // after that the root view is hidden whenever the tab isn't visible.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
