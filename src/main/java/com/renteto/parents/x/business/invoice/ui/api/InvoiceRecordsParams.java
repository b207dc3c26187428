/*
 * Holds the request values for one page of invoice records: parent id, page size and current page,
 * plus the inherited merchant id, set through a chained Builder on one shared instance.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;

/**
 * 开票记录列表参数
 */

public class InvoiceRecordsParams extends BaseParams {

    private String parent_id;
    private String page_size;
    private String curr_page;

    public static class Builder implements BaseBuilder<InvoiceRecordsParams> {
        private final InvoiceRecordsParams params;

        public Builder() {
            params = new InvoiceRecordsParams();
        }

        public Builder parentId(String parentId) {
            this.params.parent_id = parentId;
            return this;
        }

        /**
         * Stores the size as its decimal string, so 20 becomes "20"; currPage converts the same
         * way, and a page field never set stays null.
         */
        public Builder pageSize(int pageSize) {
            this.params.page_size = "" + pageSize;
            return this;
        }

        public Builder currPage(int currPage) {
            this.params.curr_page = "" + currPage;
            return this;
        }

        public InvoiceRecordsParams build() {
            return params;
        }

        @Override
        public InvoiceRecordsParams buildWithMerchantId(String merchantId) {
            this.params.merchant_id = merchantId;
            return params;
        }
    }
}
