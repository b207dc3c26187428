/*
 * Shows a teacher's ratings and a paged list of comments that can be filtered by comment level.
 * initViews reads the teacher id from the arguments and connects the four filter buttons, the
 * retry action and a bottom-of-scroll trigger to GoodsCommentsPresenter, then asks for the first
 * page. The presenter calls back through the GoodsCommentsView methods. showComments appends each
 * page to one shared adapter, showSummary and showScores fill the header, and the empty and error
 * methods swap the list for the empty-page layout. appraiseFilter is the state that every request
 * shares, and null means all levels.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.upgrade.BaseFragment;
import com.renteto.parents.jerryschool.ui.homepage.presenter.GoodsCommentsPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.GoodsCommentsView;
import com.renteto.parents.jerryschool.ui.timetable.adapter.CommentListAdapter;
import com.renteto.parents.jerryschool.ui.timetable.constant.CommentLevel;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.StarLevelBar;

import java.util.List;

import rx.functions.Action1;

public class TeacherCommentPageFragment extends BaseFragment implements GoodsCommentsView {

    @Bind(R.id.scroller)
    NestedScrollView scroller;
    @Bind(R.id.header)
    View header;
    @Bind(R.id.teachingLevelBar)
    StarLevelBar teachingLevelBar;
    @Bind(R.id.serviceStarLevel)
    StarLevelBar serviceStarLevel;
    @Bind(R.id.courseStarLevel)
    StarLevelBar courseStarLevel;
    @Bind(R.id.commentCounter)
    TextView commentCounter;
    @Bind(R.id.starLevel)
    StarLevelBar starLevel;
    @Bind(R.id.gradeCounter)
    TextView gradeCounter;
    @Bind(R.id.violentAppraiseCounter)
    TextView violentAppraiseCounter;
    @Bind(R.id.averageAppraiseCounter)
    TextView averageAppraiseCounter;
    @Bind(R.id.kindAppraiseCounter)
    TextView kindAppraiseCounter;
    @Bind(R.id.allAppraise)
    TextView allAppraise;
    @Bind(R.id.swipe_target)
    FixedListView comments;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;


    private CommentListAdapter commentAdapter;
    private String teacherId;
    /**
     * Current comment-level filter, passed to every refresh and loadMore call. Null requests
     * comments of all levels.
     */
    private String appraiseFilter = null;

    @Override
    protected BasePresenter2 createPresenterInstance() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_comment;
    }


    protected GoodsCommentsPresenter createPresenter() {
        return new GoodsCommentsPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        if (getArguments() != null) {
            // If there are no arguments or no TEACHER_ID key, teacherId stays null and is still
            // passed to the presenter.
            teacherId = getArguments().getString("TEACHER_ID", null);
        }


        // A filter button does nothing when its level is already active. Otherwise it empties the
        // adapter, stores the new level and requests the first page, so the next showComments
        // fills an empty list.
        addSubscription(RxView.clicks(findView(R.id.allAppraise)).compose(RxHelper.clickTransformer()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The "all" button acts only when a level filter is set. It then resets the filter
                // to null before refreshing.
                if (appraiseFilter != null) {
                    resetAdapter();
                    appraiseFilter = null;
                    ((GoodsCommentsPresenter) presenter).refresh(teacherId, appraiseFilter);
                }

            }
        }));


        addSubscription(RxView.clicks(findView(R.id.kindAppraiseCounter)).compose(RxHelper.clickTransformer()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (appraiseFilter != CommentLevel.kink.getValue()) {
                    resetAdapter();
                    appraiseFilter = CommentLevel.kink.getValue();
                    ((GoodsCommentsPresenter) presenter).refresh(teacherId, appraiseFilter);
                }
            }
        }));


        addSubscription(RxView.clicks(findView(R.id.averageAppraiseCounter)).compose(RxHelper.clickTransformer()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (appraiseFilter != CommentLevel.average.getValue()) {
                    resetAdapter();
                    appraiseFilter = CommentLevel.average.getValue();
                    ((GoodsCommentsPresenter) presenter).refresh(teacherId, CommentLevel.average.getValue());
                }
            }
        }));


        addSubscription(RxView.clicks(findView(R.id.violentAppraiseCounter)).compose(RxHelper.clickTransformer()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (appraiseFilter != CommentLevel.violent.getValue()) {
                    resetAdapter();
                    appraiseFilter = CommentLevel.violent.getValue();
                    ((GoodsCommentsPresenter) presenter).refresh(teacherId, CommentLevel.violent.getValue());
                }
            }
        }));

        // Retry refreshes with the current filter and does not clear the adapter first.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                ((GoodsCommentsPresenter) presenter).refresh(teacherId, appraiseFilter);
            }
        });

        scroller.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A negative difference means scrollY has grown, that is, the user scrolled down.
                // Scrolling up never loads more.
                if (oldScrollY - scrollY < 0) {
                    // The bottom is reached when the visible height plus the scroll offset equals
                    // the content height, for example 800 + 1200 == 2000. loadMore fires only on
                    // exact equality.
                    if (scroller.getHeight() + scrollY == scroller.getChildAt(0).getHeight()) {
                        ((GoodsCommentsPresenter) presenter).loadMore(teacherId,appraiseFilter);
                    }
                }
            }
        });

        ((GoodsCommentsPresenter) presenter).refresh(teacherId, appraiseFilter);
    }

    /**
     * Keeps the adapter instance and only drops its rows, so later results are added through
     * addData instead of through a new adapter.
     */
    private void resetAdapter() {
        if (commentAdapter != null) {
            commentAdapter.clearData();
        }
    }

    @Override
    public void showComments(List<GoodsCommentsResponse.Result.GoodsComment> comments) {
        emptyPage.setVisibility(View.GONE);
        this.comments.setVisibility(View.VISIBLE);
        header.setVisibility(View.VISIBLE);
        // The first batch creates the adapter and attaches it to the list. Every later batch,
        // whether a further page or the result of a new filter, is appended to that same adapter.
        if (commentAdapter == null) {
            commentAdapter = new CommentListAdapter(comments);
            this.comments.setAdapter(commentAdapter);
            return;
        }
        commentAdapter.addData((List) comments);


    }

    @Override
    public void showSummary(String positiveNum, String mediumPositiveNum, String badNum) {

        // Each label shows the level name followed by its count in parentheses, so a positiveNum
        // of "12" gives 好评(12).
        kindAppraiseCounter.setText("好评(" + positiveNum + ")");
        averageAppraiseCounter.setText("中评(" + mediumPositiveNum + ")");
        violentAppraiseCounter.setText("差评(" + badNum + ")");


    }

    @Override
    public void showScores(String total_num, String total_score, String teach_score, String admin_score, String service_score) {
        gradeCounter.setText(total_score + "分");
        // Every score string must parse as a double. Double.valueOf throws NumberFormatException
        // for other text and NullPointerException for null.
        starLevel.setScore(Double.valueOf(total_score));
        commentCounter.setText("共" + total_num + "人评论");
        courseStarLevel.setScore(Double.valueOf(teach_score));
        serviceStarLevel.setScore(Double.valueOf(admin_score));
        teachingLevelBar.setScore(Double.valueOf(service_score));
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void showEmpty() {
        // Hides only the list. The header with the scores keeps its current visibility.
        emptyPage.setVisibility(View.VISIBLE);
        comments.setVisibility(View.GONE);
        emptyPage.showEmpty();
    }

    @Override
    public void showNetworkError() {
        emptyPage.setVisibility(View.VISIBLE);
        comments.setVisibility(View.GONE);
        emptyPage.showNetworkError();
    }


    @Override
    public void showNoMoreComments() {
        // Shows only a short Snackbar notice and leaves the loaded comments untouched.
        Snackbar.make(comments,"没有更多评论",Snackbar.LENGTH_SHORT).show();
    }


}
