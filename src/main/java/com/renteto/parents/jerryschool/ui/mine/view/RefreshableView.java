/*
 * CommentSuccessView variant that adds one call to show a refresh state.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

public interface RefreshableView extends CommentSuccessView {
    void showRefresh();
}
