package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.homepage.view.BaseMarkerView;

/**
 * The campus photo viewer; it loads nothing.
 */
public class HomePresenter extends BasePresenter<BaseMarkerView> {
}
