/*
 * Presenter tied to PlainView that adds nothing to BasePresenter.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.PlainView;

public class MineBasePresenter extends BasePresenter<PlainView> {

}
