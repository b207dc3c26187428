/*
 * Drives the comment screen for one sub-order: it loads the goods detail, then submits a new
 * comment or edits an existing one. loadGoodsDetail keeps the result in goodsDetail, and
 * submitComment reads the goods, campus, teacher and student ids from it, so that load must have
 * answered before a comment can be submitted. Each request is registered with addSubscription and
 * answered through an ErrorCallback whose success branch switches the view's reload state.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.AddParentCommentParams;
import com.renteto.parents.api.params.CommentGoodsDetailParams;
import com.renteto.parents.api.params.EditParentCommentParams;
import com.renteto.parents.api.response.AddParentCommentResponse;
import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.CommentGoodsDetailView;

public class CommentPresenter extends UpgradePresenter<CommentGoodsDetailView> {

    /**
     * Null until the goods-detail response arrives; submitComment dereferences it without a check.
     */
    private CommentGoodsDetailResponse.Result goodsDetail;

    public void loadGoodsDetail(String subOrderId) {
        addSubscription(ApiClient2.getCommentGoodsDetail(new CommentGoodsDetailParams.Builder().subOrderId(subOrderId).build())
                .subscribe(new ErrorCallback<CommentGoodsDetailResponse>() {
                    @Override
                    public void onResponse(CommentGoodsDetailResponse response) {
                        goodsDetail = response.result;
                        getView().showGoodsDetail(goodsDetail);
                        getView().showReload();
                    }
                }));
    }

    public void submitComment(String subOrderId, String classEffect, String teacherTeaching, String serviceEvaluate,
                           String evaluation, String images, String isAnonymous) {
        // Only plain spaces are stripped before the emptiness check. "   " is rejected with a
        // toast and nothing is sent, while a tab or newline still counts as content.
        if (TextUtils.isEmpty(evaluation.replace(" ", ""))) {
            getView().showToast(R.string.toast_empty_comment_content);
            return;
        }

        // The loading dialog opens only after the text passes. The request then sends
        // teacherTeaching as the teaching-environment score, serviceEvaluate as the
        // service-attitude score and the evaluation text as curriculumEvaluation, and the parent
        // id fills both parentId and creatorId.
        getView().showLoadingDialog();
        // TODO: 未处理图片
        addSubscription(ApiClient2.addParentComment(new AddParentCommentParams.Builder()
                .parentId(UserSession.getParentId())
                .goodsId(goodsDetail.goods_id)
                .campusId(goodsDetail.campus_id)
                .teacherId(goodsDetail.teacher_id)
                .orderId(subOrderId)
                .studentId(goodsDetail.student_id)
                .teachingEnvironmentScore(teacherTeaching)
                .serviceAttitudeScore(serviceEvaluate)
                .classEffectScore(classEffect)
                .curriculumEvaluation(evaluation)
                .serviceEvaluation(" ")
                .isAnonymous(isAnonymous)
                .creatorId(UserSession.getParentId())
                .buildWithDefaultMerchantId())
                .subscribe(new ErrorCallback<AddParentCommentResponse>() {
                    @Override
                    public void onResponse(AddParentCommentResponse response) {
                        getView().hideReload();
                    }
                }));


    }

    /**
     * The mapping differs from submitComment: content goes into serviceEvaluation, not
     * curriculumEvaluation; serCurEvaluate becomes the service-attitude score and teacherScore the
     * teaching-environment score; and the parent id is sent as modifierId. No emptiness check is
     * made on content and no loading dialog is shown.
     */
    public void editComment(String commentId, String content, String anonymous, String classEffect, String serCurEvaluate, String teacherScore) {
        addSubscription(ApiClient2.editParentComment(
                new EditParentCommentParams.Builder()
                        .id(commentId)
                        .serviceEvaluation(content)
                        .isAnonymous(anonymous)
                        .classEffectScore(classEffect)
                        .serviceAttitudeScore(serCurEvaluate)
                        .teachingEnvironmentScore(teacherScore)
                        .modifierId(UserSession.getParentId())
                        .build()
        ).subscribe(new ErrorCallback<EditParentResponse>() {
            @Override
            public void onResponse(EditParentResponse response) {
                getView().hideReload();
            }
        }));
    }
}
