/*
 * Lets a parent rate a lesson with three star scores and a text comment, either creating a new
 * comment or editing an earlier one. Callers open it through start with a sub-order id and request
 * code 35. initData also reads extras that start never sets, fills the views from them, then
 * either asks the presenter for goods detail or enables the submit button. On submit,
 * hasOldComment chooses between the presenter's editComment and submitComment. The presenter
 * answers through the view callbacks showGoodsDetail, showReload and hideReload, and the back key
 * is caught so unsaved input is confirmed before the screen closes.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.CommentPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.CommentGoodsDetailView;
import com.renteto.parents.x.widget.GradeStar;
import com.renteto.parents.jerryschool.widget.SimpleTipDialog2;

public class CommentOnLessonsActivity extends BaseMvpActivity implements CommentGoodsDetailView{
    @Bind(R.id.anonymousIcon)
    ImageView anonymousIcon;
    @Bind(R.id.anonymousComment)
    LinearLayout anonymousComment;
    @Bind(R.id.commentOnLessons)
    TextView commentOnLessons;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.lessonSession)
    TextView lessonSession;
    @Bind(R.id.campusName)
    TextView campusName;
    @Bind(R.id.commentContentBox)
    EditText commentContentBox;
    @Bind(R.id.effectScore)
    GradeStar effectScore;
    @Bind(R.id.environmentScore)
    GradeStar environmentScore;
    @Bind(R.id.attitudeScore)
    GradeStar attitudeScore;

    /**
     * Built on the first back press that finds changes, then reused for later ones.
     */
    private SimpleTipDialog2 exitDialog;
    /**
     * Set from a non-empty OLD_COMMENT_ID extra; it picks the edit path on submit and skips
     * loading goods detail.
     */
    private boolean hasOldComment = false;

    /**
     * When the comment is saved the screen finishes with result code 36 (see hideReload), and a
     * caller can check for it against request code 35.
     */
    public static void start(Activity activity, String subOrderId) {
        Intent intent = new Intent(activity, CommentOnLessonsActivity.class);
        intent.putExtra("SUB_ORDER_ID", subOrderId);
        activity.startActivityForResult(intent, 35);
    }

    /**
     * Started through the fragment, so the result goes to the fragment's onActivityResult rather
     * than only to its activity.
     */
    public static void start(Fragment fragment, String subOrderId) {
        Intent intent = new Intent(fragment.getActivity(), CommentOnLessonsActivity.class);
        intent.putExtra("SUB_ORDER_ID", subOrderId);
        fragment.startActivityForResult(intent, 35);
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return providePresenter();
    }

    /**
     * Protected so a subclass can return another CommentPresenter; the casts in initData and
     * onClick need it to be one.
     */
    protected CommentPresenter providePresenter() {
        return new CommentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commenton_lessons;
    }

    /**
     * Kept in step with the anonymous icon and sent to the presenter as "1" (anonymous) or "2"
     * (named).
     */
    private boolean anonymous = false;
    private String subOrderId;
    private String oldCommentId;
    private String goodsName;
    private String teacherNameValue;
    private String campusNameValue;
    private String oldCommentContent;
    /**
     * The three scores stay as strings from the extras; hasUnsavedChanges parses them again to
     * compare with the stars shown.
     */
    private String classEffectScore;
    private String serviceAttitudeScore;
    private String teachingEnvironmentScore;
    private String oldCommentIsAnonymous;
    /**
     * Null until showGoodsDetail runs; a submit before then passes a null order id.
     */
    private CommentGoodsDetailResponse.Result commentDetail;

    @Override
    protected void initData() {
        subOrderId = getIntent().getStringExtra("SUB_ORDER_ID");
        oldCommentId = getIntent().getStringExtra("OLD_COMMENT_ID");
        goodsName = getIntent().getStringExtra("GOODS_NAME");
        teacherNameValue = getIntent().getStringExtra("TEACHER_NAME");
        campusNameValue = getIntent().getStringExtra("CAMPUS_NAME");
        oldCommentContent = getIntent().getStringExtra("OLD_COMMENT_CONTENT");
        classEffectScore = getIntent().getStringExtra("CLASS_EFFECT_SCORE");
        serviceAttitudeScore = getIntent().getStringExtra("SERVICE_ATTITUDE_SCORE");
        teachingEnvironmentScore = getIntent().getStringExtra("TEACHING_ENVIRONMENT_SCORE");
        oldCommentIsAnonymous = getIntent().getStringExtra("OLD_COMMENT_IS_ANONYMOUS");

        // Each extra replaces the layout's default only when it is non-empty.
        if(!TextUtils.isEmpty(goodsName)) {
            lessonName.setText(goodsName);
        }
        if(!TextUtils.isEmpty(teacherNameValue)) {
            teacherName.setText("老师: " + teacherNameValue);
        }
        if(!TextUtils.isEmpty(campusNameValue)) {
            campusName.setText(campusNameValue);
        }
        if(!TextUtils.isEmpty(oldCommentId)) {
            hasOldComment = true;
        }
        if(!TextUtils.isEmpty(oldCommentContent)) {
            commentContentBox.setText(oldCommentContent);
        }
        if(!TextUtils.isEmpty(classEffectScore)) {
            effectScore.setStars(NumberFormatter.parseInt(classEffectScore));
        }
        if(!TextUtils.isEmpty(serviceAttitudeScore)) {
            attitudeScore.setStars(NumberFormatter.parseInt(serviceAttitudeScore));
        }
        if(!TextUtils.isEmpty(teachingEnvironmentScore)) {
            environmentScore.setStars(NumberFormatter.parseInt(teachingEnvironmentScore));
        }
        // "1" marks an anonymous comment, "2" a named one
        if("1".equals(oldCommentIsAnonymous)) {
            anonymous = true;
            anonymousIcon.setImageResource(R.mipmap.ic_selected);
        } else {
            anonymous = false;
            anonymousIcon.setImageResource(R.mipmap.ic_unselected);
        }

        // A new comment loads detail through the presenter; an edit already has its data from the
        // extras, so the submit button is enabled directly.
        if(!hasOldComment) {
            ((CommentPresenter) presenter).loadGoodsDetail(subOrderId);
        } else {
            showReload();
        }
    }

    @Override
    public void showReload() {
        commentOnLessons.setEnabled(true);
    }

    @Override
    public void showGoodsDetail(CommentGoodsDetailResponse.Result result) {
        // Plain string joining is used, so a null teacher_name shows as "老师: null".
        lessonName.setText(result.goods_name);
        teacherName.setText("老师: " + result.teacher_name);
        campusName.setText(result.campus_name);

        // Loading detail resets the anonymous choice to named, whatever was set before.
        anonymous = false;
        anonymousIcon.setImageResource(R.mipmap.ic_unselected);

        commentDetail =  result;
    }

    @OnClick({R.id.anonymousComment, R.id.commentOnLessons})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.anonymousComment:
                toggleAnonymous();
                break;
            case R.id.commentOnLessons:
                // Both calls send anonymity as "1" or "2". editComment takes the scores in the
                // order effect, attitude, environment, but submitComment takes effect,
                // environment, attitude, and gets the content box text for two of its parameters.
                if(hasOldComment) {
                    ((CommentPresenter) presenter).editComment(oldCommentId, commentContentBox.getText().toString(), anonymous ? "1" : "2",
                            String.valueOf(effectScore.getCurrentStars()),
                            String.valueOf(attitudeScore.getCurrentStars()),
                            String.valueOf(environmentScore.getCurrentStars()));
                } else {
                    ((CommentPresenter) presenter).submitComment(commentDetail == null? null : commentDetail.order_id, String.valueOf(effectScore.getCurrentStars()), String.valueOf(environmentScore.getCurrentStars()),
                            String.valueOf(attitudeScore.getCurrentStars()), commentContentBox.getText().toString(),
                            commentContentBox.getText().toString(), anonymous ? "1" : "2");
                }
                break;
        }
    }

    /**
     * Flag and icon always change together, so the icon shows the value that will be sent.
     */
    private void toggleAnonymous() {
        if(anonymous){
            anonymousIcon.setImageResource(R.mipmap.ic_unselected);
            anonymous = false;
        } else {
            anonymousIcon.setImageResource(R.mipmap.ic_selected);
            anonymous = true;
        }
    }

    /**
     * Checks run in a fixed order and the first difference returns true. On a new comment
     * oldCommentContent is null, and equals(null) is false for any text, even "", so this returns
     * true and back always asks for confirmation.
     */
    private boolean hasUnsavedChanges() {
        if(!commentContentBox.getText().toString().equals(oldCommentContent)) {
            return true;
        }

        if(effectScore.getCurrentStars() != NumberFormatter.parseInt(classEffectScore)) {
            return true;
        }

        if(attitudeScore.getCurrentStars() != NumberFormatter.parseInt(serviceAttitudeScore)) {
            return true;
        }

        if(environmentScore.getCurrentStars() != NumberFormatter.parseInt(teachingEnvironmentScore)) {
            return true;
        }
        return false;
    }

    /**
     * setResult has to come before finish for code 36 to reach the caller.
     */
    @Override
    public void hideReload() {
        // result code 36 tells the caller that the comment was saved
        setResult(36);
        showToast(R.string.toast_comment_success);
        finish();
    }

    @Override
    protected void handleBack() {
        // With no changes the base class handles back as usual.
        if(hasUnsavedChanges()) {
            showExitDialog();
        }else {
            super.handleBack();
        }
    }

    /**
     * Back is always consumed and returns true, so the system's default finish does not skip the
     * unsaved-changes check. Any other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean dealed;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            dealed = true;
        }else {
            dealed = super.onKeyDown(keyCode, event);
        }
        return dealed;
    }

    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new SimpleTipDialog2.Builder()
                    .setContext(getActivityContext())
                    .setMessage("确定放弃此次评价吗?")
                    .setCancelText("取消")
                    .setConfirmText("退出")
                    .setCallback(new SimpleTipDialog2.DismissOnlyCallback() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            // Finishing here sets no result, so the caller receives the default
                            // cancelled result instead of 36.
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .create();
        }
        exitDialog.show();
    }
}
