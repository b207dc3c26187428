package com.renteto.parents.x.ui.category.adapter;

import com.renteto.parents.api.dao.Category;

/**
 * A category was picked; null means "all categories".
 */
public interface OnCategoryClickListener {
    void onCategoryClick(Category category);
}
