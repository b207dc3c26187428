/*
 * Declares a presenter bound to MineErrorView that adds no behaviour beyond BasePresenter2.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.MineErrorView;

public class MinePresenter3 extends BasePresenter2<MineErrorView> {


}
