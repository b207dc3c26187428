/*
 * A view contract that adds one reload callback to BaseView.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface ReloadView extends BaseView{
    void onReload();
}
