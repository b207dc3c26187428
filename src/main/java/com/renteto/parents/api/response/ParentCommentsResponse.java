/*
 * Reply with a page of comments the parent wrote, with an int total and page size. Each comment
 * carries the course, student, parent, teacher, campus and order ids and names, and its two
 * written evaluations. It also has three aspect scores, a mean score, flags, photos, lesson info
 * and timestamps.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ParentCommentsResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public int total;
        public int page_size;
        public List<ParentComment> data;

        /**
         * Every field here is a string as sent, including the scores, flags and ids, so any
         * arithmetic on the scores needs parsing first.
         */
        public static class ParentComment {

            public String id;
            public String goods_id;
            public String goods_name;
            public String student_id;
            public String student_name;
            public String parent_id;
            public String parent_name;
            public String merchant_id;
            public String campus_id;
            public String campus_name;
            public String order_id;
            public String teacher_id;
            public String teacher_name;
            public String curriculum_evaluation;
            public String teaching_environment_score;
            public String service_attitude_score;
            public String service_evaluation;
            public String class_effect_score;
            public String is_anonymous;
            public String data_enter_type;
            public String creator_id;
            public String modifier_id;
            public String created;
            public String modified;
            public String is_delete;
            public String is_usable;
            public String is_edit;
            public String parent_photo;
            public String teacher_photo;
            public String mean_score;
            public String lesson_info;
        }
    }
}
