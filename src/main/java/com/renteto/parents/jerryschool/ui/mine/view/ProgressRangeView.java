/*
 * CommentSuccessView variant that receives a progress range as integer start and end values.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

public interface ProgressRangeView extends CommentSuccessView {
    void showProgress(int start, int end);
}
