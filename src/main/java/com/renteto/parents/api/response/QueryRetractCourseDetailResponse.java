/*
 * Holds the course-withdrawal preview, which is a list of goods with their totals and
 * finished-lesson counts plus one remaining amount for the whole withdrawal. The public fields
 * mirror the keys of the JSON sample below.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class QueryRetractCourseDetailResponse extends BaseResponse {

    /**
     * status : {"code":"10000","message":"接口请求成功"}
     * result : {"data":[{"goods_id":"11258","goods_name":"商品名","goods_total_amount":"39960.00","finish_lesson":0}],"total_amount":"退课后剩余费用"}
     */

    public Result result;

    public static class Result {
        /**
         * data : [{"goods_id":"11258","goods_name":"商品名","goods_total_amount":"39960.00","finish_lesson":0}]
         * total_amount : 退课后剩余费用
         */

        public String total_amount;
        public List<RetractDetail> data;

        public static class RetractDetail {
            /**
             * goods_id : 11258
             * goods_name : 商品名
             * goods_total_amount : 39960.00
             * finish_lesson : 0
             */

            public String goods_id;
            public String goods_name;
            public String goods_total_amount;
            /**
             * This is the only numeric field here. Amounts such as goods_total_amount stay strings
             * like "39960.00" and must be parsed before any arithmetic.
             */
            public int finish_lesson;
        }
    }
}
