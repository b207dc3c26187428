/*
 * Shows one homework item in detail: the assignment text and images, the child's answer, and for
 * finished work the teacher's score and comment. start packs a work type and a homework record
 * into an Intent. onViewReady reads them back, sets up both image lists and which sections show
 * for that type, then asks the presenter for details by homework id and student id. showWorkDetail
 * fills the views and replaces the image lists that item clicks pass to the photo viewer;
 * hideLoading switches to the error state.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.app.homework.request.HomeworkDetailPresenter;
import com.renteto.parents.x.homework.view.HomeWorkDetailView;
import com.renteto.parents.x.homework.ui.adapter.HomeWorkDetailAdapter;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.widget.adapter.BaseAdapter2;
import com.renteto.parents.x.widget.ratingview.RatingView;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 学生作业详情
 */

public class HomeWorkCommitedDetailsActivity extends BaseMvpStatusActivity implements HomeWorkDetailView{


    @Bind(R.id.recycleViewWork)
    RecyclerView recycleViewWork;
    @Bind(R.id.recycleViewAnswer)
    RecyclerView recycleViewAnswer;
    @Bind(R.id.myAnswer)
    TextView myAnswer;
    @Bind(R.id.ratingView)
    RatingView ratingView;
    @Bind(R.id.score)
    TextView score;
    @Bind(R.id.teacherComment)
    TextView teacherComment;
    @Bind(R.id.teacherPhoto)
    CircleImageView teacherPhoto;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.workDate)
    TextView workDate;
    @Bind(R.id.workText)
    TextView workText;
    @Bind(R.id.deadLine)
    TextView deadLine;
    @Bind(R.id.classTime)
    TextView classTime;
    @Bind(R.id.commentView)
    LinearLayout commentView;
    @Bind(R.id.commitView)
    LinearLayout commitView;
    /**
     * Both adapters are created in setupViews, so they are null until onViewReady has run.
     */
    private HomeWorkDetailAdapter workAdapter;
    private HomeWorkDetailAdapter answerAdapter;
    /**
     * Read from the Intent in onViewReady and returned by getWorkType; stays null before that.
     */
    private String workType;
    private ChildWorkResponse.ResultBean.HomeWork homeWork;
    /**
     * Start empty and are replaced by the response lists in showWorkDetail, which the click
     * handlers read at click time.
     */
    private List<String> workImages=new ArrayList<>();
    private List<String> answerImages=new ArrayList<>();
    private boolean loaded=false;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public String getWorkType() {
        return workType;
    }

    /**
     * The extra keys must match the ones onViewReady reads, and homeWork must be Parcelable since
     * it is read back with getParcelableExtra.
     */
    public static void start(Activity activity, String workType, ChildWorkResponse.ResultBean.HomeWork homeWork){
        Intent intent = new Intent(activity,HomeWorkCommitedDetailsActivity.class);
        intent.putExtra("WORKTYPE",workType);
        intent.putExtra("HOMEWORK",homeWork);
        ActivityNavigator.INSTANCE.launch(activity,intent);
    }

    @Override
    protected void onViewReady()  {
        workType = getIntent().getStringExtra("WORKTYPE");
        // homeWork must be present, because its id and student_id are read two lines below.
        homeWork = (ChildWorkResponse.ResultBean.HomeWork) getIntent().getParcelableExtra("HOMEWORK");
        // Must run before the listeners are attached, since setupViews creates both adapters.
        setupViews();
        ((HomeworkDetailPresenter) presenter).loadDetails(homeWork.id,homeWork.student_id);
        workAdapter.setOnItemClickListener(new BaseAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // Reads the field when clicked, so it gets the list assigned by the latest
                // showWorkDetail, not the one present when the listener was made.
                WorkPhotoViewActivity.launch(getActivityContext(),workImages,position);
            }
        });
        answerAdapter.setOnItemClickListener(new BaseAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                WorkPhotoViewActivity.launch(getActivityContext(),answerImages,position);
            }
        });
    }

    public void setupViews() {
        // Assignment images are laid out in a three-column grid with nested scrolling off; answer
        // images use a single horizontal row.
        recycleViewWork.setLayoutManager(new GridLayoutManager(getActivityContext(),3));
        recycleViewWork.setNestedScrollingEnabled(false);
        recycleViewAnswer.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        workAdapter = new HomeWorkDetailAdapter();
        answerAdapter = new HomeWorkDetailAdapter();
        recycleViewWork.setAdapter(workAdapter);
        recycleViewAnswer.setAdapter(answerAdapter);
        //  2：学生待批改详情 3：学生完成详情 4：老师作业详情
        switch (workType){
            case "2":
                setToolbarTitle("孩子作业详情");
                commitView.setVisibility(View.VISIBLE);
                commentView.setVisibility(View.GONE);
                break;
            case "3":
                // Type 3 titles the screen with the student's name and shows both the answer and
                // the teacher comment sections.
                setToolbarTitle(homeWork.student_name);
                commitView.setVisibility(View.VISIBLE);
                commentView.setVisibility(View.VISIBLE);
                break;
            case "4":
                setToolbarTitle("老师作业详情");
                commitView.setVisibility(View.GONE);
                commentView.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void showWorkDetail(ChildWorkDetailsResponse.ResultBean.WorkDetail detail,String type) {
        statusLayoutManager.showContent();
        // Switches on the type passed with the result, not on the workType field.
        switch (type){
            case "2":
                myAnswer.setText(detail.answer_content);
                answerAdapter.setData(detail.answer_imgs);
                break;

            case "3":
                answerAdapter.setData(detail.answer_imgs);
                myAnswer.setText(detail.answer_content);
                // The raw score is scaled by 20 for display: a score of "4" gives 4.0 × 20.0 =
                // "80.0分", while the rating view receives the unscaled 4.0.
                score.setText(NumberFormatter.toFloat(detail.score)*20.0F+"分");
                ratingView.setRating(NumberFormatter.toFloat(detail.score));
                teacherComment.setText(detail.comment);
                break;
            // Type 4 fills only the shared fields below, leaving the answer and comment views
            // untouched.
            case "4":
                break;
        }
        // Loads through the application context; the default teacher icon shows while loading and
        // if the load fails.
        Glide.with(ParentApplication.getInstance())
                .load(detail.avatar)
                .placeholder(R.mipmap.ic_default_teacher)
                .error(R.mipmap.ic_default_teacher)
                .into(teacherPhoto);
        teacherName.setText(detail.teacher_name);
        workDate.setText(detail.created);
        deadLine.setText("截止时间："+detail.deadline);
        workText.setText(detail.content);
        classTime.setText("课程课次："+detail.lesson);
        // Replaces the lists for every type, so later clicks in either row open the images from
        // this response.
        answerImages = detail.answer_imgs;
        workImages = detail.imgs;
        workAdapter.setData(detail.imgs);
    }

    @Override
    public void hideLoading() {
        // Shows the status layout's error view rather than the content.
        statusLayoutManager.showError();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_commited_details;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        ((HomeworkDetailPresenter) presenter).loadDetails(homeWork.id,homeWork.student_id);
    }

    /**
     * createPresenter delegates here, and the casts before each loadDetails call require a
     * HomeworkDetailPresenter.
     */
    protected HomeworkDetailPresenter newPresenter() {
        return new HomeworkDetailPresenter();
    }
}
