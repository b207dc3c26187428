/*
 * Form for rating a lesson with three star scores, an optional text of up to 200 characters and an
 * anonymous flag. It either adds a new review or edits an existing one. Both modes enter through
 * static starters that pack their data into Intent extras, and initView reads every extra; the
 * presence of OLD_COMMENT_ID selects edit mode. On submit, CommentPresenter.editComment or
 * addComment receives the current form values, and onSubmitSuccess returns result code 37 and
 * opens CommentSuccessActivity. Back presses go through navigateBack, which asks for confirmation
 * before discarding changed text or scores.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.mine.presenter.CommentPresenter;
import com.renteto.parents.x.ui.mine.view.CommentGoodsDetailView;
import com.renteto.parents.x.widget.GradeStar;
import com.renteto.parents.x.widget.TipDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import rx.functions.Action1;

/**
 * 课程评价
 */
public class CommentOnLessonsActivity extends BaseMvpActivity implements CommentGoodsDetailView {

    @Bind(R.id.environmentScore)
    GradeStar environmentScore;
    @Bind(R.id.attitudeScore)
    GradeStar attitudeScore;
    @Bind(R.id.effectScore)
    GradeStar effectScore;
    @Bind(R.id.anonymousIcon)
    ImageView anonymousIcon;
    @Bind(R.id.anonymousComment)
    LinearLayout anonymousComment;
    @Bind(R.id.inputLimitTip)
    TextView inputLimitTip;
    @Bind(R.id.commentContentBox)
    EditText commentContentBox;
    @Bind(R.id.reCommentLayout)
    RelativeLayout reCommentLayout;
    @Bind(R.id.commentOnLessons)
    TextView commentOnLessons;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.lessonSession)
    TextView lessonSession;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.campusName)
    TextView campusName;


    private CommentGoodsDetailResponse.Result detail;

    /**
     * Ids used only by addComment in new-review mode. They stay null when the screen is started
     * through startEdit.
     */
    private String goodsId;
    private String teacherId;
    private String campusId;
    private String studentId;
    private String lessonId;
    private String subOrderId;

    /**
     * Values from an existing review. The score and anonymous fields arrive as strings and are
     * applied to the widgets in initView.
     */
    private String oldCommentId;
    private String goodsName;
    private String teacherNameText;
    private String campusNameText;
    private String oldCommentContent;
    private String effectScoreText;
    private String attitudeScoreText;
    private String environmentScoreText;
    private String anonymousFlag;

    /**
     * True when OLD_COMMENT_ID was supplied. It selects editComment over addComment and controls
     * whether reCommentLayout is shown.
     */
    private boolean hasOldComment = false;
    /**
     * Current state of the anonymous toggle, sent as "1" when set and "2" otherwise.
     */
    private boolean isAnonymous = false;

    /**
     * Built on the first back press that has changes, then reused for later ones.
     */
    private TipDialog discardDialog;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * 添加评价
     *
     * @param goodsId  商品ID
     */
    public static void start(Activity activity, String subOrderId, String goodsId, String teacherId, String campusId, String studentId, String lessonId) {
        // Request code 35 is shared with startEdit, so the caller receives both modes through the
        // same request code.
        Intent intent = new Intent(activity, CommentOnLessonsActivity.class);
        intent.putExtra("SUB_ORDER_ID", subOrderId);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("TEACHER_ID", teacherId);
        intent.putExtra("CAMPUS_ID", campusId);
        intent.putExtra("STUDENT_ID", studentId);
        intent.putExtra("LESSON_ID", lessonId);
        activity.startActivityForResult(intent, 35);
    }

    /**
     * 编辑评价
     */
    public static void startEdit(Activity activity, ParentCommentsResponse.Result.ParentComment result) {
        Intent intent = new Intent(activity, CommentOnLessonsActivity.class);
        // Only edit-mode keys are set here, so initView leaves GOODS_ID and the other ids null.
        intent.putExtra("OLD_COMMENT_ID", result.id);
        intent.putExtra("GOODS_NAME", result.goods_name);
        intent.putExtra("TEACHER_NAME", result.teacher_name);
        intent.putExtra("CAMPUS_NAME", result.campus_name);
        intent.putExtra("OLD_COMMENT_CONTENT", result.curriculum_evaluation);
        intent.putExtra("CLASS_EFFECT_SCORE", result.class_effect_score);
        intent.putExtra("SERVICE_ATTITUDE_SCORE", result.service_attitude_score);
        intent.putExtra("TEACHING_ENVIRONMENT_SCORE", result.teaching_environment_score);
        intent.putExtra("OLD_COMMENT_IS_ANONYMOUS", result.is_anonymous);
        activity.startActivityForResult(intent, 35);
    }

    protected CommentPresenter newPresenter() {
        return new CommentPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_commenton_lessons;
    }

    @Override
    protected void initView() {
        goodsId = getIntent().getStringExtra("GOODS_ID");
        teacherId = getIntent().getStringExtra("TEACHER_ID");
        campusId = getIntent().getStringExtra("CAMPUS_ID");
        studentId = getIntent().getStringExtra("STUDENT_ID");
        lessonId = getIntent().getStringExtra("LESSON_ID");
        subOrderId = getIntent().getStringExtra("SUB_ORDER_ID");

        oldCommentId = getIntent().getStringExtra("OLD_COMMENT_ID");
        goodsName = getIntent().getStringExtra("GOODS_NAME");
        teacherNameText = getIntent().getStringExtra("TEACHER_NAME");
        campusNameText = getIntent().getStringExtra("CAMPUS_NAME");
        oldCommentContent = getIntent().getStringExtra("OLD_COMMENT_CONTENT");
        effectScoreText = getIntent().getStringExtra("CLASS_EFFECT_SCORE");
        attitudeScoreText = getIntent().getStringExtra("SERVICE_ATTITUDE_SCORE");
        environmentScoreText = getIntent().getStringExtra("TEACHING_ENVIRONMENT_SCORE");
        anonymousFlag = getIntent().getStringExtra("OLD_COMMENT_IS_ANONYMOUS");
        // Each text view is overwritten only when its extra is non-empty, so new-review mode keeps
        // the layout's own texts.
        if (!TextUtils.isEmpty(goodsName)) {
            lessonName.setText(goodsName);
        }
        if (!TextUtils.isEmpty(teacherNameText)) {
            teacherName.setText("老师: " + teacherNameText);
        }
        if (!TextUtils.isEmpty(campusNameText)) {
            campusName.setText(campusNameText);
        }
        if (!TextUtils.isEmpty(oldCommentId)) {
            hasOldComment = true;
        }
        if (!TextUtils.isEmpty(oldCommentContent)) {
            commentContentBox.setText(oldCommentContent);
        }
        // Scores arrive as strings and are parsed with NumberFormatter before setting the stars.
        if (!TextUtils.isEmpty(effectScoreText)) {
            effectScore.setStars(NumberFormatter.parseInt(effectScoreText));
        }
        if (!TextUtils.isEmpty(attitudeScoreText)) {
            attitudeScore.setStars(NumberFormatter.parseInt(attitudeScoreText));
        }
        if (!TextUtils.isEmpty(environmentScoreText)) {
            environmentScore.setStars(NumberFormatter.parseInt(environmentScoreText));
        }
        // Only the exact string "1" means anonymous. Null or any other value starts the toggle
        // unchecked.
        if ("1".equals(anonymousFlag)) {
            isAnonymous = true;
            anonymousIcon.setImageResource(R.mipmap.ic_selected);
        } else {
            isAnonymous = false;
            anonymousIcon.setImageResource(R.mipmap.ic_unselected);
        }

        if (!hasOldComment) reCommentLayout.setVisibility(View.GONE);
        else reCommentLayout.setVisibility(View.VISIBLE);

        // enableSubmit only enables the button, so submitting is possible from the start whatever
        // the form holds.
        enableSubmit();

        addSubscription(RxTextView.textChangeEvents(commentContentBox).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onContentChanged((TextViewTextChangeEvent) o);
            }

            public void onContentChanged(TextViewTextChangeEvent event) {
                String text = event.text().toString();
                // Text longer than 200 characters is cut back to 200 and the cursor is moved to
                // the end. setText fires this listener again with the trimmed text, which then
                // passes the check.
                if (text.length() > 200) {
                    text = text.substring(0, 200);
                    commentContentBox.setText(text);
                    commentContentBox.setSelection(200);
                }
                // The counter always reflects the final length; for example, 150 characters shows
                // 50 remaining.
                updateLimitTip(text.length());
            }
        }));
    }

    private void updateLimitTip(int length) {
        // Empty input shows the general limit hint instead of a remaining count.
        if (length == 0) {
            inputLimitTip.setText(R.string.text_comment_box_input_limit_tip);
        } else {
            // The remaining count is 200 minus the length, so it runs from 199 down to 0 as the
            // user types.
            inputLimitTip.setText(getString(R.string.text_commenet_box_surplus_amount, String.valueOf(200 - length)));
        }
    }

    @Override
    public void enableSubmit() {
        commentOnLessons.setEnabled(true);
    }

    @Override
    public void showDetail(CommentGoodsDetailResponse.Result detail) {
        // Overwrites the header texts with the loaded detail and resets the anonymous toggle to
        // off.
        lessonName.setText(detail.goods_name);
        teacherName.setText("老师: " + detail.teacher_name);
        campusName.setText(detail.campus_name);

        isAnonymous = false;
        anonymousIcon.setImageResource(R.mipmap.ic_unselected);

        this.detail = detail;
    }

    @OnClick({R.id.anonymousComment, R.id.commentOnLessons})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.anonymousComment:
                toggleAnonymous();
                break;
            case R.id.commentOnLessons:
                // Edit mode sends the review id with the form values. Note the argument order
                // differs from addComment, where the environment score comes before the attitude
                // score.
                if (hasOldComment) {
                    ((CommentPresenter) presenter).editComment(oldCommentId, commentContentBox.getText().toString(), isAnonymous ? "1" : "2", String.valueOf(effectScore.getCurrentStars()),
                            String.valueOf(attitudeScore.getCurrentStars()), String.valueOf(environmentScore.getCurrentStars()));
                } else {
                    ((CommentPresenter) presenter).addComment(subOrderId, String.valueOf(effectScore.getCurrentStars()), String.valueOf(environmentScore.getCurrentStars()),
                            String.valueOf(attitudeScore.getCurrentStars()), commentContentBox.getText().toString(), commentContentBox.getText().toString(),
                            isAnonymous ? "1" : "2", goodsId, campusId, teacherId, studentId, lessonId);
                }
                break;
        }
    }

    /**
     * Flips isAnonymous and keeps the icon in step with it.
     */
    private void toggleAnonymous() {
        if (isAnonymous) {
            anonymousIcon.setImageResource(R.mipmap.ic_unselected);
            isAnonymous = false;
        } else {
            anonymousIcon.setImageResource(R.mipmap.ic_selected);
            isAnonymous = true;
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Any difference from the values given at start counts as a change: the text against
     * oldCommentContent, and each star count against its parsed starting string.
     */
    private boolean hasUnsavedChanges() {
        return !commentContentBox.getText().toString().equals(oldCommentContent)
                || effectScore.getCurrentStars() != NumberFormatter.parseInt(effectScoreText)
                || attitudeScore.getCurrentStars() != NumberFormatter.parseInt(attitudeScoreText)
                || environmentScore.getCurrentStars() != NumberFormatter.parseInt(environmentScoreText);
    }

    @Override
    public void onSubmitSuccess() {
        // Result code 37 goes back to the caller that used request code 35. CommentSuccessActivity
        // is started before this screen finishes.
        setResult(37);
        CommentSuccessActivity.start(getActivity());
        finish();
    }

    @Override
    protected void navigateBack() {
        // With no changes the base back behaviour runs. With changes, leaving requires confirming
        // in the dialog.
        if (hasUnsavedChanges()) {
            showDiscardDialog();
        } else {
            super.navigateBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The hardware back key is routed through navigateBack and consumed, so it gets the same
        // discard check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void showDiscardDialog() {
        if (discardDialog == null) {
            discardDialog = new TipDialog.Builder()
                    .setContext(getActivity())
                    .setMessage("确定放弃此次评价吗?")
                    .setLeftButtonText("取消")
                    .setRightButtonText("退出")
                    .setListener(new TipDialog.AbstractAutoDismissListener() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            // Confirming dismisses the dialog and finishes without submitting, so
                            // the unsaved input is dropped.
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .build();
        }
        discardDialog.show();
    }
}
