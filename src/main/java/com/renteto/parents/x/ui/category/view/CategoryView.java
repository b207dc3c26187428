/*
 * View contract through which the category presenter hands the top-level category list to the
 * screen.
 */
package com.renteto.parents.x.ui.category.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface CategoryView extends BaseView {
    void showCategories(List<CategoryResponse.Result.Level0Category> level0s);
}
