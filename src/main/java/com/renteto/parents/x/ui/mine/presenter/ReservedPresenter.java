package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.SimpleView;

/**
 * MyAuditionsActivity only hosts tabs or links, so its presenter asks the server nothing.
 */
public class ReservedPresenter extends BasePresenter<SimpleView> {
}
