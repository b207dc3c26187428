/*
 * Asks RxHelper.categories() for the category tree and, on success, hands its top-level list to
 * the attached view; the subscription is registered through addSubscription.
 */
package com.renteto.parents.x.ui.category.presenter;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.category.view.CategoryView;

/**
 * Loads the category tree for the category tab.
 */
public class CategoryPresenter extends BasePresenter<CategoryView> {

    public void loadCategories() {
        addSubscription(RxHelper.categories().subscribe(new ErrorHandlingCallback<CategoryResponse>() {
            @Override
            public void onSuccess(CategoryResponse response) {
                // A detached view, a missing result or category list, or an empty list leaves the
                // view untouched.
                if (isViewAttached() && response.result != null && response.result.category != null
                        && !response.result.category.isEmpty()) {
                    getView().showCategories(response.result.category);
                }
            }
        }));
    }
}
