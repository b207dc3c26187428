/*
 * Marker view type that adds no methods beyond those of AccountSafetyView.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public interface CommentEmptyView extends AccountSafetyView {
}
