/*
 * An empty extension of BaseView that declares no callbacks of its own.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface BaseMarkerViewF extends BaseView {
}
