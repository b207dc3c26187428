/*
 * Holds one teacher's profile as a flat Result: merchant and teacher ids, phone and photo, and
 * ratings and counts such as good_comment_rate and student_total, all as strings.
 */
package com.renteto.parents.api.response;

public class TeacherDetailResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public String merchant_id;
        public String merchant_name;
        public String teacher_id;
        public String member_id;
        public String employee_id;
        public String phone;
        public String photo;
        public String realname;
        public String sex;
        public String good_comment_rate;
        public String student_total;
        public String goods_total;
        public String seniority;
        public String intro;
    }
}
