package com.renteto.parents.api.response;

public class OrderVerificationResponse extends BaseResponse {
    public ResultBean result;

    /**
     * Why the chosen cart lines cannot make one order: courses chosen twice, courses no longer on
     * sale, or more courses than one order may hold.
     */
    public static class ResultBean {
        public java.util.List<String> repeat_course;
        public java.util.List<String> overdue_goods;
        public String max_number;
    }
}
