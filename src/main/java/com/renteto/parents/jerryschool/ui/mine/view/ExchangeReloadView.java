/*
 * CommentSuccessView variant that adds only a call to show a reload state.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

public interface ExchangeReloadView extends CommentSuccessView {
    void showReload();
}
