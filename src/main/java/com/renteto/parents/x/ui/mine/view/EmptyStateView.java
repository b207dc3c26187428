/*
 * A view contract that adds one callback for a save that has completed.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface EmptyStateView extends BaseView{
    void onSaveSuccess();
}
