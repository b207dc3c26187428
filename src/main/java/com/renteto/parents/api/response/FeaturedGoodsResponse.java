/*
 * Reply whose result lists groups under hot. Each group has a name, its courses in goods_otm and a
 * list of Category items.
 */
package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.Category;

import java.util.List;

/**
 * 首页推荐课程
 */
public class FeaturedGoodsResponse extends BaseResponse {

    public Result result;

    public static class Result {
        public List<FeaturedGood> hot;

        public static class FeaturedGood {
            public String name;
            public List<FeaturedCourse> goods_otm;
            /**
             * Shares the name hot with the outer list, but holds Category items rather than
             * groups.
             */
            public List<Category> hot;

            public static class FeaturedCourse {
                public String id;
                public String name;
                public String browse_number;
            }
        }
    }
}
