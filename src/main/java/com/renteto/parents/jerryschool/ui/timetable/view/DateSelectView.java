/*
 * Adds to CommentSuccessView a single callback that receives a newly selected date.
 */
package com.renteto.parents.jerryschool.ui.timetable.view;

import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.Date;

public interface DateSelectView extends CommentSuccessView {
    void showSelectedDate(Date date);
}
