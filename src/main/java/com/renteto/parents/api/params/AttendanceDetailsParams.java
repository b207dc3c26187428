/*
 * Holds the goods, parent and student ids for an attendance-details request, set through Builder.
 */
package com.renteto.parents.api.params;

public class AttendanceDetailsParams extends BaseParams {

    private String goods_id;
    private String parent_id;
    private String student_id;

    public static class Builder implements BaseBuilder<AttendanceDetailsParams> {
        private final AttendanceDetailsParams params;

        public Builder() {
            params = new AttendanceDetailsParams();
        }

        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        /**
         * This is the builder's only finishing method, so an instance comes out with merchant_id
         * set to whatever value is passed, null included.
         */
        @Override
        public AttendanceDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
