/*
 * Reply with one home-screen message: a title, alert text and the student and goods it concerns.
 */
package com.renteto.parents.api.response;

public class HomeMessageResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String title;
        public String push_alert;
        public String goods_name;
        public String student_id;
        public String goods_id;
    }
}
