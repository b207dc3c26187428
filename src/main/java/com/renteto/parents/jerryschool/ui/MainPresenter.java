/*
 * Presenter for MainView, adding no behavior beyond UpgradePresenter.
 */
package com.renteto.parents.jerryschool.ui;

import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;

public class MainPresenter extends UpgradePresenter<MainView> {

}
