/*
 * Marker view contract that adds nothing to BaseView's own members.
 */
package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface EmptyView extends BaseView {

}
