package com.renteto.parents.api.response;

import java.util.List;

/**
 * Description:商品套餐 //商品详情页面
 */

public class GoodsPackagesListResponse extends BaseResponse {

    public ResultBean result;

    /**
     * One page of packages, plus the current cart item count.
     */
    public static class ResultBean {

        public String total;
        public String total_page;
        /**
         * The cart count is an int, while total and total_page are strings.
         */
        public int shiopping_cart_num;//购物车商品数量

        public List<DataBean> data;

        public static class DataBean {

            /**
             * Flag meanings differ between levels. Here is_buy 0 means purchasable, but in
             * SubGoodsBean 0 means not purchasable.
             */
            public String is_shiopping_cart; //是否已添加购物车 0：不可添加 1可添加
            public String package_id;        //套餐id
            public String package_name;      //套餐名字
            public String start_date;       //套餐有效期1
            public String end_date;         //套餐有效期2
            public String total;
            public String cost;             //原价
            public String mall_cost;        //商城价
            public String mall_price;       //商城价
            public String is_buy;        //是否购买商品 0：可购买 1不可购买
            public String discount_money;   //优惠
            public String payment_price;

            /**
             * The courses bundled in this package, each with its own cart and purchase flags.
             */
            public List<SubGoodsBean> sub_goods;


            /**
             * One course inside a package. It repeats package_id and package_name from its parent
             * entry.
             */
            public static class SubGoodsBean {
                public String package_id;  //套餐id
                public String package_name;//套餐名字
                public String goods_id;//goods_id
                public String is_shiopping_cart;//是否可以加入购物车 0：不可加入 1可加入
                public String is_buy;//是否可以购买 0：不可购买 1可购买
                public String goods_name;//商品名称
                public String open_date;//开课日期
                public String is_enforce;//是否强制所有课时完成 1表示强制完成 0可以选择部分完成
                public String retreat_rule; //退班规则
                public String books_sum;//教材费
                public String total;
                public String saled;
                public String start_date;//上课日期
                public String end_date;//下课日期
                public String is_shelf;//是否上架 0：下架 1：上架
                public String is_status;//是否能预约体验课 0：不可预约 1可预约
                /**
                 * is_audition uses 1 and 2, not the 0/1 pattern of the neighbouring flags.
                 */
                public String is_audition;//是否能预约体验课 1可预约 2不可预约
                public String is_transfer;//是否能转班 0不可转班 1可转班
                public String is_overdue;//是否可以进入产品详情页 0可以进入 1不可进入
                public String nearest;//与用户最近的上课地址距离（提供位置后返回）
                public String address;
                public String cost;
                public String mall_cost;
                public String mall_price;
                public String package_price;
                public String discount_money;
                public String payment_price;
                public String type;  //0普通课程 1套餐
                public String teacher_photo;  //老师头像
                /*
                自定义属性,本地使用
                 */
                public int itemType;
            }

        }
    }
}
