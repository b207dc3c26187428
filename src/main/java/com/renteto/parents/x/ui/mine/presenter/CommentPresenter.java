/*
 * Serves a CommentGoodsDetailView. loadCommentDetail fetches the details of one sub-order and
 * passes the result to showDetail. addComment and editComment each show a committing loader, send
 * one request and call onSubmitSuccess when it succeeds. The errors not handled here go to
 * ErrorHandlingCallback's own handling.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.AddParentCommentParams;
import com.renteto.parents.api.params.CommentGoodsDetailParams;
import com.renteto.parents.api.params.EditParentCommentParams;
import com.renteto.parents.api.response.AddParentCommentResponse;
import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.CommentGoodsDetailView;

/**
 * Loads what an order's comment is about, and sends a new comment or the changes to an old one.
 */
public class CommentPresenter extends BasePresenter<CommentGoodsDetailView> {

    /**
     * A failed load is told through hideLoading.
     */
    public void loadCommentDetail(String orderId) {
        // The id passed in is sent as the request's sub-order id.
        addSubscription(ParentApi2.getCommentGoodsDetail(new CommentGoodsDetailParams.Builder()
                .subOrderId(orderId)
                .build())
                .subscribe(new ErrorHandlingCallback<CommentGoodsDetailResponse>() {
                    @Override
                    public void onSuccess(CommentGoodsDetailResponse response) {
                        // The success path does not call hideLoading here, and the result goes to
                        // the view as it is.
                        getView().showDetail(response.result);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Both failure paths call the superclass first and then hideLoading,
                        // whether the call failed outright or the server returned an error code.
                        super.onFailure(msg);
                        getView().hideLoading();
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        super.onErrorMessage(code, msg);
                        getView().hideLoading();
                    }
                }));
    }

    /**
     * Scores are 1 to 5 stars; anonymous is "1", named "2". A comment of only spaces is refused.
     */
    public void addComment(String subOrderId, String effectScore, String environmentScore, String attitudeScore,
                           String content, String serviceContent, String anonymous, String goodsId, String campusId,
                           String teacherId, String studentId, String lessonId) {
        // Spaces are removed only for this check, and the content is sent unchanged. For example,
        // "  " becomes "" and is refused with a toast, while " ok " passes and is sent as " ok ".
        // Only plain spaces are stripped, so tabs or line breaks pass. Content must not be null,
        // because replace is called on it.
        if (TextUtils.isEmpty(content.replace(" ", ""))) {
            getView().showToast(R.string.toast_empty_comment_content);
            return;
        }
        // The loader appears only after the check has passed, so a refused comment never shows it.
        getView().showLoading(R.string.toast_committing);
        // subOrderId is sent as orderId, and the parent id goes out both as parentId and as
        // creatorId. content becomes the curriculum evaluation and serviceContent the service
        // evaluation.
        addSubscription(ParentApi2.addParentComment(new AddParentCommentParams.Builder()
                .parentId(UserSession.getParentId())
                .goodsId(goodsId)
                .campusId(campusId)
                .teacherId(teacherId)
                .orderId(subOrderId)
                .studentId(studentId)
                .teachingEnvironmentScore(environmentScore)
                .serviceAttitudeScore(attitudeScore)
                .classEffectScore(effectScore)
                .curriculumEvaluation(content)
                .serviceEvaluation(serviceContent)
                .isAnonymous(anonymous)
                .creatorId(UserSession.getParentId())
                .buildWithDefaultMerchantId())
                .subscribe(new ErrorHandlingCallback<AddParentCommentResponse>() {
                    @Override
                    public void onSuccess(AddParentCommentResponse response) {
                        // onSubmitSuccess is the same success signal for both adding and editing a
                        // comment.
                        getView().onSubmitSuccess();
                    }
                }));
    }

    public void editComment(String commentId, String content, String anonymous, String effectScore, String attitudeScore,
                            String environmentScore) {
        // The loader shows straight away, with no blank check on content before it.
        getView().showLoading(R.string.toast_committing);
        // content is sent as serviceEvaluation, the parent id as modifierId, and the params come
        // from build, not from buildWithDefaultMerchantId as in addComment.
        addSubscription(ParentApi2.editParentComment(new EditParentCommentParams.Builder()
                .id(commentId)
                .serviceEvaluation(content)
                .isAnonymous(anonymous)
                .classEffectScore(effectScore)
                .serviceAttitudeScore(attitudeScore)
                .teachingEnvironmentScore(environmentScore)
                .modifierId(UserSession.getParentId())
                .build())
                .subscribe(new ErrorHandlingCallback<EditParentResponse>() {
                    @Override
                    public void onSuccess(EditParentResponse response) {
                        getView().onSubmitSuccess();
                    }
                }));
    }
}
