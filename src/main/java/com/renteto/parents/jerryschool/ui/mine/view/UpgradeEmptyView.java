/*
 * Marker view type that adds no methods beyond those of CommentSuccessView.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

public interface UpgradeEmptyView extends CommentSuccessView {
}
