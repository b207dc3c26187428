/*
 * Reply for a course list page. It holds int paging totals and a list of Goods. Each course
 * carries teacher, campus, price, schedule, discount and location data as strings, its offers as
 * coloured Privilege labels, and an optional PrivilegeTag.
 */
package com.renteto.parents.api.response;

import java.util.List;

/**
 * 课程列表
 */
public class GoodsResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public int total;
        public int total_page;

        public List<Goods> data;

        public static class Goods {

            public String total;
            public String is_enforce;//enforce 强制
            public String is_audition;//audition 旁听
            public String id;
            public String nearest;//nearest 最近的
            public String teacher_name;
            public String mall_cost;
            public String cost;
            public String teacher_photo;
            public String name;
            public String campus_name;
            public String address;
            public String retreat_rule;
            public String minutes;//分钟
            public String is_transfer;
            public String teacher_id;
            public String class_time_names;//上课时间


            /**
             * goods_id is kept beside id; both are taken as sent.
             */
            public String goods_id;

            public String end_date;

            public String open_date;
            public String package_discount;//打包优惠
            public String together_discount;//聚划算优惠
            public String lesson_total;//课时总计
            /**
             * lng and lat are strings, not numbers.
             */
            public String lng;
            public String lat;
            public String saled;
            public String goods_week;
            public String is_full_class;
            public String districtinfo;
            public String panic_buy_existing;
            public List<Privilege> privileges;
            /**
             * Null when unset; isUseful also treats a tag with no name as absent.
             */
            public PrivilegeTag privilege_price_tag;

            /**
             * An offer a course takes part in, shown as a small coloured label.
             */
            public static class Privilege {
                public String name;
                public String colour;
            }

            /**
             * The offer price tag of a course; it counts while it has a text.
             */
            public static class PrivilegeTag {
                public String name;

                /**
                 * Returns true only when name is set and has at least one character. A null name
                 * or a name of length zero gives false.
                 */
                public boolean isUseful() {
                    return name != null && !name.isEmpty();
                }
            }
        }
    }
}
