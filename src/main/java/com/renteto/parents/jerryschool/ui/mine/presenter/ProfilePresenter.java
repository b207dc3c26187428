/*
 * Declares a presenter for UpgradeNoopView that adds nothing to UpgradePresenter.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.UpgradeNoopView;

public class ProfilePresenter extends UpgradePresenter<UpgradeNoopView> {

}
