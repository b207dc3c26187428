/*
 * Binds UpgradePresenter to UpgradeEmptyView; all behavior comes from the base class, with nothing
 * added here.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.UpgradeEmptyView;

public class ParentInfoPresenter extends UpgradePresenter<UpgradeEmptyView> {
}
