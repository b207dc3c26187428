package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.homepage.view.CampusDetailView;

/**
 * The campus page; its data comes through the campus home tab.
 */
public class CampusPresenter extends BasePresenter<CampusDetailView> {
}
