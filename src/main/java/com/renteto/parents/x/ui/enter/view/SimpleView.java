/*
 * Marker contract that declares nothing beyond BaseView's members.
 */
package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface SimpleView extends BaseView {

}
