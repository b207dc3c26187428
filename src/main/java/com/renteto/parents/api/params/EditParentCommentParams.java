/*
 * Collects the fields for editing a parent's comment: an evaluation text, an anonymity flag, three
 * scores and a modifier id. A nested Builder makes one params object when it is constructed, and
 * each setter writes one field on it and returns the Builder so calls can be chained. Either
 * build() or buildWithMerchantId then hands back that same object.
 */
package com.renteto.parents.api.params;

public class EditParentCommentParams extends BaseParams {

    private String id;
    private String service_evaluation;
    private String is_anonymous;
    /**
     * All three scores are kept as strings, so no number parsing or range check happens here; any
     * text passed in, null included, is stored as given.
     */
    private String class_effect_score;
    private String service_attitude_score;
    private String teaching_environment_score;
    private String modifier_id;

    public static class Builder implements BaseBuilder<EditParentCommentParams> {
        /**
         * Made once per Builder, and build() returns this instance itself rather than a copy, so a
         * setter called after build still changes the object that was already returned.
         */
        private final EditParentCommentParams params;

        public Builder() {
            params = new EditParentCommentParams();
        }

        public Builder id(String id) {
            params.id = id;
            return this;
        }

        public Builder serviceEvaluation(String serviceEvaluation) {
            params.service_evaluation = serviceEvaluation;
            return this;
        }

        public Builder isAnonymous(String isAnonymous) {
            params.is_anonymous = isAnonymous;
            return this;
        }

        public Builder classEffectScore(String classEffectScore) {
            params.class_effect_score = classEffectScore;
            return this;
        }

        public Builder serviceAttitudeScore(String serviceAttitudeScore) {
            params.service_attitude_score = serviceAttitudeScore;
            return this;
        }

        public Builder teachingEnvironmentScore(String teachingEnvironmentScore) {
            params.teaching_environment_score = teachingEnvironmentScore;
            return this;
        }

        public Builder modifierId(String modifierId) {
            params.modifier_id = modifierId;
            return this;
        }

        public EditParentCommentParams build() {
            return params;
        }

        @Override
        public EditParentCommentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
