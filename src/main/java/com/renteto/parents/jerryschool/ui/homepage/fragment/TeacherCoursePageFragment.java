/*
 * Lists a teacher's courses at a campus page by page, and lets the user open a course or sign up
 * for it. initViews reads the teacher and campus ids, sets up a vertical list, connects retry and
 * load-more to GoodsListPresenter2 and requests the first page. The presenter answers through the
 * GoodsGridView callbacks, which append pages to one adapter, show the total, stop the loading
 * indicators or swap in the empty page.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.adapter.recycler.AdapterCallbacks;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.base.upgrade.BaseFragment;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.jerryschool.ui.homepage.adapter.TeacherCourseAdapter;
import com.renteto.parents.jerryschool.ui.homepage.presenter.GoodsListPresenter2;
import com.renteto.parents.jerryschool.ui.homepage.view.GoodsGridView;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.SubOrderActivity;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.jerryschool.widget.pulltorefresh.LoadMoreListeners;

import java.util.ArrayList;
import java.util.List;

public class TeacherCoursePageFragment extends BaseFragment implements GoodsGridView {
    @Bind(R.id.courseCounter)
    TextView courseCounter;
    @Bind(R.id.swipe_target)
    RecyclerView courses;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private String teacherId;
    private String campusId;
    private TeacherCourseAdapter courseAdapter;

    @Override
    protected BasePresenter2 createPresenterInstance() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_course_page;
    }


    protected GoodsListPresenter2 createPresenter() {
        return new GoodsListPresenter2();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        if (getArguments() != null) {
            // Either id stays null when there are no arguments or the key is missing, and it is
            // passed on to the presenter unchanged.
            teacherId = getArguments().getString("TEACHER_ID", null);
            campusId = getArguments().getString("CAMPUS_ID", null);
        }

        // The RecyclerView cannot lay out any rows until a layout manager is set. This one is
        // vertical and not reversed.
        LinearLayoutManager coursesLayoutManager = new LinearLayoutManager
                (getActivityContext(), LinearLayoutManager.VERTICAL, false);
        courses.setLayoutManager(coursesLayoutManager);

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                ((GoodsListPresenter2) presenter).refresh(teacherId, campusId);
            }
        });

        // Reaching the end of the list only puts the swipe layout into its loading-more state. The
        // request itself is sent by the OnLoadMoreListener registered below.
        courses.setOnScrollListener(new LoadMoreListeners.RecyclerLoadMoreListener() {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((GoodsListPresenter2) presenter).loadMore(teacherId, campusId);
            }
        });

        ((GoodsListPresenter2) presenter).refresh(teacherId, campusId);
    }


    @Override
    public void showGoods(List<GoodsResponse.Result.Goods> goods) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The first page creates the adapter with its click handlers and attaches it. Each later
        // page is appended with addData.
        if (courseAdapter == null) {
            courseAdapter = new TeacherCourseAdapter(goods, new AdapterCallbacks.OnItemClickListener<GoodsResponse.Result.Goods>() {
                @Override
                public void onItemClick(GoodsResponse.Result.Goods goods, int position) {
                    CourseDetailsActivity.start(TeacherCoursePageFragment.this, goods.goods_id);
                }
            }, new TeacherCourseAdapter.OnJoinClickListener() {
                @Override
                public void onJoinClick(GoodsResponse.Result.Goods goods) {
                    // A logged-out user is sent to login instead of signing up. A logged-in user
                    // gets an order list holding only this course's goods id, together with the
                    // parent id.
                    if (UserSession.isLoggedIn()) {
                        List<String> order = new ArrayList<String>();
                        order.add(goods.goods_id);
                        SubOrderActivity.start(getActivityContext(), UserSession.getParentId(), order, "2");
                    } else {
                        LoginActivity.start(TeacherCoursePageFragment.this, null);
                    }
                }
            });
            courses.setAdapter(courseAdapter);
            return;
        }
        courseAdapter.addData(goods);
    }

    @Override
    public void showGoodsCount(int count) {
        // Shows the total reported by the presenter, so a count of 5 becomes 共5门课程.
        courseCounter.setText("共" + count + "门课程");
    }


    @Override
    public void onLoadComplete() {
        // Clears both the refresh indicator and the load-more indicator, whichever of them is
        // running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showEmpty() {
        // Hides the whole swipe layout, list included, while the empty page is shown. showGoods
        // makes it visible again.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showNetworkError();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoMoreCourses() {
        // Shows only a short Snackbar notice and leaves the loaded courses unchanged.
        Snackbar.make(swipeToLoadLayout, "没有更多课程", Snackbar.LENGTH_SHORT).show();
    }
}
