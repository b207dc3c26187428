/*
 * Collects the request values for fetching the courses that can be invoiced: parent and student
 * ids, the chosen campus, year and season, and the inherited merchant id. Each Builder setter
 * writes one field on a single shared instance and returns the builder so calls chain; any field
 * that is never set stays null.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;

/**
 * 开票课程获取参数
 */
public class InvoiceCoursesParams extends BaseParams {
    private String campus_id;//选择的校区
    private String student_id;//学生id
    private String parent_id;//家长id
    private String year;//学年度
    private String season_id;//学期id

    public static class Builder implements BaseBuilder<InvoiceCoursesParams> {
        private final InvoiceCoursesParams params;

        public Builder() {
            params = new InvoiceCoursesParams();
        }

        public Builder parentId(String parentId) {
            this.params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            this.params.student_id = studentId;
            return this;
        }

        public Builder campusId(String campusId) {
            this.params.campus_id = campusId;
            return this;
        }


        /**
         * Stores the given value in the year field as it is; nothing here parses or checks it.
         */
        public Builder yearId(String year) {
            this.params.year = year;
            return this;
        }

        public Builder seasonId(String seasonId) {
            this.params.season_id = seasonId;
            return this;
        }

        public InvoiceCoursesParams build() {
            return params;
        }

        /**
         * Sets the merchant id on the same instance and returns it, so it can end a chain in place
         * of build.
         */
        @Override
        public InvoiceCoursesParams buildWithMerchantId(String merchantId) {
            this.params.merchant_id = merchantId;
            return params;
        }
    }
}
