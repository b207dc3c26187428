/*
 * Reply listing the teachers of a course, each with an id, a name and a character field.
 */
package com.renteto.parents.api.response;

public class GoodsTeacherListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public java.util.List<DataBean> data;

        public static class DataBean {
            public String teacher_id;
            public String teacher_name;
            public String character;
        }
    }
}
