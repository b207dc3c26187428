/*
 * Declares a presenter for SubOrderEmptyView that adds nothing to BasePresenter2.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.SubOrderEmptyView;

public class SettingsPresenter extends BasePresenter2<SubOrderEmptyView> {

}
