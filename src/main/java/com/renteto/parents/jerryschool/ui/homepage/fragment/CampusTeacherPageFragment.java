/*
 * Shows the teachers of one campus in a paged RecyclerView, loaded through TeachersPresenter.
 * initViews reads the campus id from the arguments, wires retry, load-more and scroll-to-end, sets
 * the layout manager and divider, and only then requests the first page. The presenter answers
 * through the TeachersView callbacks. showTeachers builds the adapter on the first batch and
 * appends every later batch. The swipe layout has only a load-more listener, so paging here
 * happens only by scrolling.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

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
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.upgrade.BaseFragment;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.jerryschool.ui.homepage.adapter.CampusTeacherAdapter;
import com.renteto.parents.jerryschool.ui.homepage.presenter.TeachersPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.TeachersView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.LightHorizontalItemDecoration;
import com.renteto.parents.jerryschool.widget.pulltorefresh.LoadMoreListeners;

import java.util.List;

/**
 * 校区教师-分页
 */
public class CampusTeacherPageFragment extends BaseFragment implements TeachersView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Null when the fragment has no arguments or no "CAMPUS_ID" entry. It is passed unchanged to
     * every presenter call and to the detail screen.
     */
    private String campusId;
    private CampusTeacherAdapter adapter;

    public CampusTeacherPageFragment() {
    }

    @Override
    protected BasePresenter2 createPresenterInstance() {
        return createPresenter();
    }

    protected TeachersPresenter createPresenter() {
        return new TeachersPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campus_teacher_page;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The key must match the one the creator of this fragment puts into its arguments
            // bundle.
            campusId = getArguments().getString("CAMPUS_ID", null);
        }
        //---------------空页面重试---------------------------------------------
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRetryListener() {
            // Retry asks for the teacher list again through refreshTeachers, the same call that
            // loads the first page.
            @Override
            public void onRetry() {
                ((TeachersPresenter) presenter).refreshTeachers(campusId);
            }
        });

        //---------------加载更多---------------------------------------------
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((TeachersPresenter) presenter).loadNextPage(campusId);
            }
        });

        //---------------RecycleView上滑自动翻页---------------------------------------------
        swipeTarget.setOnScrollListener(new LoadMoreListeners.RecyclerLoadMoreListener() {
            @Override
            protected void onLoadMore() {
                // Scrolling to the end only turns on the loading-more state; the
                // OnLoadMoreListener above then calls loadNextPage.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        //---------------------------RecyclerView---------------------------------------
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostContext(),
                LinearLayoutManager.VERTICAL, false);
        // A RecyclerView shows nothing without a layout manager. Here it is a vertical,
        // non-reversed list.
        swipeTarget.setLayoutManager(linearLayoutManager);
        //设置水平线分割线
        swipeTarget.addItemDecoration(new LightHorizontalItemDecoration(getHostContext()));

        ((TeachersPresenter) presenter).refreshTeachers(campusId);
    }


    @Override
    public void showTeachers(List<TeachersResponse.Result.Teacher> result) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The adapter is built once, from the first batch, and the click listener is attached at
        // that moment.
        if (adapter == null) {
            adapter = new CampusTeacherAdapter(result);
            adapter.setOnTeacherClickListener(new CampusTeacherAdapter.OnTeacherClickListener() {
                @Override
                public void onTeacherClick(TeachersResponse.Result.Teacher teacher) {
                    // A teacher with an empty realname is not opened. The detail screen gets both
                    // the teacher id and this fragment's campus id.
                    if (!TextUtils.isEmpty(teacher.realname)) {
                        TeacherDetailActivity.startFromFragment(CampusTeacherPageFragment.this,teacher.id, campusId);
                    }
                }
            });
            swipeTarget.setAdapter(adapter);
        } else {
            // Every later batch is appended; nothing in this fragment replaces the existing rows.
            adapter.addTeachers(result);
        }
    }

    @Override
    public void showLoading() {
        // Only the loading-more state is touched here; the visibility of the list and the empty
        // page is left as it is.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void hideLoading() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmptyState();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmptyState();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        Snackbar.make(swipeToLoadLayout, "没有更多教师", Snackbar.LENGTH_SHORT).show();
    }
}
