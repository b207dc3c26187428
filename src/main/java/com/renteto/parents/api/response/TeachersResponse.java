/*
 * Holds one page of teachers, with total and total_page as ints.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class TeachersResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public int total;
        public int total_page;
        public List<Teacher> data;

        public static class Teacher {

            public String id;
            public String realname;
            public String intro;
            public String seniority;
            public String photo;
            /**
             * Unlike the other fields, nickname is typed as Object, so callers must check its
             * runtime type before using it as text.
             */
            public Object nickname;
            public String comment_score;
            public String comment_sum;
            public List<String> goods_label;
            public List<String> label;
            public String sex;
            public String campus_name;
        }
    }
}
