package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

/**
 * The mine tab: shows the signed-in parent again once the details are reloaded.
 */
public interface MineView extends BaseView {
    void refreshUserInfo();
}
