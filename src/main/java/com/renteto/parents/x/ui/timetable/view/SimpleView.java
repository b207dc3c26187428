/*
 * Marker view type with no callbacks beyond BaseView.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface SimpleView extends BaseView{
}
