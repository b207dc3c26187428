/*
 * Carries a single home advertisement, read as result.data, with an id, image and link string.
 */
package com.renteto.parents.api.response;

public class HomeAdResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public DataBean data;

        public static class DataBean {

            public String id;
            public String img;
            public String link;
        }
    }
}
