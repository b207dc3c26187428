/*
 * Requests the detail of one balance record over the app's EventBus and shows its course record.
 * loadRecordDetail posts an IndexedBody carrying the view's presenter token, and the ExtraOutcome
 * reply is used only if its extra equals that token, so replies for other screens are ignored.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.jerryschool.api.params.request.IndexedBody;
import com.renteto.parents.jerryschool.api.result.BalanceRecordsLoadedResult;
import com.renteto.parents.jerryschool.event.ExtraOutcome;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.CourseRecordView;
import com.renteto.parents.jerryschool.utils.EventBus;
import com.squareup.otto.Subscribe;

import static com.renteto.parents.jerryschool.event.Usefulness.UseFul;

public class BalanceRecordDetailPresenter3 extends BasePresenter2<CourseRecordView> {
    /**
     * Set once by the constructor; its id and type key the detail request.
     */
    BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord record;

    public BalanceRecordDetailPresenter3(BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord record) {
        this.record = record;
    }

    public void loadRecordDetail() {
        IndexedBody record1DetailParams
                = new IndexedBody(getView().getPresenterToken(),record.getId(),record.getType());
        EventBus.getInstance().post(record1DetailParams);
    }

    @Subscribe
    public void handleBalanceRecordDetailLoadedResponseEvent(final ExtraOutcome outcome) {
        // Replies that are not usable, or that arrive while detached, are dropped without a
        // message.
        if (isViewAttached()&& getView().getPresenterToken().equals(outcome.getExtra())) {
            if (outcome.getUsefulness() == UseFul) {
                getView().showCourseRecord(outcome.getDetail().getRecord().getResult());
            }
        }
    }

}
