/*
 * Builds the request for submitting an invoice: who asks (parent, student, phone, email), which
 * course orders it covers, the type, the title and title kind, and an optional platform id and
 * original invoice id. The Builder writes straight into one InvoiceParams instance; build,
 * buildToReInvoice and buildWithMerchantId each end the chain and return that same instance.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票提交参数
 */

public class InvoiceParams extends BaseParams {

    private String parent_id;
    private String student_id;
    private String phone;
    private String email;
    private List<String> sub_order_ids;
    private String type;
    private String invoice_title_type;
    private String invoice_title;
    private String platform_id;
    private String original_invoice_id;

    public static class Builder implements BaseBuilder<InvoiceParams> {
        private final InvoiceParams params;

        public Builder() {
            params = new InvoiceParams();
        }

        public Builder platformId(String platformId) {
            this.params.platform_id = platformId;
            return this;
        }

        public Builder studentId(String studentId) {
            this.params.student_id = studentId;
            return this;
        }

        public Builder parentId(String parentId) {
            this.params.parent_id = parentId;
            return this;
        }

        /**
         * The header text goes into the invoice title field.
         */
        public Builder header(String header) {
            this.params.invoice_title = header;
            return this;
        }

        public Builder phone(String phone) {
            this.params.phone = phone;
            return this;
        }

        public Builder email(String email) {
            this.params.email = email;
            return this;
        }

        public Builder type(String type) {
            this.params.type = type;
            return this;
        }

        /**
         * Sets the title kind to "2"; markPerson sets "1" on the same field, so whichever is
         * called last wins, and if neither is called the kind stays null.
         */
        public Builder markCompanyType() {
            this.params.invoice_title_type = "2";
            return this;

        }

        public Builder markPerson() {
            this.params.invoice_title_type = "1";
            return this;
        }

        /**
         * Adds each course's sub order id in list order; the list itself must not be null, an
         * empty list leaves sub_order_ids null, and a course given twice adds its id twice.
         */
        public Builder addCourses(List<InvoiceCoursesResponse.Result.InvoiceCourse> courses) {
            for (InvoiceCoursesResponse.Result.InvoiceCourse course : courses) {
                addCourse(course);
            }
            return this;
        }

        /**
         * Creates the id list on first use and appends one id per call, keeping ids added earlier.
         */
        private Builder addCourse(InvoiceCoursesResponse.Result.InvoiceCourse course) {
            if (this.params.sub_order_ids == null) {
                this.params.sub_order_ids = new ArrayList<>();
            }
            this.params.sub_order_ids.add(course.sub_order_id);
            return this;
        }

        /**
         * Records which invoice this one replaces and returns the params; plain build leaves that
         * id null.
         */
        public InvoiceParams buildToReInvoice(String originalInvoiceId) {
            this.params.original_invoice_id = originalInvoiceId;
            return params;
        }

        public InvoiceParams build() {
            return params;
        }

        @Override
        public InvoiceParams buildWithMerchantId(String merchantId) {
            this.params.merchant_id = merchantId;
            return params;
        }
    }

}
