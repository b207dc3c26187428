/*
 * Binds an EmptyView to the UpgradePresenter base and adds no behavior of its own.
 */
package com.renteto.parents.jerryschool.ui.timetable.payment;

import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.EmptyView;

public class TimetableDetailPresenter extends UpgradePresenter<EmptyView> {
}
