/*
 * Holds the fields of a parent's comment on an order, filled through Builder and finished with a
 * merchant id. Every value, including the three scores and the anonymity flag, is carried as a
 * String, and any field never set stays null. Builder writes straight into the one instance
 * created in its constructor and returns that instance from both build methods, without copying
 * it.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiInitializer;

public class AddParentCommentParams extends BaseParams {

    /**
     * The fields are private and have no setters, so outside this class only Builder assigns them.
     */
    private String campus_id;
    private String class_effect_score;
    private String creator_id;
    private String curriculum_evaluation;
    private String goods_id;
    private String is_anonymous;
    private String order_id;
    private String parent_id;
    private String service_attitude_score;
    private String service_evaluation;
    private String student_id;
    private String teacher_id;
    private String teaching_environment_score;

    public static class Builder implements BaseBuilder<AddParentCommentParams> {
        /**
         * This is the single instance every setter writes to, so setters called after a build
         * method still change the object already returned.
         */
        private final AddParentCommentParams params;

        public Builder() {
            params = new AddParentCommentParams();
        }

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        public Builder classEffectScore(String classEffectScore) {
            params.class_effect_score = classEffectScore;
            return this;
        }

        public Builder creatorId(String creatorId) {
            params.creator_id = creatorId;
            return this;
        }

        public Builder curriculumEvaluation(String curriculumEvaluation) {
            params.curriculum_evaluation = curriculumEvaluation;
            return this;
        }

        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }

        public Builder isAnonymous(String isAnonymous) {
            params.is_anonymous = isAnonymous;
            return this;
        }

        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder serviceAttitudeScore(String serviceAttitudeScore) {
            params.service_attitude_score = serviceAttitudeScore;
            return this;
        }

        public Builder serviceEvaluation(String serviceEvaluation) {
            params.service_evaluation = serviceEvaluation;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder teacherId(String teacherId) {
            params.teacher_id = teacherId;
            return this;
        }

        public Builder teachingEnvironmentScore(String teachingEnvironmentScore) {
            params.teaching_environment_score = teachingEnvironmentScore;
            return this;
        }

        /**
         * There is no plain build(). This fills merchant_id from ApiInitializer.getAppId() and
         * delegates, so both finishing paths go through buildWithMerchantId.
         */
        public AddParentCommentParams buildWithDefaultMerchantId() {
            return buildWithMerchantId(ApiInitializer.getAppId());
        }

        @Override
        public AddParentCommentParams buildWithMerchantId(String merchantId) {
            // Overwrites any earlier merchant_id, so if it is called twice the second value is
            // kept.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
