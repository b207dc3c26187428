/*
 * A view contract that adds one refresh callback to BaseView.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface LoadErrorView extends BaseView{
    void refresh();
}
