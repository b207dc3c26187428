/*
 * A view contract whose only addition asks the screen to finish with a result.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface FailureView extends BaseView{
    void finishWithResult();
}
