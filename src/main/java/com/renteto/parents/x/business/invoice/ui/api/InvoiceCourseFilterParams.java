/*
 * Holds the request values for fetching the invoice course filter options: a parent id and a
 * student id set through a chained Builder, plus the merchant id that buildWithMerchantId stores
 * on the inherited field.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;

/**
 * 开票列表筛选数据
 */
public class InvoiceCourseFilterParams extends BaseParams {
    private String parent_id;//家长id
    private String student_id;//学生id

    /**
     * The builder wraps one params instance created in its constructor; build and
     * buildWithMerchantId both return that same instance without copying, so any setter called
     * afterwards still changes it.
     */
    public static class Builder implements BaseBuilder<InvoiceCourseFilterParams> {
        private final InvoiceCourseFilterParams params;

        public Builder() {
            params = new InvoiceCourseFilterParams();
        }

        public InvoiceCourseFilterParams build() {
            return params;
        }

        public Builder parentId(String parentId) {
            this.params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            this.params.student_id = studentId;
            return this;
        }

        @Override
        public InvoiceCourseFilterParams buildWithMerchantId(String merchantId) {
            this.params.merchant_id = merchantId;
            return params;
        }
    }
}
