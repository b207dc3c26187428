/*
 * Reply with banner entries, each an image and the link it leads to.
 */
package com.renteto.parents.api.response;

public class ListBannerResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public java.util.List<DataBean> data;

        public static class DataBean {
            public String img;
            public String link;
        }
    }
}
