/*
 * Binds a MineMessageView to the BasePresenter2 base and adds no behavior of its own.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.MineMessageView;

public class EmptyPresenter extends BasePresenter2<MineMessageView> {
}
