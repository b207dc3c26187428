/*
 * Reply holding a three-level category tree. Each level extends Category, and every level except
 * the deepest keeps its children in a list named child.
 */
package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.Category;

import java.util.List;

public class CategoryResponse extends BaseResponse {

    public Result result;

    public static class Result {
        public List<Level0Category> category;

        public static class Level0Category extends Category {
            public List<Level1Category> child;

            public static class Level1Category extends Category {
                public List<Level2Category> child;

                /**
                 * The leaf level; it adds nothing to Category and has no child list.
                 */
                public static class Level2Category extends Category {
                }
            }
        }
    }
}
