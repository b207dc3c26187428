/*
 * Holds one page of teacher comments, with total and page_size as ints. Each comment records the
 * lesson, goods, teacher, campus, order, parent and student it belongs to, plus the evaluation
 * texts and audit fields.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class TeacherCommentsResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public int total;
        public int page_size;
        public List<TeacherComment> data;

        public static class TeacherComment {
            public String lesson_id;
            public String goods_id;
            public String goods_name;
            public String teacher_id;
            public String teacher_name;
            public String campus_id;
            public String campus_name;
            public String order_id;
            public String parent_id;
            public String parent_name;
            public String student_id;
            public String student_name;
            /**
             * The evaluation, performance and remark texts are strings, and so are the is_delete
             * and is_usable flags, so checks on them compare strings.
             */
            public String class_evaluation;
            public String class_performance;
            public String class_remark;
            public String is_delete;
            public String merchant_id;
            public String is_usable;
            public String created;
            public String creator_id;
            public String modified;
            public String modifier_id;
        }
    }
}
