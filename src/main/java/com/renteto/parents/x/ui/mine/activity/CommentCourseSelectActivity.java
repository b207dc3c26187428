/*
 * Lists the lessons of one order so the parent can choose which one to review. onViewReady takes
 * the order id from the Intent, and CommentPresenter loads the order detail. showDetail then fills
 * a header with the teacher photo, course, campus and teacher name, and fills the lesson list
 * below it. Tapping a lesson opens CommentOnLessonsActivity with the order's ids and that lesson's
 * id. Loading is requested both in initData and in every onResume, so the data is fetched again
 * each time the screen comes back into view.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.ui.mine.adapter.CommentCourseSelectAdapter;
import com.renteto.parents.x.ui.mine.presenter.CommentPresenter;
import com.renteto.parents.x.ui.mine.view.CommentGoodsDetailView;
import com.bumptech.glide.Glide;

import java.util.List;

public class CommentCourseSelectActivity extends BaseMvpStatusActivity implements CommentGoodsDetailView {


    @Bind(R.id.lvCourse)
    ListView lvCourse;
    /**
     * These header views are not bound by ButterKnife. They stay null until showDetail inflates
     * the header and finds them.
     */
    ImageView photoView;
    TextView nameView;
    TextView campusView;
    TextView teacherView;

    CommentCourseSelectAdapter adapter;
    private String orderId;
    /**
     * Kept in a field so the click listener can map a list row back to its lesson.
     */
    private List<CommentGoodsDetailResponse.Result.LessonsBean> lessons;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, CommentCourseSelectActivity.class);
        intent.putExtra("orderID", orderId);
        ActivityNavigator.INSTANCE.navigate(activity, intent);
    }

    @Override
    protected void onViewReady() {
        orderId = getIntent().getStringExtra("orderID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((CommentPresenter) presenter).loadCommentDetail(orderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_select;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("我要评价");
    }

    @Override
    protected void initData() {
        ((CommentPresenter) presenter).loadCommentDetail(orderId);
    }

    protected CommentPresenter newPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void enableSubmit() {

    }

    @Override
    public void onSubmitSuccess() {

    }

    @Override
    public void hideLoading() {
        statusLayoutManager.showError();
    }

    @Override
    public void showDetail(final CommentGoodsDetailResponse.Result result) {
        // Switches the status layout to the list once data has arrived.
        statusLayoutManager.showContent();
        lessons = result.lessons;
        // The header and adapter are created only on the first result. Later reloads reuse them
        // and only refresh the texts and lessons, so the header is never added twice.
        if (adapter == null) {
            View head = View.inflate(getActivity(), R.layout.comment_select_head, null);
            photoView = (ImageView) head.findViewById(R.id.ivCommentPhoto);
            nameView = (TextView) head.findViewById(R.id.tvCommentName);
            campusView = (TextView) head.findViewById(R.id.tvCommentCampus);
            teacherView = (TextView) head.findViewById(R.id.tvCommentTeacher);
            adapter = new CommentCourseSelectAdapter(getActivity());
            lvCourse.addHeaderView(head);
            lvCourse.setAdapter(adapter);
        }
        // Glide uses the application context and shows the default teacher image if the photo
        // fails to load.
        Glide.with(ParentApplication.getContext()).load(result.teacher_photo).error(R.mipmap.ic_default_teacher_comment).into(photoView);
        nameView.setText(result.goods_name);
        campusView.setText("所属校区：" + result.campus_name);
        teacherView.setText("主讲老师：" + result.teacher_name);
        adapter.setLessons(lessons);
        lvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the header added above, so lesson rows are offset by one: position 3
                // maps to lessons.get(2).
                if (position != 0) {
                    CommentGoodsDetailResponse.Result.LessonsBean lessonsBean = lessons.get(position - 1);
                    // result.order_id is passed in the sub-order id position of
                    // CommentOnLessonsActivity.start.
                    CommentOnLessonsActivity.start(CommentCourseSelectActivity.this, result.order_id, result.goods_id, result.teacher_id,
                            result.campus_id, result.student_id, lessonsBean.lesson_id);
                }
            }
        });
    }
}
