/*
 * Declares a presenter for CommentEmptyView that adds nothing to BasePresenter2.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.CommentEmptyView;

public class MinePresenter extends BasePresenter2<CommentEmptyView> {

}
