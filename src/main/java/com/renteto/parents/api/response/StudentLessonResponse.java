/*
 * Reply naming a student, a course and a lesson time, all as strings.
 */
package com.renteto.parents.api.response;

public class StudentLessonResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String student_id;
        public String student_name;
        public String goods_id;
        public String goods_name;
        public String lesson_time;
    }
}
