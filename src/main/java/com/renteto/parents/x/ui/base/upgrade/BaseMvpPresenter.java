package com.renteto.parents.x.ui.base.upgrade;

import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;

public abstract class BaseMvpPresenter<V> extends UpgradePresenter<V> {
}
