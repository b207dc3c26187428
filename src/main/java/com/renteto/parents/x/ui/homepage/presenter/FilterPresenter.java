package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.homepage.view.CampusLocationView;

/**
 * The campus map; it loads nothing.
 */
public class FilterPresenter extends BasePresenter<CampusLocationView> {
}
