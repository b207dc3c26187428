/*
 * Receives a date chosen elsewhere, as ChildTimeTableFragment does to redraw its course list.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.Date;

public interface SelectedDateView extends BaseView {
    void showSelectedDate(Date date);
}
