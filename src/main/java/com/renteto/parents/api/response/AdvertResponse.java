package com.renteto.parents.api.response;

import java.util.List;

public class AdvertResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        /**
         * A splash advert: status "1" is shown; filePath is where its image was saved on the device.
         */
        public static class DataBean implements java.io.Serializable {
            public String id;
            public String status;
            public String img_url;
            public String filePath;
            public String jump_link;
        }
    }
}
