/*
 * Adds no behavior of its own: binds UpgradePresenter to SimpleHomepageView, so everything comes
 * from the base class.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.SimpleHomepageView;

public class HomeSectionCPresenter extends UpgradePresenter<SimpleHomepageView> {

}
