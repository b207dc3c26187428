/*
 * Marker view type with no methods of its own beyond CommentSuccessView.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

public interface SimpleHomepageView extends CommentSuccessView {

}
