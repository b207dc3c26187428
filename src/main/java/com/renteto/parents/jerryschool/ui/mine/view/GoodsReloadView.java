/*
 * CommentSuccessView variant that adds a single showGoods call taking no arguments.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

public interface GoodsReloadView extends CommentSuccessView {
    void showGoods();
}
