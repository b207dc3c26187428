/*
 * Binds BasePresenter2 to RecordEmptyView and adds no state or behavior of its own.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.RecordEmptyView;

public class MinePresenter2 extends BasePresenter2<RecordEmptyView> {
}
