/*
 * Presenter for an EmptyUpgradeView that adds nothing to what UpgradePresenter provides.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.EmptyUpgradeView;

public class PlainHomePresenter extends UpgradePresenter<EmptyUpgradeView> {
}
