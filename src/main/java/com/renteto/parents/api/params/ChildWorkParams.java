/*
 * Holds the filters and paging for a request that lists a student's works: parent, student, type
 * and the page to fetch. The paging values are ints, so a builder that never sets them leaves
 * curr_page and page_size at 0.
 */
package com.renteto.parents.api.params;

public class ChildWorkParams extends BaseParams {
    private String parent_id;
    private String student_id;
    private String type;
    private int curr_page;
    private int page_size;

    public static class Builder implements BaseBuilder<ChildWorkParams> {
        private final ChildWorkParams params;

        public Builder() {
            params = new ChildWorkParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        /**
         * Stored as given with no range check, so zero or negative pages pass through unchanged.
         */
        public Builder currPage(int currPage) {
            params.curr_page = currPage;
            return this;
        }

        public Builder pageSize(int pageSize) {
            params.page_size = pageSize;
            return this;
        }

        public ChildWorkParams build() {
            return params;
        }

        @Override
        public ChildWorkParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
