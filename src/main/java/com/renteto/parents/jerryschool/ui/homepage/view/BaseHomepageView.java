/*
 * Marker view type that adds nothing beyond what CommentSuccessView declares.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

public interface BaseHomepageView extends CommentSuccessView {
}
