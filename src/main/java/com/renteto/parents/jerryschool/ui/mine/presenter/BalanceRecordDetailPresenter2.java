/*
 * Asks for one balance record's detail by posting a request event on the shared event bus, then
 * shows the course statistics from the reply. The view's presenter token goes out with the request
 * and comes back as the reply's extra, so the subscriber can tell its own replies from those meant
 * for other presenters. loadRecordDetail needs an attached view, because it reads the token from
 * getView().
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.api.params.request.IndexedBody;
import com.renteto.parents.jerryschool.api.result.BalanceRecordsLoadedResult;
import com.renteto.parents.jerryschool.event.ExtraOutcome;
import com.renteto.parents.jerryschool.event.Usefulness;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.CourseStatView;
import com.renteto.parents.jerryschool.utils.EventBus;
import com.squareup.otto.Subscribe;

public class BalanceRecordDetailPresenter2 extends BasePresenter2<CourseStatView> {

    BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord balanceRecord;

    public BalanceRecordDetailPresenter2(BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord balanceRecord) {
        this.balanceRecord = balanceRecord;
    }

    public void loadRecordDetail() {
        System.out.println(balanceRecord.toString());
        // The record's id and type name the detail to fetch, and the token lets the answer be
        // routed back to this presenter.
        EventBus.getInstance().post(new IndexedBody(getView().getPresenterToken(), balanceRecord.getId(), balanceRecord.getType()));
    }

    @Subscribe
    public void handleBalanceRecordDetailLoadedResponseEvent(ExtraOutcome outcome) {
        if (!isViewAttached()) {
            return;
        }
        // A reply is used only when its extra equals this view's token and it is marked useful;
        // any other reply is dropped without touching the view.
        if (getView().getPresenterToken().equals(outcome.getExtra()))
            if (outcome.getUsefulness() == Usefulness.UseFul) {
                getView().showCourseStat(outcome.getDetail().getData().getCourseStat());
            }
    }
}
