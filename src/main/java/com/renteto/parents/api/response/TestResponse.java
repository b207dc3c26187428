/*
 * Each result entry holds only sub_goods, a list whose element type is left open.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class TestResponse extends BaseResponse {

    public List<ResultBean> result;

    public static class ResultBean {
        public List<?> sub_goods;
    }
}
