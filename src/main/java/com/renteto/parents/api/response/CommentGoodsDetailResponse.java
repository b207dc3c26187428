/*
 * Reply describing one ordered course so it can be commented on. It gives the course, teacher,
 * student, order, merchant and campus ids, the teacher's name and photo, and the course's lessons.
 * Each lesson has a name, a date and an is_comment value, all as strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class CommentGoodsDetailResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public String goods_id;
        public String goods_name;
        public String teacher_id;
        public String teacher_name;
        public String order_id;
        public String student_id;
        public String merchant_id;
        public String campus_id;
        public String campus_name;
        public String teacher_photo;
        public List<LessonsBean> lessons;

        public static class LessonsBean {
            public String lesson_id;
            public String lesson_name;
            public String lesson_date;
            public String is_comment;
        }
    }
}
