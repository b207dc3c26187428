/*
 * Presenter bound to EmptyView that adds nothing beyond BasePresenter.
 */
package com.renteto.parents.x.ui.enter.presenter;

import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.enter.view.EmptyView;

public class DefaultPresenter extends BasePresenter<EmptyView> {
}
