/*
 * Reply with one-to-one base data: a tree of grades and the teaching mode names.
 */
package com.renteto.parents.api.response;

public class GetOtoBaseDataResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public java.util.List<Grade> grade;
        public java.util.List<String> teach_mode;

        public static class Grade {
            public String id;
            public String pid;
            public String grade_name;
            /**
             * Each grade nests its own grades here, so the tree can be any depth.
             */
            public java.util.List<Grade> sub;
        }
    }
}
