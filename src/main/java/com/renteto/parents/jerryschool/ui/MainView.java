/*
 * View contract for MainActivity, adding nothing beyond CommentSuccessView.
 */
package com.renteto.parents.jerryschool.ui;

import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

public interface MainView extends CommentSuccessView {
}
