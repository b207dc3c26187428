/*
 * A marker view contract that adds nothing to BaseView.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface SimpleView extends BaseView {
}
