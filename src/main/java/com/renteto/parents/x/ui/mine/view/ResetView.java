/*
 * A view contract that adds one reset callback to BaseView.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface ResetView extends BaseView {
    void onReset();
}
