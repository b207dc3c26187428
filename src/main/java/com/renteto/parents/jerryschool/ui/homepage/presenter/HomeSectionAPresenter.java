/*
 * Adds no behavior: binds UpgradePresenter to BaseHomepageView, so all behavior comes from the
 * base class.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.BaseHomepageView;

public class HomeSectionAPresenter extends UpgradePresenter<BaseHomepageView> {

}
