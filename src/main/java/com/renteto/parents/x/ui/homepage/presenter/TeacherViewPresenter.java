package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.homepage.view.BaseMarkerViewV;

/**
 * The teacher page; its data comes through the introduction tab.
 */
public class TeacherViewPresenter extends BasePresenter<BaseMarkerViewV> {
}
