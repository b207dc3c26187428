/*
 * Shows one student's courses as a paged list filtered by a course status, both read from the
 * arguments that newInstance writes, and loads the pages through StudentCoursePresenter. The
 * presenter reports back through the StudentCourseView callbacks, which fill the adapter or switch
 * to the empty or error page. A course row opens the comment screen when commenting is allowed, or
 * the order details. When the comment screen returns with the expected codes, the remembered order
 * id is posted on EventBus. showCourseError reloads the list when the order it names is among the
 * shown rows.
 */
package com.renteto.parents.jerryschool.ui.mine.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.event.MessageEvent;
import com.renteto.parents.jerryschool.ui.base.upgrade.BaseFragment;
import com.renteto.parents.jerryschool.ui.mine.activity.CommentOnLessonsActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.ChildCourseAdapter;
import com.renteto.parents.jerryschool.ui.mine.presenter.StudentCoursePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.StudentCourseView;
import com.renteto.parents.jerryschool.ui.timetable.activity.OrderDetailsActivity;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.jerryschool.widget.SimpleTipDialog2;
import com.renteto.parents.jerryschool.widget.pulltorefresh.LoadMoreListeners;

import java.util.List;

public class ChildCoursesFragment extends BaseFragment implements StudentCourseView {

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private String studentId;
    private String courseStatus;
    private ChildCourseAdapter adapter;
    private String orderId;
    private SimpleTipDialog2 dialog;

    /**
     * The two keys must match the ones read in initViews. A null id is handed to the presenter as
     * null.
     */
    public static ChildCoursesFragment newInstance(String studentId, String courseStatus) {
        ChildCoursesFragment fragment = new ChildCoursesFragment();
        Bundle args = new Bundle();
        args.putString("STUDENT_ID", studentId);
        args.putString("COURSE_STATUS", courseStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return newCoursesPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_courses;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            studentId = getArguments().getString("STUDENT_ID", null);
            courseStatus = getArguments().getString("COURSE_STATUS", null);
        }

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((StudentCoursePresenter) presenter).refresh(studentId, courseStatus);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((StudentCoursePresenter) presenter).loadMore(studentId, courseStatus);
            }

        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                ((StudentCoursePresenter) presenter).refresh(studentId, courseStatus);
            }
        });

//        实现加载更多
        LoadMoreListeners.AbsListLoadMoreListener loadMoreListener = new LoadMoreListeners.AbsListLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reaching the end of the list only puts the layout into its loading-more state,
                // and that state reaches the OnLoadMoreListener above.
                swipeToLoadLayout.setLoadingMore(true);
            }
        };
        swipeTarget.setOnScrollListener(loadMoreListener);
        // Starts the first refresh once the layout has been laid out. The listener removes itself
        // first so later layout passes don't refresh again. removeOnGlobalLayoutListener exists
        // only from API 16, so older systems use the older name.
        swipeToLoadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    swipeToLoadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    swipeToLoadLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                swipeToLoadLayout.setRefreshing(true);
            }
        });

    }

    protected StudentCoursePresenter newCoursesPresenter() {
        return new StudentCoursePresenter();
    }

    @Override
    public void showStudentCourses(List<StudentCourseResponse.Result.CourseDetail> list, boolean isRefresh) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The first batch creates the adapter with both click handlers and ignores isRefresh.
        // Later batches replace the rows on refresh or append them on load-more.
        if (adapter == null) {
            adapter = new ChildCourseAdapter(list, new ChildCourseAdapter.ChildCourseListener() {
                @Override
                public void onCommentClick(StudentCourseResponse.Result.CourseDetail detail) {
                    // is_allow_comment is compared as the string "1", so any other value, null
                    // included, shows the disabled dialog.
                    if ("1".equals(detail.is_allow_comment)) {//可以评论
                        // Remembered for onActivityResult and showCourseError, and only the most
                        // recently clicked order is kept.
                        orderId = detail.order_id;
                        CommentOnLessonsActivity.start(ChildCoursesFragment.this, detail.sub_order_id);
                    } else {//不可以评论
                        showCommentDisabledDialog();
                    }
                }

                @Override
                public void onAttendanceInfoClick(StudentCourseResponse.Result.CourseDetail detail) {
                    OrderDetailsActivity.start(getHostActivity(), detail.sub_order_id);
                }
            });
            swipeTarget.setAdapter(adapter);
        } else {
            if (isRefresh) {
                adapter.replaceAll(list);
            } else {
                adapter.addAll(list);
            }
        }
    }

    private void showCommentDisabledDialog() {
        // Built once with a single confirm button and reused on later clicks.
        if (dialog == null) {
            dialog = new SimpleTipDialog2.Builder()
                    .setContext(getHostActivity())
                    .setMessage("本课程暂时无法评论")
                    .setSingleButton(true)
                    .setConfirmText("确定")
                    .setCallback(new SimpleTipDialog2.DismissCallback())
                    .create();
        }
        dialog.show();
    }

    @Override
    public void stopRefreshing() {
        // Both states are cleared because one callback ends either a refresh or a load-more.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showEmptyView() {
        // Unlike AuditionsFragment, this hides the swipe layout and keeps the adapter's rows.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmptyPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showErrorPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoMoreData() {
        Snackbar.make(swipeToLoadLayout, "没有更多孩子课程", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 35 with result 36 posts a MessageEvent carrying the order id of the last comment
        // click. Without such a click nothing is posted.
        if (requestCode == 35 && resultCode == 36) {
            if (orderId != null) {
                EventBus.post(new MessageEvent(orderId));
            }
        }
    }

    @Override
    public void showCourseError(String orderNo) {
        // Acts only after a comment click has set orderId and while the list has rows. The list is
        // reloaded only when the adapter reports holding orderNo.
        if (orderId!=null&&adapter != null && adapter.getCount() != 0) {
            if (adapter.containsOrder(orderNo)) {
                swipeToLoadLayout.setRefreshing(true);
            }
        }
    }

    @Override
    public void onFirstShow() {
        super.onFirstShow();
    }
}
