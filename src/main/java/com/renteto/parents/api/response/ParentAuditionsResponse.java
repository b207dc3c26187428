/*
 * Reply listing the parent's trial lessons page by page. Each audition gives its date, time slot,
 * campus, course and a status code.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ParentAuditionsResponse extends BaseResponse {

    public Result result;

    public static class Result
    {
        /**
         * total_page is an int while total stays a string, so the two are read differently.
         */
        public int total_page;
        public String total;
        public List<Audition> data;

        public static class Audition {
            // 体验课id
            public String id;
            // 体验课时间
            public String audition_date;
            // 体验课时间段
            public String audition_time;
            // 校区id
            public String campus_id;
            // 体验课状态 5为已使用 其他暂时不用
            public String status;
            // 校区名称
            public String campus_name;
            // 校区地址
            public String campus_address;
            // 商品id
            public String goods_id;
            // 商品名称
            public String goods_name;
        }
    }
}
