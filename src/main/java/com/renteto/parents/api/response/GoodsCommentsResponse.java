/*
 * Reply for a course's comments. It carries paging totals, counts of good, middle and bad
 * comments, an overall score, three per-aspect scores and a page of comments, all as strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GoodsCommentsResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public String total;
        public String total_page;
        public String good_comment;
        public String middle_comment;
        public String bad;
        public String comment_score_sum;
        public String comment_parent_num;
        public String class_effect_score;
        public String teaching_environment_score;
        public String service_attitude_score;
        public List<GoodsComment> data;

        /**
         * One comment: the course, the commenter's name, avatar and phone, its two written
         * evaluations, its score and when it was modified.
         */
        public static class GoodsComment{

            public String goods_name;
            public String employees_name;
            public String avatar;
            public String curriculum_evaluation;
            public String service_evaluation;
            public String modified;
            public String comment_score;
            public String phone;
        }
    }
}
