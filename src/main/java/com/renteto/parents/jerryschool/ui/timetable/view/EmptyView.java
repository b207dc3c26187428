/*
 * Adds no methods to CommentSuccessView; it only gives that contract its own type name.
 */
package com.renteto.parents.jerryschool.ui.timetable.view;

import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

public interface EmptyView extends CommentSuccessView {
}
