/*
 * Holds the home page lists of goods: a recommend_goods string plus separate lists of discounted
 * goods and hot goods. Two bean types describe these goods, and some of the same data is typed
 * differently in each. Neither type has any behaviour beyond storage.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class DiscountHotRecommendGoodsResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        //推荐商品
        public String recommend_goods;
        public List<DiscountGoodsBean> discount_goods;
        public List<HotGoodsBean> hot_goods;

        public static class DiscountGoodsBean {

            //优惠信息
            public String discountinfo;
            public String id;
            //商品名字
            public String name;
            //原价
            public String cost;
            //团报价
            public String mall_cost;
            //销量
            public String saled;
            /**
             * The dates and teacher_id are typed as Object here but as String in HotGoodsBean, so
             * a reader must check the runtime type before use.
             */
            public Object open_date;
            public Object end_date;
            //浏览量
            public String browse_number;
            public String merchant_id;
            public String teacher_name;
            public String teacher_photo;
            public String nickname;
            //以区域管理里定义的区域为准
            public String district_name;
            public String district_id;
            public Object teacher_id;
        }

        public static class HotGoodsBean {

            public String id;
            public String name;
            public String price;
            public String teacher_id;
            public String teacher_name;
            public String teacher_photo;
            public String district_id;
            public String district_name;
            public String merchant_id;
            public String mall_cost;
            public String open_date;
            public String end_date;
            public String saled;
            public String browse_number;
            /**
             * score is the only numeric field in HotGoodsBean; price, the costs and the counts
             * stay strings and need parsing before any arithmetic.
             */
            public double score;
            public String tag;
            //以区域管理里定义的区域为准
            public String districtinfo;
            public String distance;
        }
    }
}
