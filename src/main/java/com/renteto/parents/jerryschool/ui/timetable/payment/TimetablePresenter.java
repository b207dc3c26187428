/*
 * Binds a PaymentEmptyView to UpgradePresenter and adds no behaviour of its own; everything it
 * does comes from the base class.
 */
package com.renteto.parents.jerryschool.ui.timetable.payment;

import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.PaymentEmptyView;

public class TimetablePresenter extends UpgradePresenter<PaymentEmptyView> {

}
