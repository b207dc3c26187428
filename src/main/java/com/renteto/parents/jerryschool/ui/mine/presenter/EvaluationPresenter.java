/*
 * Passes each IntPair event on to the view's progress display, using the first and second numbers
 * as the two arguments, but only while a view is attached.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.squareup.otto.Subscribe;

import com.renteto.parents.jerryschool.event.IntPair;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.ProgressRangeView;

/**
 * 功能：评价数量变化
 */
public class EvaluationPresenter extends UpgradePresenter<ProgressRangeView> {
    @Subscribe
    public void handleEvaluationsAmountChangedEvent(IntPair event) {
        // Locking the presenter keeps the attach check and the view call together against any
        // other code synchronized on this presenter.
        synchronized (this) {
            if (isViewAttached()) {
                getView().showProgress(event.getFirst(), event.getSecond());
            }
        }
    }
}
