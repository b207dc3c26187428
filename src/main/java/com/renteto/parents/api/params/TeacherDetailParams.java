/*
 * Carries the teacher_id for a teacher detail request, set through a Builder that mutates the one
 * instance made in its constructor.
 */
package com.renteto.parents.api.params;

public class TeacherDetailParams extends BaseParams {

    private String teacher_id;

    public static class Builder implements BaseBuilder<TeacherDetailParams> {
        private final TeacherDetailParams params;

        public Builder() {
            params = new TeacherDetailParams();
        }

        public Builder teacherId(String teacherId) {
            params.teacher_id = teacherId;
            return this;
        }

        /**
         * Returns that instance with merchant_id unset; buildWithMerchantId fills it in instead.
         */
        public TeacherDetailParams build() {
            return params;
        }

        @Override
        public TeacherDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
