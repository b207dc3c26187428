package com.renteto.parents.x.ui.base.upgrade;

import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;

public abstract class BasePresenter<V> extends UpgradePresenter<V> {
}
