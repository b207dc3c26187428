/*
 * Presenter for a SimpleView that adds nothing to BasePresenter.
 */
package com.renteto.parents.x.ui.enter.presenter;

import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.enter.view.SimpleView;

public class RegisterPresenter extends BasePresenter<SimpleView> {
}
