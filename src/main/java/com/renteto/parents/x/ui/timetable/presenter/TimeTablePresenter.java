/*
 * Presenter for a SimpleView that has no members of its own and relies entirely on BasePresenter.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.SimpleView;

public class TimeTablePresenter extends BasePresenter<SimpleView> {
}
